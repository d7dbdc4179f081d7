/*
 * Serializable argument holder that names one day-shift entry by dayShiftOid, null until set, for
 * an unpunched check, with a batchKeyItems array.
 */
package com.belvalia.ccn.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClockPunchReqCheckUnpunchedDayEntryArgData implements Serializable {

    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(ClockPunchReqCheckUnpunchedDayEntryArgData.class);

    public Integer[] batchKeyItems;
    public Integer dayShiftOid = null;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Output is the class name, @, the hex identity hash and [dayShiftOid=...]. batchKeyItems
        // is not shown, and any exception is logged with the partial text returned.
        try {
            sb.append(getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("dayShiftOid=");
            sb.append(dayShiftOid);
            sb.append("]");
        }
        catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return sb.toString();
    }

}
