package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Arguments for removing an IM user group. */
public class NotifRemoveImUserGroupArgData implements Serializable {
	/**
	 * The version identifier for this Serializable class. Increment only if the
	 * <i>serialized</i> form of the class changes.
	 */
	private static final long serialVersionUID = 1L;

	/** Slf4j Logger */
	private final static Logger logger = LoggerFactory
			.getLogger(NotifRemoveImUserGroupArgData.class);

	/**
	 * Not included in toString(), so differing batch keys do not show in the debug string.
	 */
	public java.lang.Integer[] batchKeyItems;

	public NotifRemoveImUserGroupArgData() {}

	/** User OID */
	public Integer userOid = null;

	/** Tenant ID */
	public String tid = null;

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
			rv.append("userOid=").append(this.userOid);
			rv.append(",");
			rv.append("tid=").append(this.tid);
			rv.append("]");
		}
		catch (Exception e) {
			// Logged and swallowed, so toString() never throws.
			logger.warn("toString() failed", e);
		}
		return rv.toString();
	}
}
