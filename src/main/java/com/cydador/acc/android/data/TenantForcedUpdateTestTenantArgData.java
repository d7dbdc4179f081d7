/*
 * Serializable holder for one Boolean flag, enable, in a public field next to a batchKeyItems
 * array; toString prints the flag after the class name and identity hash.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantForcedUpdateTestTenantArgData implements Serializable {

    /**
     * Fixed at 1 so that the serialized stream identifier survives field changes.
     */
    private static final long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(TenantForcedUpdateTestTenantArgData.class);

    public java.lang.Integer[] batchKeyItems;


    /**
     * A boxed Boolean, so it has three states: true, false, or null when unset.
     */
    public java.lang.Boolean enable = null;

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        try {
            buffer.append(getClass().getName());
            buffer.append('@');
            buffer.append(Integer.toHexString(System.identityHashCode(this)));
            buffer.append("[");
            buffer.append("enable=");
            // Prints enable=true, enable=false or enable=null.
            buffer.append(this.enable);
            buffer.append("]");
        } catch (final Exception e) {
            // java.lang.StringBuilder don't throw any exception
            logger.warn("toString() failed", e);
        }
        return buffer.toString();
    }
}
