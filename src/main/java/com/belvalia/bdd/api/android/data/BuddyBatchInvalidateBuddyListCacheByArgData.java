/*
 * Carries a user OID as the argument for invalidating a cached buddy list. It is Serializable with
 * public fields, and its toString prints only userOid.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BuddyBatchInvalidateBuddyListCacheByArgData implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Not included in the toString output.
     */
    public Integer[] batchKeyItems;

    /**
     * user OID
     */
    public Integer userOid = null;

    private final static Logger logger = LoggerFactory.getLogger(BuddyBatchInvalidateBuddyListCacheByArgData.class);

    @Override
    public String toString() {
        final StringBuilder _sb = new StringBuilder();
        try {
            // If building the text fails, the exception is logged as a warning and the partial
            // string is returned. A null userOid prints as null.
            _sb.append(getClass().getName())
            .append('@')
            .append(Integer.toHexString(System.identityHashCode(this)))
            .append("[")
            .append("userOid").append("=").append(this.userOid).append("]");
        } catch (final Exception e) {
            logger.warn("toString() failed", e);
        }
        return _sb.toString();
    }
}
