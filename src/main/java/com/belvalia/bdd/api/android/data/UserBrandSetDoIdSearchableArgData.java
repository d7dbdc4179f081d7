/*
 * Serializable argument carrying one Boolean flag, doIdSearchable, and an array of UserBrandPk
 * batch keys. The flag is a Boolean, so it can stay null, and toString then prints
 * "doIdSearchable=null". The batch keys are not printed.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserBrandSetDoIdSearchableArgData implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory
			.getLogger(UserBrandSetDoIdSearchableArgData.class);
	public Boolean doIdSearchable = null;
	public UserBrandPk[] batchKeyItems;

	public UserBrandSetDoIdSearchableArgData() {
	}

	public String toString() {
		StringBuilder ret = new StringBuilder();
		try {
			ret.append(getClass().getName());
			ret.append('@').append(
					Integer.toHexString(System.identityHashCode(this)));
			ret.append("[");
			ret.append("doIdSearchable").append("=");
			ret.append(doIdSearchable);
			ret.append("]");
		} catch (Exception e) {
			// The exception is logged at warn level, and the text built so far is returned instead
			// of propagating the error.
			logger.warn("toString() failed", e);
		}
		return ret.toString();
	}

}
