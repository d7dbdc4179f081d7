/*
 * Serializable argument object carrying keyword and tid strings as public fields, plus a
 * batchKeyItems array; toString lists keyword then tid and omits batchKeyItems.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantGetPendingMemberDataByIdArgData implements Serializable {

    /**
     * Pinned at 1, so the serialized stream identifier stays the same when fields change.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Static, shared by every instance and not part of the serialized state.
     */
    private static final Logger logger = LoggerFactory.getLogger(TenantGetPendingMemberDataByIdArgData.class);

    public java.lang.Integer[] batchKeyItems;


    public java.lang.String keyword = null;
    public java.lang.String tid = null;

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        try {
            buffer.append(getClass().getName());
            buffer.append('@');
            buffer.append(Integer.toHexString(System.identityHashCode(this)));
            buffer.append("[");
            buffer.append("keyword=");
            buffer.append(this.keyword);
            // No space follows the comma, so output reads keyword=k,tid=t; unset values print as
            // null.
            buffer.append(",");
            buffer.append("tid=");
            buffer.append(this.tid);
            buffer.append("]");
        } catch (final Exception e) {
            // java.lang.StringBuilder don't throw any exception
            logger.warn("toString() failed", e);
        }
        return buffer.toString();
    }
}
