/*
 * Serializable argument record with the same targetUserOid, notifUuid and locale as
 * NotificationListNotificationArgData, plus a notificationType and batchKeyItems. toString prints
 * all but batchKeyItems.
 */
package com.belvalia.bdc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NotificationListNotificationsByTypeArgData implements Serializable {
private static final long serialVersionUID = 1L;
	/**
	 * Static, so it is not serialized. Only toString's failure path uses it.
	 */
	private static final Logger logger = LoggerFactory.getLogger(NotificationListNotificationsByTypeArgData.class);

	public Integer targetUserOid = null;

	public String notifUuid = null;

	public LocaleEnum locale = null;

	/**
	 * The only field NotificationListNotificationArgData lacks. toString prints it last.
	 */
	public NotificationTypeEnum notificationType = null;
	/**
	 * Not printed by toString.
	 */
	public String[] batchKeyItems;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(this.getClass().getName());

            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));

            sb.append("[");
            sb.append("targetUserOid="); sb.append(this.targetUserOid); sb.append(",");
            sb.append("notifUuid="); sb.append(this.notifUuid); sb.append(",");
            // A comma follows locale here because notificationType comes after it, unlike in the
            // other list argument class.
            sb.append("locale="); sb.append(this.locale); sb.append(",");
            sb.append("notificationType="); sb.append(this.notificationType);
            sb.append("]");
        } catch(Exception e) {
            // A failure is logged at warn, and the partial text is returned.
            logger.warn("toString() failed", e);
        }

        return sb.toString();
    }
}
