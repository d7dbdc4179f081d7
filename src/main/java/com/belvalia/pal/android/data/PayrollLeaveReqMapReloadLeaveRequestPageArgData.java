/*
 * Serializable argument holder for a payroll id, with a toString that prints the class name, the
 * identity hash and the id.
 */
package com.belvalia.pal.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PayrollLeaveReqMapReloadLeaveRequestPageArgData implements Serializable {
    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(PayrollLeaveReqMapReloadLeaveRequestPageArgData.class);

    public Integer payrollOid = null;

    /**
     * An exception while building is logged as a warning, and the partial string is returned.
     * batchKeyItems is not included in the output.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        try {
            builder.append(getClass().getName());
            builder.append('@');
            builder.append(Integer.toHexString(System.identityHashCode(this)));
            builder.append("[");
            builder.append("payrollOid=");
            builder.append(payrollOid);
            builder.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return builder.toString();
    }

    public Integer[] batchKeyItems;


}
