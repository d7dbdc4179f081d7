/*
 * Serializable argument object carrying uid and did strings as public fields, plus a batchKeyItems
 * array; toString lists uid then did, without batchKeyItems.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantGetAccountArgData implements Serializable {

    /**
     * Held at 1, so the serialized stream identifier does not change with the fields.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Static, so it is shared by all instances and not serialized.
     */
    private static final Logger logger = LoggerFactory.getLogger(TenantGetAccountArgData.class);

    public java.lang.Integer[] batchKeyItems;


    public java.lang.String uid = null;
    public java.lang.String did = null;

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        try {
            buffer.append(getClass().getName());
            buffer.append('@');
            buffer.append(Integer.toHexString(System.identityHashCode(this)));
            buffer.append("[");
            buffer.append("uid=");
            buffer.append(this.uid);
            // No space after the comma, giving uid=a,did=b; unset values print as null.
            buffer.append(",");
            buffer.append("did=");
            buffer.append(this.did);
            buffer.append("]");
        } catch (final Exception e) {
            // java.lang.StringBuilder don't throw any exception
            logger.warn("toString() failed", e);
        }
        return buffer.toString();
    }
}
