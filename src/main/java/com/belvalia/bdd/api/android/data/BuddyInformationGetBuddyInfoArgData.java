/*
 * Serializable argument bean for fetching buddy information. It holds the caller's uid, the
 * buddy's uid and batch key items, all null until set. toString prints the two uids, tagged with
 * the runtime class and identity hash, and logs rather than throws on failure.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BuddyInformationGetBuddyInfoArgData implements Serializable {
    private static final long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(BuddyInformationGetBuddyInfoArgData.class);

    public String uid      = null;

    public String buddyUid = null;

    /**
     * Example: uid "u1" and buddyUid "b2" print as "<class>@<hex>[uid=u1,buddyUid=b2]".
     * batchKeyItems is omitted.
     */
    public String toString() {
        StringBuilder  sb = new StringBuilder();

        try {
        sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
        sb.append("uid=").append(uid).append(",");
        sb.append("buddyUid=").append(buddyUid).append("]");
        }
        catch(Exception ex) {
            logger.warn("toString() failed", ex);
        }

        return sb.toString();
    }

    /* batch key items */
    public Integer[] batchKeyItems = null;
}
