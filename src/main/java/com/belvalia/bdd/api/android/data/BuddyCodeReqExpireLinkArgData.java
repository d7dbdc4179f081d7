/*
 * Carries a single noExpire flag as the argument for expiring an invite link. Its toString prints
 * only that flag.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BuddyCodeReqExpireLinkArgData implements Serializable {
    private static final long serialVersionUID = 1L;

    public Integer[] batchKeyItems;

    /**
     * No expire
     */
    public Boolean noExpire = null;

    private final static Logger logger = LoggerFactory.getLogger(BuddyCodeReqExpireLinkArgData.class);

    @Override
    public String toString() {
        final StringBuilder _sb = new StringBuilder();
        try {
            // Any exception while building the text is logged, and the partial string is returned
            // instead of being thrown.
            _sb.append(getClass().getName())
            .append('@')
            .append(Integer.toHexString(System.identityHashCode(this)))
            .append("[")
            .append("noExpire").append("=").append(this.noExpire).append("]");
        } catch (final Exception e) {
            logger.warn("toString() failed", e);
        }
        return _sb.toString();
    }
}
