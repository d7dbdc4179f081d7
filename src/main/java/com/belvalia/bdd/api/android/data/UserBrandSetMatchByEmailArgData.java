/*
 * Serializable argument with a nullable Boolean matchByEmail and an array of UserBrandPk batch
 * keys, exposed as public fields. toString prints only the flag, for example
 * "[matchByEmail=true]".
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserBrandSetMatchByEmailArgData implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory
			.getLogger(UserBrandSetMatchByEmailArgData.class);
	public Boolean matchByEmail = null;
	public UserBrandPk[] batchKeyItems;

	public UserBrandSetMatchByEmailArgData() {
	}

	public String toString() {
		StringBuilder ret = new StringBuilder();
		try {
			ret.append(getClass().getName());
			ret.append('@').append(
					Integer.toHexString(System.identityHashCode(this)));
			ret.append("[");
			ret.append("matchByEmail").append("=");
			ret.append(matchByEmail);
			ret.append("]");
		} catch (Exception e) {
			// The failure is logged, and the caller gets the partial text rather than an
			// exception.
			logger.warn("toString() failed", e);
		}
		return ret.toString();
	}

}
