/*
 * Serializable holder for a single TenantTypeEnum value in a public field, with a batchKeyItems
 * array; toString shows the class name, identity hash and type.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantForcedUpdateGroupTypeArgData implements Serializable {

    /**
     * Set to 1, fixing the serialized stream identifier when fields change.
     */
    private static final long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(TenantForcedUpdateGroupTypeArgData.class);

    /**
     * Null unless assigned and omitted from toString.
     */
    public java.lang.Integer[] batchKeyItems;


    public TenantTypeEnum type = null;

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        try {
            buffer.append(getClass().getName());
            buffer.append('@');
            buffer.append(Integer.toHexString(System.identityHashCode(this)));
            buffer.append("[");
            buffer.append("type=");
            // Printed through the enum's toString, or as type=null when unset.
            buffer.append(this.type);
            buffer.append("]");
        } catch (final Exception e) {
            // java.lang.StringBuilder don't throw any exception
            logger.warn("toString() failed", e);
        }
        return buffer.toString();
    }
}
