package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Arguments for tenant visibility; publicTenant true lets outsiders with predefined roles see the
 * tenant.
 */
public class TenantExtSetPublicTenantArgData implements Serializable {
    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(TenantExtSetPublicTenantArgData.class);

    /** api doc - The tenant id to set. */
    public String tid = null;

    /** api doc - The new publicTenant to take effect. If it is true, all outsiders with pre-defined roles can see the tenant. */
    public Boolean publicTenant = null;

    /**
    *batch processing support (optional)
    * the array of redundant key data to identify batch items
    * batchKeyItems[0] is ignored for identify batch items 
    */
    public String[] batchKeyItems;
    /**
     * Prints tid and publicTenant; batchKeyItems is left out. A null Boolean prints as "null",
     * separate from false. Any exception is logged and the partial text is returned.
     */
    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        try {
            buffer.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            buffer.append("tid=").append(tid);
            buffer.append(",");
            buffer.append("publicTenant=").append(publicTenant);
            buffer.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return buffer.toString();
    }
}
