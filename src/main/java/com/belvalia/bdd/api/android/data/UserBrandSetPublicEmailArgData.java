/*
 * Public Serializable fields carry a nullable Boolean publicEmail and an array of UserBrandPk
 * batch keys for one request. toString includes only publicEmail, for example
 * "[publicEmail=false]".
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserBrandSetPublicEmailArgData implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory
			.getLogger(UserBrandSetPublicEmailArgData.class);
	public Boolean publicEmail = null;
	public UserBrandPk[] batchKeyItems;

	public UserBrandSetPublicEmailArgData() {
	}

	public String toString() {
		StringBuilder ret = new StringBuilder();
		try {
			ret.append(getClass().getName());
			ret.append('@').append(
					Integer.toHexString(System.identityHashCode(this)));
			ret.append("[");
			ret.append("publicEmail").append("=");
			ret.append(publicEmail);
			ret.append("]");
		} catch (Exception e) {
			// The exception is logged rather than rethrown, and the text built before it is
			// returned.
			logger.warn("toString() failed", e);
		}
		return ret.toString();
	}

}
