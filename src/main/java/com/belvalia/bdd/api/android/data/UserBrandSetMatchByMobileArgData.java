/*
 * Holds a nullable Boolean matchByMobile plus UserBrandPk batch keys as public Serializable
 * fields. toString reports the flag after the class name and identity hash, and leaves out the
 * batch keys.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserBrandSetMatchByMobileArgData implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory
			.getLogger(UserBrandSetMatchByMobileArgData.class);
	public Boolean matchByMobile = null;
	public UserBrandPk[] batchKeyItems;

	public UserBrandSetMatchByMobileArgData() {
	}

	public String toString() {
		StringBuilder ret = new StringBuilder();
		try {
			ret.append(getClass().getName());
			ret.append('@').append(
					Integer.toHexString(System.identityHashCode(this)));
			ret.append("[");
			ret.append("matchByMobile").append("=");
			ret.append(matchByMobile);
			ret.append("]");
		} catch (Exception e) {
			// Any exception is logged at warn level, and toString still returns the text appended
			// up to that point.
			logger.warn("toString() failed", e);
		}
		return ret.toString();
	}

}
