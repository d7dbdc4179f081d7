/*
 * Serializable argument holder carrying a token and a begTime/endTime pair of Long values;
 * toString prints those three fields but not batchKeyItems.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserExtGenICalByTokenArgData implements Serializable {
	private static final long serialVersionUID = 1L;

	private static final Logger logger = LoggerFactory.getLogger(UserExtGenICalByTokenArgData.class);

	public UserExtPk[] batchKeyItems;

	public String token = null;

	/**
	 * Boxed Long, so null means the bound was not set, and toString prints it as the word null.
	 */
	public Long begTime = null;

	public Long endTime = null;

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		try {
			builder.append(this.getClass().getName());
			builder.append("@").append(Integer.toHexString(System.identityHashCode(this)));
			builder.append("[");
			builder.append("token=");
			builder.append(token);
			builder.append(",");
			builder.append("begTime=");
			builder.append(begTime);
			builder.append(",");
			builder.append("endTime=");
			builder.append(endTime);
			builder.append("]");
		} catch (Exception e) {
			// The text appended before the failure is still returned.
			logger.warn("toString() failed", e);
		}
		return builder.toString();
	}
}
