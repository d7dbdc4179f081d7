/*
 * Serializable argument object carrying one remark string in a public field next to a
 * batchKeyItems array; toString renders the class name, identity hash and remark.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantFailArgData implements Serializable {

    /**
     * Set to 1 so that the serialized stream identifier stays fixed as fields change.
     */
    private static final long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(TenantFailArgData.class);

    /**
     * Null unless a caller assigns it; toString ignores it.
     */
    public java.lang.Integer[] batchKeyItems;


    public java.lang.String remark = null;

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        try {
            buffer.append(getClass().getName());
            buffer.append('@');
            buffer.append(Integer.toHexString(System.identityHashCode(this)));
            buffer.append("[");
            buffer.append("remark=");
            // A null remark prints as remark=null.
            buffer.append(this.remark);
            buffer.append("]");
        } catch (final Exception e) {
            // java.lang.StringBuilder don't throw any exception
            logger.warn("toString() failed", e);
        }
        return buffer.toString();
    }
}
