/*
 * Serializable holder for one overtime request ID and a batchKeyItems array; toString prints only
 * the ID.
 */
package com.belvalia.pal.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PayrollOtReqMapListUsedPayrollsArgData implements Serializable {
    private static final long serialVersionUID = 1L;
    private final static Logger _LOGGER = LoggerFactory.getLogger(PayrollOtReqMapListUsedPayrollsArgData.class);
    public         Integer[]                 batchKeyItems;

    /**
     * 加班申請ID
     */
    public         String                    otReqId                    = null;

    /**
     * The output is the class name, '@', the identity hash in hex and "[otReqId=...]"; an ID of
     * "R1" ends the text with "[otReqId=R1]". A caught exception is logged and the partial text is
     * returned.
     */
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            stringBuilder.append(getClass().getName());
            stringBuilder.append('@');
            stringBuilder.append(Integer.toHexString(System.identityHashCode(this)));
            stringBuilder.append("[");

            stringBuilder.append("otReqId=");
            stringBuilder.append(otReqId);

            stringBuilder.append("]");
        } catch (Exception e) {
            _LOGGER.warn("toString() failed", e);
        }

        return stringBuilder.toString();
    }
}
