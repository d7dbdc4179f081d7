package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Argument holder for joining a domain by did; the same shape as the BelvaLia variant, only the
 * operation differs.
 */
public class TenantExtJoinWorkDoDomainArgData implements Serializable {
    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(TenantExtJoinWorkDoDomainArgData.class);

    /** api doc - The actual domain id, not the logical domain */
    public String did = null;

    /**
    *batch processing support (optional)
    * the array of redundant key data to identify batch items
    * batchKeyItems[0] is ignored for identify batch items 
    */
    public String[] batchKeyItems;
    /**
     * Prints identity hash and did only; batchKeyItems is left out. Any exception is logged and
     * the partial text is returned instead of propagating.
     */
    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        try {
            buffer.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            buffer.append("did=").append(did);
            buffer.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return buffer.toString();
    }
}
