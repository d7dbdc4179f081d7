/*
 * Serializable argument with a brandType and an array of UserExtPk batch keys in public fields.
 * toString prints the class name, identity hash and brandType only, for example
 * "[brandType=null]".
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserExtAddAllToBizGroupArgData implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory
			.getLogger(UserExtAddAllToBizGroupArgData.class);
	public BrandTypeEnum brandType = null;
	public UserExtPk[] batchKeyItems;

	public UserExtAddAllToBizGroupArgData() {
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
			ret.append("]");
		} catch (Exception e) {
			// The exception is logged at warn level, and whatever text was appended before it is
			// returned.
			logger.warn("toString() failed", e);
		}
		return ret.toString();
	}

}
