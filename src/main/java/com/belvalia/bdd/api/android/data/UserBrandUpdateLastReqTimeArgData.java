/*
 * Serializable argument with a nullable Integer interval and an array of UserBrandPk batch keys,
 * both public. toString shows only interval, for example "[interval=30]", or "null" when it is
 * unset.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserBrandUpdateLastReqTimeArgData implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory
			.getLogger(UserBrandUpdateLastReqTimeArgData.class);
	public Integer interval = null;
	public UserBrandPk[] batchKeyItems;

	public UserBrandUpdateLastReqTimeArgData() {
	}

	public String toString() {
		StringBuilder ret = new StringBuilder();
		try {
			ret.append(getClass().getName());
			ret.append('@').append(
					Integer.toHexString(System.identityHashCode(this)));
			ret.append("[");
			ret.append("interval").append("=");
			ret.append(interval);
			ret.append("]");
		} catch (Exception e) {
			// The exception is logged at warn level, and the partial output is returned instead.
			logger.warn("toString() failed", e);
		}
		return ret.toString();
	}

}
