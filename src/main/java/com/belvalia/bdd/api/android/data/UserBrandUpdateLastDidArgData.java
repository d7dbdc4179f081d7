/*
 * Request argument holding a uid, a brandType, a did string and UserBrandPk batch keys as public
 * Serializable fields. toString prints the three scalar fields in that order, separated by commas,
 * for example "[uid=u1,brandType=null,did=d1]". The batch keys are not printed.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserBrandUpdateLastDidArgData implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory
			.getLogger(UserBrandUpdateLastDidArgData.class);
	public String uid = null;
	public BrandTypeEnum brandType = null;
	public String did = null;
	public UserBrandPk[] batchKeyItems;

	public UserBrandUpdateLastDidArgData() {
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
			// The separators are appended by hand, so adding a field means adding its own comma
			// line before it.
			ret.append(",");
			ret.append("brandType").append("=");
			ret.append(brandType);
			ret.append(",");
			ret.append("did").append("=");
			ret.append(did);
			ret.append("]");
		} catch (Exception e) {
			// The failure is logged, and the caller receives the text appended before it.
			logger.warn("toString() failed", e);
		}
		return ret.toString();
	}

}
