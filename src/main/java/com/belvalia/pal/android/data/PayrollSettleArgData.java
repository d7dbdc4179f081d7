/*
 * Serializable holder for one PayrollEbo and a batchKeyItems array, with a toString for logs.
 */
package com.belvalia.pal.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PayrollSettleArgData implements Serializable {
    private static final long serialVersionUID = 1L;
    private final static Logger _LOGGER = LoggerFactory.getLogger(PayrollSettleArgData.class);
    public         Integer[]                 batchKeyItems;

    /**
     * 給与のデータ
     */
    public         PayrollEbo                payroll                    = null;

    /**
     * The payroll is rendered through its own toString inside the brackets. If that throws, the
     * warning is logged and the partial string is returned, so the exception does not escape.
     */
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            stringBuilder.append(getClass().getName());
            stringBuilder.append('@');
            stringBuilder.append(Integer.toHexString(System.identityHashCode(this)));
            stringBuilder.append("[");

            stringBuilder.append("payroll=");
            stringBuilder.append(payroll);

            stringBuilder.append("]");
        } catch (Exception e) {
            _LOGGER.warn("toString() failed", e);
        }

        return stringBuilder.toString();
    }
}
