/*
 * Serializable argument bean with public uid, brandType and UserBrandPk batch-key fields, all null
 * until the caller assigns them. toString lists uid and brandType after the class name and
 * identity hash. The batch keys are not printed.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserBrandGetUserBrandArgData implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory
			.getLogger(UserBrandGetUserBrandArgData.class);
	public String uid = null;
	public BrandTypeEnum brandType = null;
	public UserBrandPk[] batchKeyItems;

	public UserBrandGetUserBrandArgData() {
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
			ret.append(",");
			ret.append("brandType").append("=");
			ret.append(brandType);
			ret.append("]");
		} catch (Exception e) {
			// The exception is caught and logged at warn level, and the text appended so far is
			// returned.
			logger.warn("toString() failed", e);
		}
		return ret.toString();
	}

}
