/*
 * Serializable argument with a brandType, a nullable Boolean copyAttrFromAccUser and an array of
 * UserBrandPk batch keys, all public and null by default. toString lists brandType then
 * copyAttrFromAccUser, for example "[brandType=null,copyAttrFromAccUser=true]".
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserBrandSyncAllToUserExtArgData implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory
			.getLogger(UserBrandSyncAllToUserExtArgData.class);
	public BrandTypeEnum brandType = null;
	/**
	 * Boxed Boolean, so it can be null as well as true or false, and toString prints "null" for
	 * the unset case.
	 */
	public Boolean copyAttrFromAccUser = null;
	public UserBrandPk[] batchKeyItems;

	public UserBrandSyncAllToUserExtArgData() {
	}

	public String toString() {
		StringBuilder ret = new StringBuilder();
		try {
			ret.append(getClass().getName());
			ret.append('@').append(
					Integer.toHexString(System.identityHashCode(this)));
			ret.append("[");
			ret.append("brandType").append("=");
			ret.append(brandType);
			ret.append(",");
			ret.append("copyAttrFromAccUser").append("=");
			ret.append(copyAttrFromAccUser);
			ret.append("]");
		} catch (Exception e) {
			// The exception is logged, and the partially built text is returned.
			logger.warn("toString() failed", e);
		}
		return ret.toString();
	}

}
