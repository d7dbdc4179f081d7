/*
 * Serializable argument object with one public NotificationTypeEnum notificationType and a
 * String[] batchKeyItems, both null until a caller sets them.
 */
package com.belvalia.bdc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NotificationMigrateNotificationByTypeArgData implements Serializable {
    private static final Logger logger = LoggerFactory.getLogger(NotificationMigrateNotificationByTypeArgData.class);

    private static final long serialVersionUID = 1L;

    public com.belvalia.bdc.android.data.NotificationTypeEnum notificationType = null;

    public String[] batchKeyItems;

    @Override
    public String toString()
    {
        StringBuilder buffer = new StringBuilder();
        try
        {
            buffer.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
            buffer.append("[");
            // An enum constant prints through its toString, which unless overridden is the
            // constant name, and null prints as "null".
            buffer.append("notificationType").append('=').append(notificationType);
            buffer.append("]");
        }
        catch (Exception e)
        {
            logger.warn("toString() failed", e);
        }
        return buffer.toString();
    }
}
