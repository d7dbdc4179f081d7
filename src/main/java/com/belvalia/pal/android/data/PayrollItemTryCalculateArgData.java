/*
 * Argument bundle for a trial payroll item calculation. It holds an employee oid, the calculation
 * text, a RoundingModeEnum, a scale and batchKeyItems. All fields are public and start null.
 */
package com.belvalia.pal.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PayrollItemTryCalculateArgData implements Serializable {
    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(PayrollItemTryCalculateArgData.class);

    public Integer[] batchKeyItems;

    public Integer empOid = null;

    /**
     * The calculation is held as a plain string; this class neither parses nor checks it.
     */
    public String calculation = null;

    public RoundingModeEnum roundingMode = null;

    public Integer scale = null;

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        try {
            builder.append(getClass().getName());
            builder.append('@');
            builder.append(Integer.toHexString(System.identityHashCode(this)));
            builder.append("[");
            // All four scalar fields are printed, with calculation shown verbatim, while
            // batchKeyItems is left out. A failure is logged at warn level and the partial text is
            // returned.
            builder.append("empOid=");
            builder.append(empOid);
            builder.append(",");
            builder.append("calculation=");
            builder.append(calculation);
            builder.append(",");
            builder.append("roundingMode=");
            builder.append(roundingMode);
            builder.append(",");
            builder.append("scale=");
            builder.append(scale);
            builder.append("]");
        } catch(Exception e) {
            logger.warn("toString() failed", e);
        }
        return builder.toString();
    }
}
