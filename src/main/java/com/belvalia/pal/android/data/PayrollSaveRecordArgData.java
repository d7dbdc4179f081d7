/*
 * Serializable holder for one SaveRecordReqData record and a batchKeyItems array, with a toString
 * for logs.
 */
package com.belvalia.pal.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PayrollSaveRecordArgData implements Serializable {
    private static final long serialVersionUID = 1L;
    private final static Logger _LOGGER = LoggerFactory.getLogger(PayrollSaveRecordArgData.class);
    public         Integer[]                 batchKeyItems;

    /**
     * 給与の記録
     */
    public         SaveRecordReqData         newRecord                  = null;

    /**
     * The record is printed through its own toString, and null shows as "null". An exception
     * raised there is caught and logged as a warning, and the text up to that point is returned.
     */
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            stringBuilder.append(getClass().getName());
            stringBuilder.append('@');
            stringBuilder.append(Integer.toHexString(System.identityHashCode(this)));
            stringBuilder.append("[");

            stringBuilder.append("newRecord=");
            stringBuilder.append(newRecord);

            stringBuilder.append("]");
        } catch (Exception e) {
            _LOGGER.warn("toString() failed", e);
        }

        return stringBuilder.toString();
    }
}
