/*
 * Holds the requester's uid and did together with a list of buddy UIDs to check, as a Serializable
 * object with public, mutable fields. Its toString prints all three but leaves out batchKeyItems.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BuddyCheckBuddysByUidDidArgData implements Serializable {
    private static final long serialVersionUID = 1L;

    public Integer[] batchKeyItems;

    /**
     * UID of requester
     */
    public String uid = null;

    /**
     * DID of requester
     */
    public String did = null;

    /**
     * UIDs to be checked
     */
    public List<String> buddyUids = null;

    private final static Logger logger = LoggerFactory.getLogger(BuddyCheckBuddysByUidDidArgData.class);

    @Override
    public String toString() {
        final StringBuilder _sb = new StringBuilder();
        try {
            // The list is printed through its own toString, so every UID in it ends up in the log
            // line. An exception during building is logged, and the partial text is returned.
            _sb.append(getClass().getName())
            .append('@')
            .append(Integer.toHexString(System.identityHashCode(this)))
            .append("[")
            .append("uid").append("=").append(this.uid).append(",")
            .append("did").append("=").append(this.did).append(",")
            .append("buddyUids").append("=").append(this.buddyUids).append("]");
        } catch (final Exception e) {
            logger.warn("toString() failed", e);
        }
        return _sb.toString();
    }
}
