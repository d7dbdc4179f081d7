/*
 * Serializable holder for a password string and Integer batch keys, with public fields that start
 * as null and a no-arg constructor.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Request argument keyed by Integer batch items. toString prints the password field masked;
 * batchKeyItems is not printed.
 */
public class UserChangePwdArgData implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory
			.getLogger(UserChangePwdArgData.class);
	public String password = null;
	public Integer[] batchKeyItems;

	public UserChangePwdArgData() {
	}

	public String toString() {
		StringBuilder ret = new StringBuilder();
		try {
			ret.append(getClass().getName());
			ret.append('@').append(
					Integer.toHexString(System.identityHashCode(this)));
			ret.append("[");
			ret.append("password").append("=");
			// Only whether a password is set can be seen here: null prints as "null", and any
			// other value, whatever its content, prints as "***".
			ret.append(password == null ? "null" : "***");
			ret.append("]");
		} catch (Exception e) {
			// The error is logged at warn level, and the text built before the failure is
			// returned.
			logger.warn("toString() failed", e);
		}
		return ret.toString();
	}

}
