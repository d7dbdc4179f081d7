/*
 * Serializable argument holder pairing a payroll id with a list of ChooseOvertimeRequestData
 * items. Its toString prints both after the class name and identity hash.
 */
package com.belvalia.pal.android.data;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PayrollOtReqMapChooseOvertimeRequestsArgData implements Serializable {
    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(PayrollOtReqMapChooseOvertimeRequestsArgData.class);

    public Integer payrollOid = null;

    public List<ChooseOvertimeRequestData> reqs = null;

    /**
     * The reqs list prints through its own toString, so each element's text comes from
     * ChooseOvertimeRequestData. An exception is logged as a warning, and the partial text is
     * returned. batchKeyItems is not printed.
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
            builder.append(",");
            builder.append("reqs=");
            builder.append(reqs);
            builder.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return builder.toString();
    }

    public Integer[] batchKeyItems;


}
