package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Arguments for counting unread notifications.
 */
public class NotificationCountUnreadArgData implements Serializable {
	/**
	 * The version identifier for this Serializable class. Increment only if the
	 * <i>serialized</i> form of the class changes.
	 */
	private static final long serialVersionUID = 1L;

	/** Slf4j Logger */
	private final static Logger logger = LoggerFactory
			.getLogger(NotificationCountUnreadArgData.class);

	/**
	 * String keys here, unlike the Integer keys in the other ArgData classes; not included in
	 * toString().
	 */
	public java.lang.String[] batchKeyItems;

	public NotificationCountUnreadArgData() {}

	/** Target user OID */
	public Integer targetUserOid = null;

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
			rv.append("targetUserOid=").append(this.targetUserOid);
			rv.append("]");
		}
		catch (Exception e) {
			// Logged and swallowed, so a partial string may be returned.
			logger.warn("toString() failed", e);
		}
		return rv.toString();
	}
}
