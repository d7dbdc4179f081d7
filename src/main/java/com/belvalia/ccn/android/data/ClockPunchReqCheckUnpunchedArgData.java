/*
 * Serializable argument holder for checking for unpunched records on one calendar day, given by
 * punchDay, with a batchKeyItems array alongside.
 */
package com.belvalia.ccn.android.data;

import com.ralvovo.ama.data.CalDate;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClockPunchReqCheckUnpunchedArgData implements Serializable {

    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(ClockPunchReqCheckUnpunchedArgData.class);

    public Integer[] batchKeyItems;
    public CalDate punchDay = null;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Prints only punchDay, using CalDate's own string form, for example ...[punchDay=null]
        // before it is set. Exceptions are logged, not thrown.
        try {
            sb.append(getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("punchDay=");
            sb.append(punchDay);
            sb.append("]");
        }
        catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return sb.toString();
    }

}
