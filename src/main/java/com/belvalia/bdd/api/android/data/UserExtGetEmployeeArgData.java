/*
 * Serializable argument holder carrying a did string and a userOid integer; toString prints both,
 * comma separated, after the class name and identity hash, and skips batchKeyItems.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserExtGetEmployeeArgData implements Serializable {
	private static final long serialVersionUID = 1L;

	private static final Logger logger = LoggerFactory.getLogger(UserExtGetEmployeeArgData.class);

	public UserExtPk[] batchKeyItems;

	public String did = null;

	public Integer userOid = null;

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		try {
			builder.append(this.getClass().getName());
			builder.append("@").append(Integer.toHexString(System.identityHashCode(this)));
			builder.append("[");
			builder.append("did=");
			builder.append(did);
			builder.append(",");
			builder.append("userOid=");
			builder.append(userOid);
			// Example output when only userOid is set:
			// ...UserExtGetEmployeeArgData@<hex>[did=null,userOid=7].
			builder.append("]");
		} catch (Exception e) {
			logger.warn("toString() failed", e);
		}
		return builder.toString();
	}
}
