package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class expresses the argument for operation pushRenewCacheEvent2AllUsers.
 */
public class PushRenewCacheEvent2AllUsersArgData implements Serializable {

    @SuppressWarnings("hiding")
    static private final long serialVersionUID = 1L;

    @SuppressWarnings("hiding")
    static private final Logger logger = LoggerFactory.getLogger(PushRenewCacheEvent2AllUsersArgData.class);

    /**
     * Boxed, so it can stay null when unset; null prints as "null".
     */
    public Integer eventId = null;

    /**
     * No batchKeyItems field exists here; toString() prints both fields, separated by a comma.
     */
    public String tid4MemberList = null;

    /**
     * This toString() method always guarantees return a string. It would never throw any runtime error (even NullPointerException).
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // On failure the output may stop after eventId; the warning is logged and nothing is
        // thrown.
        try {
            sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            sb.append("eventId=").append(eventId);
            sb.append(",");
            sb.append("tid4MemberList=").append(tid4MemberList);
            sb.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return sb.toString();
    }
}
