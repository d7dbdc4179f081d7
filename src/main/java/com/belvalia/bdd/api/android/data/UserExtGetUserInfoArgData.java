/*
 * Serializable argument holder carrying one uid string; toString prints the class name, identity
 * hash and uid, leaving out batchKeyItems.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserExtGetUserInfoArgData implements Serializable {
	private static final long serialVersionUID = 1L;

	private static final Logger logger = LoggerFactory.getLogger(UserExtGetUserInfoArgData.class);

	public UserExtPk[] batchKeyItems;

	public String uid = null;

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// Exceptions while building are logged at warn level, and the partial text is still
		// returned.
		try {
			builder.append(this.getClass().getName());
			builder.append("@").append(Integer.toHexString(System.identityHashCode(this)));
			builder.append("[");
			builder.append("uid=");
			builder.append(uid);
			builder.append("]");
		} catch (Exception e) {
			logger.warn("toString() failed", e);
		}
		return builder.toString();
	}
}
