/*
 * Carries a tid and an invite link as the arguments for looking up group invite details from a
 * link. Its toString prints both fields, tid first.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BuddyCodeReqGetGroupInviteInfoByLinkArgData implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * These keys do not appear in toString.
     */
    public Integer[] batchKeyItems;

    public String tid = null;

    public String inviteLink = null;

    private final static Logger logger = LoggerFactory.getLogger(BuddyCodeReqGetGroupInviteInfoByLinkArgData.class);

    @Override
    public String toString() {
        final StringBuilder _sb = new StringBuilder();
        try {
            // Both strings print as null when unset. An exception while building the text is
            // logged, and the partial result is returned.
            _sb.append(getClass().getName())
            .append('@')
            .append(Integer.toHexString(System.identityHashCode(this)))
            .append("[")
            .append("tid").append("=").append(this.tid).append(",")
            .append("inviteLink").append("=").append(this.inviteLink).append("]");
        } catch (final Exception e) {
            logger.warn("toString() failed", e);
        }
        return _sb.toString();
    }
}
