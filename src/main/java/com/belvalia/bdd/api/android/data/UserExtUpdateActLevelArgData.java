package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Activity-level update arguments. actLevel7 and actLevel30 are boxed, so null means not supplied.
 */
public class UserExtUpdateActLevelArgData implements Serializable {
	private static final long serialVersionUID = 1L;

	private static final Logger logger = LoggerFactory.getLogger(UserExtUpdateActLevelArgData.class);

	public UserExtPk[] batchKeyItems;

	public String did = null;

	public String uid = null;

	public Integer actLevel7 = null;

	public Integer actLevel30 = null;

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// A warning is logged on failure and the partial string is returned.
		try {
			builder.append(this.getClass().getName());
			builder.append("@").append(Integer.toHexString(System.identityHashCode(this)));
			builder.append("[");
			builder.append("did=");
			builder.append(did);
			builder.append(",");
			builder.append("uid=");
			builder.append(uid);
			builder.append(",");
			builder.append("actLevel7=");
			builder.append(actLevel7);
			builder.append(",");
			builder.append("actLevel30=");
			builder.append(actLevel30);
			builder.append("]");
		} catch (Exception e) {
			logger.warn("toString() failed", e);
		}
		return builder.toString();
	}
}
