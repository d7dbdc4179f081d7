/*
 * Carries an invite link and an inAppAction flag as the arguments for looking up buddy information
 * from a link. It is Serializable with public fields, and its toString shows both values.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BuddyCodeReqGetBuddyInfoByLinkArgData implements Serializable {
    private static final long serialVersionUID = 1L;

    public Integer[] batchKeyItems;

    /**
     * invite link
     */
    public String inviteLink = null;

    /**
     * A Boolean with three states: true, false, or null when the caller leaves it unset. A null
     * value prints as null.
     */
    public Boolean inAppAction = null;

    private final static Logger logger = LoggerFactory.getLogger(BuddyCodeReqGetBuddyInfoByLinkArgData.class);

    @Override
    public String toString() {
        final StringBuilder _sb = new StringBuilder();
        try {
            // The batch keys are not printed. If an append fails, the warning is logged and
            // whatever text has been built is returned.
            _sb.append(getClass().getName())
            .append('@')
            .append(Integer.toHexString(System.identityHashCode(this)))
            .append("[")
            .append("inviteLink").append("=").append(this.inviteLink).append(",")
            .append("inAppAction").append("=").append(this.inAppAction).append("]");
        } catch (final Exception e) {
            logger.warn("toString() failed", e);
        }
        return _sb.toString();
    }
}
