/*
 * Serializable argument holder for a single payroll id, with a toString that shows the class name,
 * the identity hash and that id.
 */
package com.belvalia.pal.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PayrollLeaveReqMapListWithTransientFieldsArgData implements Serializable {
    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(PayrollLeaveReqMapListWithTransientFieldsArgData.class);

    public Integer payrollOid = null;

    /**
     * For example, payrollOid 7 yields ...@hex[payrollOid=7]. Exceptions are caught and logged as
     * warnings, so this never throws, and batchKeyItems stays out of the text.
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
