/*
 * Serializable argument pairing a nullable Boolean nameSearchable with an array of UserBrandPk
 * batch keys. toString prints the flag alone, showing "null" when it was never set.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserBrandSetNameSearchableArgData implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory
			.getLogger(UserBrandSetNameSearchableArgData.class);
	public Boolean nameSearchable = null;
	public UserBrandPk[] batchKeyItems;

	public UserBrandSetNameSearchableArgData() {
	}

	public String toString() {
		StringBuilder ret = new StringBuilder();
		try {
			ret.append(getClass().getName());
			ret.append('@').append(
					Integer.toHexString(System.identityHashCode(this)));
			ret.append("[");
			ret.append("nameSearchable").append("=");
			ret.append(nameSearchable);
			ret.append("]");
		} catch (Exception e) {
			// Formatting errors are caught and logged, and the partial string is returned so
			// callers that log this object do not fail.
			logger.warn("toString() failed", e);
		}
		return ret.toString();
	}

}
