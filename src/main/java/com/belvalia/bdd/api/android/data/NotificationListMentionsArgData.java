package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class expresses the argument for operation listMentions.
 */
public class NotificationListMentionsArgData implements Serializable {

    /**
     * serialVersionUID stays at 1; changing it makes instances serialized before the change fail
     * to deserialize.
     */
    @SuppressWarnings("hiding")
    static private final long serialVersionUID = 1L;

    @SuppressWarnings("hiding")
    static private final Logger logger = LoggerFactory.getLogger(NotificationListMentionsArgData.class);

    /**
     * Null unless set; toString() prints it as "null".
     */
    public String notifUuid = null;

    /**
     * batchKeyItems is left out of toString(), so it never shows in logs.
     */
    public String[] batchKeyItems;

    /**
     * This toString() method always guarantees return a string. It would never throw any runtime error (even NullPointerException).
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // A failure here is logged and whatever was appended so far is returned, so the result may
        // lack its closing bracket.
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
