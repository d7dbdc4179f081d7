/*
 * Serializable request argument holding a uid and an array of UserBrandPk batch keys in public
 * fields, built with the no-arg constructor. toString shows the class name, identity hash and uid,
 * but not the batch keys.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserBrandCalcUserBrandJoinStatArgData implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory
			.getLogger(UserBrandCalcUserBrandJoinStatArgData.class);
	public String uid = null;
	public UserBrandPk[] batchKeyItems;

	public UserBrandCalcUserBrandJoinStatArgData() {
	}

	public String toString() {
		StringBuilder ret = new StringBuilder();
		try {
			ret.append(getClass().getName());
			ret.append('@').append(
					Integer.toHexString(System.identityHashCode(this)));
			ret.append("[");
			ret.append("uid").append("=");
			ret.append(uid);
			ret.append("]");
		} catch (Exception e) {
			// A formatting failure is logged at warn level, and the partial text built so far is
			// returned instead of an exception.
			logger.warn("toString() failed", e);
		}
		return ret.toString();
	}

}
