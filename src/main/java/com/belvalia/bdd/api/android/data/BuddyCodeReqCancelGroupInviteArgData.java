/*
 * Carries a tid and a uid as the arguments for cancelling a group invite. It is Serializable with
 * public fields, and its toString shows both in that order.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BuddyCodeReqCancelGroupInviteArgData implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * These keys are omitted from toString.
     */
    public Integer[] batchKeyItems;

    public String tid = null;

    public String uid = null;

    private final static Logger logger = LoggerFactory.getLogger(BuddyCodeReqCancelGroupInviteArgData.class);

    @Override
    public String toString() {
        final StringBuilder _sb = new StringBuilder();
        try {
            // Unset fields print as null. If an append throws, the warning is logged and the text
            // built so far is returned.
            _sb.append(getClass().getName())
            .append('@')
            .append(Integer.toHexString(System.identityHashCode(this)))
            .append("[")
            .append("tid").append("=").append(this.tid).append(",")
            .append("uid").append("=").append(this.uid).append("]");
        } catch (final Exception e) {
            logger.warn("toString() failed", e);
        }
        return _sb.toString();
    }
}
