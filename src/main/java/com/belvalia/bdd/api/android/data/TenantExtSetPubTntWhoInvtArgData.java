package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Arguments for the public tenant invite flag; true lets any user be invited.
 */
public class TenantExtSetPubTntWhoInvtArgData implements Serializable {
    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(TenantExtSetPubTntWhoInvtArgData.class);

    /** api doc - The tenant id for which set the public tenant flag */
    public String tid = null;

    /** api doc - The new public tenant flag to take effect. If true, any user can be invited. */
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
