/*
 * Serializable argument holder carrying uid, tid, a superDomainDid and a joinNotification flag;
 * toString lists those four in declaration order, comma separated, and omits batchKeyItems.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserExtJoinSuperDomainArgData implements Serializable {
	private static final long serialVersionUID = 1L;

	private static final Logger logger = LoggerFactory.getLogger(UserExtJoinSuperDomainArgData.class);

	public UserExtPk[] batchKeyItems;

	public String uid = null;

	public String tid = null;

	public String superDomainDid = null;

	/**
	 * Boxed Boolean, so it has three states: true, false, or null when the caller left it unset.
	 */
	public Boolean joinNotification = null;

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		try {
			builder.append(this.getClass().getName());
			builder.append("@").append(Integer.toHexString(System.identityHashCode(this)));
			builder.append("[");
			builder.append("uid=");
			builder.append(uid);
			builder.append(",");
			builder.append("tid=");
			builder.append(tid);
			builder.append(",");
			builder.append("superDomainDid=");
			builder.append(superDomainDid);
			builder.append(",");
			builder.append("joinNotification=");
			builder.append(joinNotification);
			builder.append("]");
		} catch (Exception e) {
			logger.warn("toString() failed", e);
		}
		// After a caught exception, this returns whatever was appended before it, without the
		// closing bracket.
		return builder.toString();
	}
}
