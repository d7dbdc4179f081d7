/*
 * Serializable holder pairing an array of integer keys with one PayrollEbo; only the payroll
 * appears in toString.
 */
package com.belvalia.pal.android.data;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PayrollCalculateArgData implements java.io.Serializable
{
    private static final long serialVersionUID = 1L;

    private final static Logger logger = LoggerFactory.getLogger(PayrollCalculateArgData.class);

    /**
     * Starts unset and is never printed by toString, so debug output does not show which keys were
     * passed.
     */
    public Integer[] batchKeyItems;
    public PayrollEbo payroll = null;

    /**
     * Prints the class name, the identity hash in hex and the payroll; if rendering the payroll
     * throws, the exception is logged and the partial text is returned.
     */
    @Override
    public String toString() {
        StringBuilder dbgout = new StringBuilder();
    
        try {
            dbgout.append(getClass().getName())
                  .append('@');

            dbgout.append(Integer.toHexString(System.identityHashCode(this)))
                  .append("[");

            dbgout.append("payroll=")
                  .append(payroll)
                  .append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }

        return dbgout.toString();
    }
}
