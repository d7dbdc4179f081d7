/*
 * Serializable argument holder carrying a user id for a member lookup; toString prints the class
 * name, identity hash and userId, leaving out batchKeyItems.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserExtFindMbrByUserIdArgData implements Serializable {
	private static final long serialVersionUID = 1L;

	private static final Logger logger = LoggerFactory.getLogger(UserExtFindMbrByUserIdArgData.class);

	public UserExtPk[] batchKeyItems;

	public String userId = null;

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		try {
			builder.append(this.getClass().getName());
			// The identity hash tells apart instances whose fields are equal, for example two args
			// holding the same userId.
			builder.append("@").append(Integer.toHexString(System.identityHashCode(this)));
			builder.append("[");
			builder.append("userId=");
			builder.append(userId);
			builder.append("]");
		} catch (Exception e) {
			logger.warn("toString() failed", e);
		}
		return builder.toString();
	}
}
