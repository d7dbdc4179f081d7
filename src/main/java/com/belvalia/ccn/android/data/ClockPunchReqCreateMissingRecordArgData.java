/*
 * Serializable argument holder for creating a missing punch record: which employee, which day and
 * which CreateRecordTypeEnum value, all null until set, plus a batchKeyItems array.
 */
package com.belvalia.ccn.android.data;

import com.ralvovo.ama.data.CalDate;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClockPunchReqCreateMissingRecordArgData implements Serializable {

    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(ClockPunchReqCreateMissingRecordArgData.class);

    public Integer[] batchKeyItems;
    public Integer empOid = null;
    public CalDate punchDay = null;
    public CreateRecordTypeEnum createRecordType = null;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Prints empOid, punchDay and createRecordType in that order, for example
        // ...[empOid=5,punchDay=null,createRecordType=null] when only empOid is set. batchKeyItems
        // is omitted and failures are only logged.
        try {
            sb.append(getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("empOid=");
            sb.append(empOid);
            sb.append(",");
            sb.append("punchDay=");
            sb.append(punchDay);
            sb.append(",");
            sb.append("createRecordType=");
            sb.append(createRecordType);
            sb.append("]");
        }
        catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return sb.toString();
    }

}
