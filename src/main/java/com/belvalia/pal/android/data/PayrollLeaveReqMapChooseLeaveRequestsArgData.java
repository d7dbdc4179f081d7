/*
 * Arguments for choosing leave requests for one payroll: the payrollOid and a list of
 * ChooseLeaveRequestData entries, plus batchKeyItems.
 */
package com.belvalia.pal.android.data;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PayrollLeaveReqMapChooseLeaveRequestsArgData implements Serializable {
    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(PayrollLeaveReqMapChooseLeaveRequestsArgData.class);

    public Integer[] batchKeyItems;

    public Integer payrollOid = null;

    /**
     * Starts as null rather than an empty list, so readers must handle a missing list.
     */
    public List<ChooseLeaveRequestData> reqs = null;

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
            builder.append(",");
            // The list prints through its own toString, which brings in each entry's text;
            // batchKeyItems is omitted.
            builder.append("reqs=");
            builder.append(reqs);
            builder.append("]");
        } catch(Exception e) {
            // Any exception, including one thrown by an entry's toString, is logged, and the
            // partial text is returned.
            logger.warn("toString() failed", e);
        }
        return builder.toString();
    }
}
