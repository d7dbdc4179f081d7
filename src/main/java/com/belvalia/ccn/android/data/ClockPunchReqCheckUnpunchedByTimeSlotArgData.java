/*
 * Serializable argument holder for checking for unpunched records on one day within one time slot,
 * given by punchDay and timeSlotOid. Both are null until set, and a batchKeyItems array goes
 * alongside.
 */
package com.belvalia.ccn.android.data;

import com.ralvovo.ama.data.CalDate;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClockPunchReqCheckUnpunchedByTimeSlotArgData implements Serializable {

    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(ClockPunchReqCheckUnpunchedByTimeSlotArgData.class);

    public Integer[] batchKeyItems;
    public CalDate punchDay = null;
    public Integer timeSlotOid = null;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Prints punchDay and then timeSlotOid after the class name and hex identity hash.
        // batchKeyItems is left out, and a failure only logs a warning.
        try {
            sb.append(getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("punchDay=");
            sb.append(punchDay);
            sb.append(",");
            sb.append("timeSlotOid=");
            sb.append(timeSlotOid);
            sb.append("]");
        }
        catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return sb.toString();
    }

}
