/*
 * Holds one OrphanEformFromRfa row as public mutable fields: eform id, did and tid, source record
 * id, business key, process instance, state, flow action, apply and create users with times,
 * attached file infos and resolved user references. Fields start null except tblName and the empty
 * fileInfoMap, and callers read and write them directly. The concrete OrphanEformFromRfaEbo is the
 * type to instantiate, and toString gives a one-line dump for logging.
 */
package com.belvalia.bpm.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

abstract public class OrphanEformFromRfaCoreEbo extends AmaEbo {
    static private final Logger logger = LoggerFactory.getLogger(OrphanEformFromRfaCoreEbo.class);

    /**
     * Key object kept apart from eformOid; nothing here keeps the two in step.
     */
    public OrphanEformFromRfaPk pk = null;

    /**
     * Fixed default table name, unlike ProcessCoreEbo whose tblName starts null; the field is not
     * final and can be reassigned.
     */
    public String tblName = "OrphanEformFromRfa";

    public Integer eformOid = null;

    public String did = null;

    public String tid = null;

    /**
     * Unique record ID of the data record from Primary source.
     */
    public String appRecordId = null;

    /**
     * Business key may be composed by multiple tenant member business ids
     * which are also unique in the primary source. Support quick filter.
     */
    public String businessKey = null;

    public String procInstId = null;

    public String procState = null;

    public String flowAction = null;

    /**
     * State of the row.
     */
    public com.solrotor.abs.android.data.EformStateFsm state = null;

    public Integer applyUserOid = null;

    public Date applyTime = null;

    public Integer createUserOid = null;

    public Date createTime = null;

    public Date updateTime = null;

    /**
     * Empty map rather than null, so entries can be added without a null check; each instance gets
     * its own map.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    public Account applyUserEbo;

    public TenantMember applyUserMemberEbo;

    public String applyUserUid;


    public Account createUserEbo;

    public TenantMember createUserMemberEbo;

    public String createUserUid;


    public OrphanEformFromRfaCoreEbo() {}

    /**
     * Return a string describing the class and field values of this object.
     */
    @Override
    public String toString() {
        // Appends fields in declaration order, comma-separated, leaving out pk, tblName,
        // fileInfoMap and the six user reference fields; null values print as the text null.
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("eformOid=");
            sb.append(eformOid);
            sb.append(",");

            sb.append("did=");
            sb.append(did);
            sb.append(",");

            sb.append("tid=");
            sb.append(tid);
            sb.append(",");

            sb.append("appRecordId=");
            sb.append(appRecordId);
            sb.append(",");

            sb.append("businessKey=");
            sb.append(businessKey);
            sb.append(",");

            sb.append("procInstId=");
            sb.append(procInstId);
            sb.append(",");

            sb.append("procState=");
            sb.append(procState);
            sb.append(",");

            sb.append("flowAction=");
            sb.append(flowAction);
            sb.append(",");

            sb.append("state=");
            sb.append(state);
            sb.append(",");

            sb.append("applyUserOid=");
            sb.append(applyUserOid);
            sb.append(",");

            sb.append("applyTime=");
            sb.append(applyTime);
            sb.append(",");

            sb.append("createUserOid=");
            sb.append(createUserOid);
            sb.append(",");

            sb.append("createTime=");
            sb.append(createTime);
            sb.append(",");

            sb.append("updateTime=");
            sb.append(updateTime);

            sb.append("]");
        } catch (Exception x) {
            // If any appended value's toString throws, the failure is logged and the text built so
            // far is returned instead of the exception propagating.
            logger.warn("dbgstr failed", x);
        }
        return sb.toString();
    }
}
