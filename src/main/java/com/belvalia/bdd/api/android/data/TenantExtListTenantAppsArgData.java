package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Argument holder for listing the apps of the tenant given by tid.
 */
public class TenantExtListTenantAppsArgData implements Serializable {
    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(TenantExtListTenantAppsArgData.class);

    /** api doc - Tenant ID to search the information. */
    public String tid = null;

    /**
    *batch processing support (optional)
    * the array of redundant key data to identify batch items
    * batchKeyItems[0] is ignored for identify batch items 
    */
    public String[] batchKeyItems;
    /**
     * Prints identity hash and tid only; batchKeyItems is left out. Any exception is logged and
     * the partial text is returned, so this never throws.
     */
    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        try {
            buffer.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            buffer.append("tid=").append(tid);
            buffer.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return buffer.toString();
    }
}
