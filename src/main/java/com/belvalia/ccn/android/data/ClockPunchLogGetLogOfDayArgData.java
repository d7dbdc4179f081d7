/*
 * Carries the arguments for fetching one day's clock punch log: an employee oid, a calendar day
 * and a punch type, each null until set, plus a batchKeyItems array. Because the class is
 * Serializable, Java serialization writes its instance fields, and leaves out the static logger.
 */
package com.belvalia.ccn.android.data;

import com.ralvovo.ama.data.CalDate;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClockPunchLogGetLogOfDayArgData implements Serializable {

    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(ClockPunchLogGetLogOfDayArgData.class);

    /**
     * Not included in toString, so batch keys never appear in the debug text.
     */
    public Integer[] batchKeyItems;
    public Integer empOid = null;
    public CalDate punchDay = null;
    public PunchTypeEnum punchType = null;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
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
            sb.append("punchType=");
            sb.append(punchType);
            sb.append("]");
        }
        catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return sb.toString();
    }

}
