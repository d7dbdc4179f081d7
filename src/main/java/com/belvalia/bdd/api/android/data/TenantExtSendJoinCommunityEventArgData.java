package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Arguments for a join community event; oldDid is null when the tenant belonged to no community
 * before.
 */
public class TenantExtSendJoinCommunityEventArgData implements Serializable {
    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(TenantExtSendJoinCommunityEventArgData.class);

    /** api doc - The tenant ID */
    public String tid = null;

    /** api doc - The original community DID that the tenant belongs to. It can be null if the tenant doesn't belong to any community. */
    public String oldDid = null;

    /**
    *batch processing support (optional)
    * the array of redundant key data to identify batch items
    * batchKeyItems[0] is ignored for identify batch items 
    */
    public String[] batchKeyItems;
    /**
     * Prints tid and oldDid; batchKeyItems is left out. A null oldDid, meaning there was no prior
     * community, prints as "null". Failures are logged, not thrown.
     */
    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        try {
            buffer.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            buffer.append("tid=").append(tid);
            buffer.append(",");
            buffer.append("oldDid=").append(oldDid);
            buffer.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return buffer.toString();
    }
}
