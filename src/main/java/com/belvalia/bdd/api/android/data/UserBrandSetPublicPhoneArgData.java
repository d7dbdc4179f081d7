/*
 * Serializable argument holding a nullable Boolean publicPhone and UserBrandPk batch keys in
 * public fields. toString prints the flag inside brackets after the class name and identity hash.
 * The batch keys are not printed.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserBrandSetPublicPhoneArgData implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory
			.getLogger(UserBrandSetPublicPhoneArgData.class);
	public Boolean publicPhone = null;
	public UserBrandPk[] batchKeyItems;

	public UserBrandSetPublicPhoneArgData() {
	}

	public String toString() {
		StringBuilder ret = new StringBuilder();
		try {
			ret.append(getClass().getName());
			ret.append('@').append(
					Integer.toHexString(System.identityHashCode(this)));
			ret.append("[");
			ret.append("publicPhone").append("=");
			ret.append(publicPhone);
			ret.append("]");
		} catch (Exception e) {
			// The failure is logged at warn level, and the returned string holds only what was
			// appended before it.
			logger.warn("toString() failed", e);
		}
		return ret.toString();
	}

}
