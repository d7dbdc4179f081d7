/*
 * Serializable argument holder wrapping one TenantUserMapEbo as the new mapping data, with a
 * toString that includes that object's text.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantUpdateGroupUserDataArgData implements Serializable {
    private static final long           serialVersionUID = 1L;
    private static final Logger         logger           = LoggerFactory.getLogger(TenantUpdateGroupUserDataArgData.class);

    /**
     * Printed through TenantUserMapEbo's own toString. When the field is null, the dump shows
     * newMapData=null.
     */
    public TenantUserMapEbo     newMapData  = null;

    public Integer[] batchKeyItems;

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        try {
            buffer.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode((this)))).append("[");
            buffer.append("newMapData=").append(this.newMapData).append("]");
        } catch (Exception e) {
            // A failure inside the nested toString is logged here instead of being rethrown, so
            // the caller still receives a partial string.
            logger.warn("toString() failed", e);
        }
        return buffer.toString();
    }
}
