/*
 * Serializable holder for a payroll primary key and a batchKeyItems array, with a toString for
 * logs.
 */
package com.belvalia.pal.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PayrollProduceSettleReportArgData implements Serializable {
    private static final long serialVersionUID = 1L;
    private final static Logger _LOGGER = LoggerFactory.getLogger(PayrollProduceSettleReportArgData.class);
    public         Integer[]                 batchKeyItems;

    /**
     * Foreign key to PayrollEbo.
     * 給与の主キー
     */
    public         Integer                   payrollOid                 = null;

    /**
     * Prints the class name, '@', the identity hash and "[payrollOid=...]", leaving out
     * batchKeyItems. On an exception the warning is logged and the text built so far is returned.
     */
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            stringBuilder.append(getClass().getName());
            stringBuilder.append('@');
            stringBuilder.append(Integer.toHexString(System.identityHashCode(this)));
            stringBuilder.append("[");

            stringBuilder.append("payrollOid=");
            stringBuilder.append(payrollOid);

            stringBuilder.append("]");
        } catch (Exception e) {
            _LOGGER.warn("toString() failed", e);
        }

        return stringBuilder.toString();
    }
}
