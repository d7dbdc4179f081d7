/*
 * Holds the arguments for a call tied to an old payroll: a public oldPayrollOid and an array of
 * batchKeyItems, with a toString for logging.
 */
package com.belvalia.pal.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PayrollItemMapLoadOldItemMapSetupListArgData implements Serializable {
    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(PayrollItemMapLoadOldItemMapSetupListArgData.class);

    public Integer[] batchKeyItems;

    public Integer oldPayrollOid = null;

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // An exception raised while appending is logged at warn level, and the partial text built
        // so far is returned.
        try {
            builder.append(getClass().getName());
            builder.append('@');
            builder.append(Integer.toHexString(System.identityHashCode(this)));
            builder.append("[");
            // Only oldPayrollOid is printed; batchKeyItems is left out.
            builder.append("oldPayrollOid=");
            builder.append(oldPayrollOid);
            builder.append("]");
        } catch(Exception e) {
            logger.warn("toString() failed", e);
        }
        return builder.toString();
    }
}
