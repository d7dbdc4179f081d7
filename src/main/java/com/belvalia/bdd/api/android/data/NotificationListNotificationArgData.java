package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class expresses the argument for operation listNotification.
 */
public class NotificationListNotificationArgData implements Serializable {

    /**
     * Keep at 1 so instances serialized before a change still deserialize; the class shape matches
     * the listMentions argument.
     */
    @SuppressWarnings("hiding")
    static private final long serialVersionUID = 1L;

    @SuppressWarnings("hiding")
    static private final Logger logger = LoggerFactory.getLogger(NotificationListNotificationArgData.class);

    public String notifUuid = null;

    /**
     * Not printed by toString(); only notifUuid appears in the output.
     */
    public String[] batchKeyItems;

    /**
     * This toString() method always guarantees return a string. It would never throw any runtime error (even NullPointerException).
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Any exception is logged and a possibly partial string is returned instead of throwing.
        try {
            sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            sb.append("notifUuid=").append(notifUuid);
            sb.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return sb.toString();
    }
}
