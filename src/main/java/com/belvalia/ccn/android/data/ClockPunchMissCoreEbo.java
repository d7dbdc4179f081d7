/*
 * Base entity for a missed-punch record. It holds a record oid, department and employee oids, a
 * punch type, the day, a reason, a state and a creation time, plus a key object and a map of
 * uploaded file info. Every field starts null except tblName and fileInfoMap. ClockPunchMissEbo is
 * the concrete subclass.
 */
package com.belvalia.ccn.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ClockPunchMissCoreEbo
        extends
        AmaEbo
{
    private static final Logger logger = LoggerFactory.getLogger(ClockPunchMissCoreEbo.class);

    /**
     * Kept apart from recOid and not printed by toString; nothing in this class sets one from the
     * other.
     */
    public ClockPunchMissPk pk = null; 

    /**
     * Defaults to the literal table name, and because it is public and not final it can be
     * reassigned on each instance.
     */
    public String tblName = "ClockPunchMiss";

    public Integer recOid = null;

    public Integer depOid = null;

    /**
     * employee ebo
     */
    public Integer empOid = null;

    /**
     * 補登類型。 - $enum$PunchTypeEnum
     */
    public PunchTypeEnum type = null;

    /**
     * 補登日
     */
    public CalDate missDay = null;

    /**
     * 補登原因。 - $enum$MissReasonEnum$
     */
    public MissReasonEnum missReason = null;

    /**
     * 狀態。 - $enum$PunchStateFsm
     */
    public PunchStateFsm state = null;

    /**
     * 建立時間
     */
    public Date createTime = null;

    /**
     * Starts as an empty HashMap rather than null, so callers can add entries without a null
     * check; toString leaves it out.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Any exception during building is caught and logged as a warning, and the text built up
        // to that point is returned instead.
        try {
            sb.append(getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("recOid=");
            sb.append(recOid);
            sb.append(",");
            sb.append("depOid=");
            sb.append(depOid);
            sb.append(",");
            sb.append("empOid=");
            sb.append(empOid);
            sb.append(",");
            sb.append("type=");
            sb.append(type);
            sb.append(",");
            sb.append("missDay=");
            sb.append(missDay);
            sb.append(",");
            sb.append("missReason=");
            sb.append(missReason);
            sb.append(",");
            sb.append("state=");
            sb.append(state);
            sb.append(",");
            sb.append("createTime=");
            sb.append(createTime);
            sb.append("]");
        }
        catch (Exception e) {
            logger.warn("dbgstr failed", e);
        }
        return sb.toString();
    }

}
