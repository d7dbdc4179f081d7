/*
 * Serializable argument holder that wraps one TenantEbo as the new tenant data, with a toString
 * that embeds that object's own text.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantUpdateGroupDataArgData implements Serializable {
    private static final long           serialVersionUID = 1L;
    private static final Logger         logger           = LoggerFactory.getLogger(TenantUpdateGroupDataArgData.class);

    /**
     * Appending this calls TenantEbo's toString, which is the step in this method where a failure
     * could come from something outside this class.
     */
    public TenantEbo    newTenantData   = null;

    public Integer[] batchKeyItems;

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        try {
            buffer.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode((this)))).append("[");
            buffer.append("newTenantData=").append(this.newTenantData).append("]");
        } catch (Exception e) {
            // In that case the warning is logged and the string built so far, ending before the
            // field value, is returned.
            logger.warn("toString() failed", e);
        }
        return buffer.toString();
    }
}
