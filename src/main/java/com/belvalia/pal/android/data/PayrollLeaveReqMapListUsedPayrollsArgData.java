/*
 * Serializable argument holder for a single leave request id, with a toString that shows that id
 * after the class name and identity hash.
 */
package com.belvalia.pal.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PayrollLeaveReqMapListUsedPayrollsArgData implements Serializable {
    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(PayrollLeaveReqMapListUsedPayrollsArgData.class);

    public String leaveReqId = null;

    /**
     * The output looks like ClassName@hex[leaveReqId=...], with null printed as null. A failure
     * while building is logged as a warning rather than thrown, and batchKeyItems is not printed.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        try {
            builder.append(getClass().getName());
            builder.append('@');
            builder.append(Integer.toHexString(System.identityHashCode(this)));
            builder.append("[");
            builder.append("leaveReqId=");
            builder.append(leaveReqId);
            builder.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return builder.toString();
    }

    public Integer[] batchKeyItems;


}
