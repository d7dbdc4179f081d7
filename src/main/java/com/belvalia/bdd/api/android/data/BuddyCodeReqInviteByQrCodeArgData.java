/*
 * Carries an inviteLink string as the argument for inviting by QR code. Its toString prints only
 * that link.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BuddyCodeReqInviteByQrCodeArgData implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Not shown by toString.
     */
    public Integer[] batchKeyItems;

    public String inviteLink = null;

    private final static Logger logger = LoggerFactory.getLogger(BuddyCodeReqInviteByQrCodeArgData.class);

    @Override
    public String toString() {
        final StringBuilder _sb = new StringBuilder();
        try {
            // A null link prints as null. If appending throws, the warning is logged and the
            // partial text is returned.
            _sb.append(getClass().getName())
            .append('@')
            .append(Integer.toHexString(System.identityHashCode(this)))
            .append("[")
            .append("inviteLink").append("=").append(this.inviteLink).append("]");
        } catch (final Exception e) {
            logger.warn("toString() failed", e);
        }
        return _sb.toString();
    }
}
