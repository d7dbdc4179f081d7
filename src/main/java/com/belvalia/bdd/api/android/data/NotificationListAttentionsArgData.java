package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Arguments for listing attentions of a notification.
 */
public class NotificationListAttentionsArgData implements Serializable {
	/**
	 * The version identifier for this Serializable class. Increment only if the
	 * <i>serialized</i> form of the class changes.
	 */
	private static final long serialVersionUID = 1L;

	/** Slf4j Logger */
	private final static Logger logger = LoggerFactory
			.getLogger(NotificationListAttentionsArgData.class);

	/**
	 * String keys; not included in toString().
	 */
	public java.lang.String[] batchKeyItems;

	public NotificationListAttentionsArgData() {}

	/** Notification UUID */
	public String notifUuid = null;

	/**
	 * Return object debug string.
	 *
	 * @return object debug string.
	 */
	public String toString() {
		StringBuilder rv = new StringBuilder();
		try {
			rv.append(this.getClass().getName());
			rv.append('@');
			rv.append(Integer.toHexString(System.identityHashCode(this)));
			rv.append("[");
			rv.append("notifUuid=").append(this.notifUuid);
			rv.append("]");
		}
		catch (Exception e) {
			// Logged and swallowed, so toString() never throws.
			logger.warn("toString() failed", e);
		}
		return rv.toString();
	}
}
