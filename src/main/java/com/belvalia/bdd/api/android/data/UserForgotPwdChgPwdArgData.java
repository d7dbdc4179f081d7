/*
 * Serializable argument holder carrying a reqCode, a verifyCode and a new password; toString
 * prints reqCode as it is and masks the other two.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserForgotPwdChgPwdArgData implements Serializable {
	private static final long serialVersionUID = 1L;

	private static final Logger logger = LoggerFactory.getLogger(UserForgotPwdChgPwdArgData.class);

	public Integer[] batchKeyItems;

	public String reqCode = null;

	public String verifyCode = null;

	public String password = null;

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		try {
			builder.append(this.getClass().getName());
			builder.append("@").append(Integer.toHexString(System.identityHashCode(this)));
			builder.append("[");
			builder.append("reqCode=");
			builder.append(reqCode);
			builder.append(",");
			builder.append("verifyCode=");
			// The conditional has type String, so a null verifyCode appends the word null, and any
			// other value, even an empty one, appends ***.
			builder.append(verifyCode == null ? null : "***");
			builder.append(",");
			builder.append("password=");
			// Masked the same way as verifyCode above.
			builder.append(password == null ? null : "***");
			builder.append("]");
		} catch (Exception e) {
			logger.warn("toString() failed", e);
		}
		return builder.toString();
	}
}
