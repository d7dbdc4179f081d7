/*
 * Carries an inviteCode string as the argument for inviting by link. It is Serializable with
 * public fields, and its toString prints only the code.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BuddyCodeReqInviteByLinkArgData implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Left out of the toString output.
     */
    public Integer[] batchKeyItems;

    public String inviteCode = null;

    private final static Logger logger = LoggerFactory.getLogger(BuddyCodeReqInviteByLinkArgData.class);

    @Override
    public String toString() {
        final StringBuilder _sb = new StringBuilder();
        try {
            // A failure in the chain is caught and logged as a warning, so toString returns the
            // text built so far without throwing.
            _sb.append(getClass().getName())
            .append('@')
            .append(Integer.toHexString(System.identityHashCode(this)))
            .append("[")
            .append("inviteCode").append("=").append(this.inviteCode).append("]");
        } catch (final Exception e) {
            logger.warn("toString() failed", e);
        }
        return _sb.toString();
    }
}
