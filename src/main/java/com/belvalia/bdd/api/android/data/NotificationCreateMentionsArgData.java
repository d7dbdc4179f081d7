package com.belvalia.bdd.api.android.data;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Arguments for creating mention notifications.
 */
public class NotificationCreateMentionsArgData implements Serializable {
	/**
	 * The version identifier for this Serializable class. Increment only if the
	 * <i>serialized</i> form of the class changes.
	 */
	private static final long serialVersionUID = 1L;

	/** Slf4j Logger */
	private final static Logger logger = LoggerFactory
			.getLogger(NotificationCreateMentionsArgData.class);

	/**
	 * String keys; not included in toString().
	 */
	public java.lang.String[] batchKeyItems;

	public NotificationCreateMentionsArgData() {}

	public String msgId = null;

	/**
	 * Null and an empty list print differently, as "null" and "[]".
	 */
	public List<String> uidList = null;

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
			rv.append("msgId=").append(this.msgId);
			rv.append(",");
			rv.append("uidList=").append(this.uidList);
			rv.append("]");
		}
		catch (Exception e) {
			// Logged and swallowed, so the string may stop after msgId.
			logger.warn("toString() failed", e);
		}
		return rv.toString();
	}
}
