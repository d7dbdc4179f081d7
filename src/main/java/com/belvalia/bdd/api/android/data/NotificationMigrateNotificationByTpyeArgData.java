package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class expresses the argument for operation migrateNotificationByTpye.
 */
public class NotificationMigrateNotificationByTpyeArgData implements Serializable {

    @SuppressWarnings("hiding")
    static private final long serialVersionUID = 1L;

    @SuppressWarnings("hiding")
    static private final Logger logger = LoggerFactory.getLogger(NotificationMigrateNotificationByTpyeArgData.class);

    /**
     * Printed through the enum's toString(), which is the constant name unless overridden; null
     * prints as "null".
     */
    public NotificationTypeEnum notificationType = null;

    /**
     * Left out of toString(), so batch keys never reach log output.
     */
    public String[] batchKeyItems;

    /**
     * This toString() method always guarantees return a string. It would never throw any runtime error (even NullPointerException).
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // On any exception the warning is logged and the text built so far is returned.
        try {
            sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            sb.append("notificationType=").append(notificationType);
            sb.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return sb.toString();
    }
}
