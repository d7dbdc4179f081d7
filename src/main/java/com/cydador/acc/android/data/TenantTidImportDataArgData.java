/*
 * Serializable argument holder that carries just a tenant id and a batchKeyItems array, with a
 * toString for diagnostics.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantTidImportDataArgData implements Serializable {
    private static final long           serialVersionUID = 1L;
    private static final Logger         logger           = LoggerFactory.getLogger(TenantTidImportDataArgData.class);

    /**
     * There is no validation here, so an empty or null id reaches whatever reads this holder
     * unchanged.
     */
    public String       tid = null;

    public Integer[] batchKeyItems;

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        try {
            buffer.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode((this)))).append("[");
            buffer.append("tid=").append(this.tid).append("]");
        } catch (Exception e) {
            // Any exception raised while appending is logged as a warning, and the partial text is
            // still returned.
            logger.warn("toString() failed", e);
        }
        return buffer.toString();
    }
}
