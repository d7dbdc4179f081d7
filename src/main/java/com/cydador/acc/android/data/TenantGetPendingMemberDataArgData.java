/*
 * Serializable holder for a single keyword string in a public field, with a batchKeyItems array;
 * toString shows the class name, identity hash and keyword.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantGetPendingMemberDataArgData implements Serializable {

    /**
     * Set to 1 so the serialized stream identifier stays fixed.
     */
    private static final long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(TenantGetPendingMemberDataArgData.class);

    /**
     * Null by default and not included in toString.
     */
    public java.lang.Integer[] batchKeyItems;


    public java.lang.String keyword = null;

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        try {
            buffer.append(getClass().getName());
            buffer.append('@');
            buffer.append(Integer.toHexString(System.identityHashCode(this)));
            buffer.append("[");
            buffer.append("keyword=");
            // An unset keyword prints as keyword=null.
            buffer.append(this.keyword);
            buffer.append("]");
        } catch (final Exception e) {
            // java.lang.StringBuilder don't throw any exception
            logger.warn("toString() failed", e);
        }
        return buffer.toString();
    }
}
