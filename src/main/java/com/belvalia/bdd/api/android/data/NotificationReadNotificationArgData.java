package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class expresses the argument for operation readNotification.
 */
public class NotificationReadNotificationArgData implements Serializable {

    @SuppressWarnings("hiding")
    static private final long serialVersionUID = 1L;

    @SuppressWarnings("hiding")
    static private final Logger logger = LoggerFactory.getLogger(NotificationReadNotificationArgData.class);

    public String notifUuid = null;

    /**
     * Not included in toString(); only notifUuid is printed.
     */
    public String[] batchKeyItems;

    /**
     * This toString() method always guarantees return a string. It would never throw any runtime error (even NullPointerException).
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Exceptions are logged and swallowed; the returned string may be incomplete.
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
