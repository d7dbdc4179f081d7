/*
 * Serializable holder for a list of overtime request IDs and a batchKeyItems array, with a
 * toString for logging.
 */
package com.belvalia.pal.android.data;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PayrollOtReqMapGetUsedPayrollCountMapArgData implements Serializable {
    private static final long serialVersionUID = 1L;
    private final static Logger _LOGGER = LoggerFactory.getLogger(PayrollOtReqMapGetUsedPayrollCountMapArgData.class);
    /**
     * Has no initializer, so it is null until set, and toString leaves it out.
     */
    public         Integer[]                 batchKeyItems;

    /**
     * 加班申請IDのリスト
     */
    public         List<String>              otReqIds                   = null;

    /**
     * Prints the class name, '@', the identity hash in hex and the list in brackets; a null list
     * shows as "null". If an append throws, the warning is logged and the partial text is
     * returned.
     */
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            stringBuilder.append(getClass().getName());
            stringBuilder.append('@');
            stringBuilder.append(Integer.toHexString(System.identityHashCode(this)));
            stringBuilder.append("[");

            stringBuilder.append("otReqIds=");
            stringBuilder.append(otReqIds);

            stringBuilder.append("]");
        } catch (Exception e) {
            _LOGGER.warn("toString() failed", e);
        }

        return stringBuilder.toString();
    }
}
