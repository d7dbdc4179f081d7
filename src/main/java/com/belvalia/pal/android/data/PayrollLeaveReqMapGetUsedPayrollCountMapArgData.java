/*
 * Serializable argument holder carrying a list of leave request ids. Its toString prints the class
 * name, the identity hash and the list.
 */
package com.belvalia.pal.android.data;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PayrollLeaveReqMapGetUsedPayrollCountMapArgData implements Serializable {
    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(PayrollLeaveReqMapGetUsedPayrollCountMapArgData.class);

    public List<String> leaveReqIds = null;

    /**
     * Uses the identity hash rather than hashCode, so the text points at this exact object. An
     * exception while appending is logged as a warning, and the text built so far is returned.
     * batchKeyItems is left out of the output.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        try {
            builder.append(getClass().getName());
            builder.append('@');
            builder.append(Integer.toHexString(System.identityHashCode(this)));
            builder.append("[");
            builder.append("leaveReqIds=");
            builder.append(leaveReqIds);
            builder.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return builder.toString();
    }

    public Integer[] batchKeyItems;


}
