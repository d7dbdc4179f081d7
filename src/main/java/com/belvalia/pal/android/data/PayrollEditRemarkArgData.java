/*
 * Serializable holder pairing an array of integer keys with one remark string; only the remark
 * appears in toString.
 */
package com.belvalia.pal.android.data;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PayrollEditRemarkArgData implements java.io.Serializable
{
    private static final long serialVersionUID = 1L;

    private final static Logger logger = LoggerFactory.getLogger(PayrollEditRemarkArgData.class);

    /**
     * Starts unset and is never printed by toString, so debug output shows the remark but not
     * which keys it applies to.
     */
    public Integer[] batchKeyItems;
    public String remark = null;

    /**
     * Prints the class name, the identity hash in hex and the remark, and a null remark prints as
     * "null". A failure is logged and the partial text returned.
     */
    @Override
    public String toString() {
        StringBuilder dbgout = new StringBuilder();
    
        try {
            dbgout.append(getClass().getName())
                  .append('@');

            dbgout.append(Integer.toHexString(System.identityHashCode(this)))
                  .append("[");

            dbgout.append("remark=")
                  .append(remark)
                  .append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }

        return dbgout.toString();
    }
}
