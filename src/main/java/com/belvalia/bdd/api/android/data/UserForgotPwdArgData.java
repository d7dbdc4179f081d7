/*
 * Serializable argument holder carrying a loginId, its LoginTypeEnum and a verifyByCode flag;
 * toString prints those three and omits the Integer[] batchKeyItems.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserForgotPwdArgData implements Serializable {
	private static final long serialVersionUID = 1L;

	private static final Logger logger = LoggerFactory.getLogger(UserForgotPwdArgData.class);

	public Integer[] batchKeyItems;

	public String loginId = null;

	public LoginTypeEnum loginType = null;

	/**
	 * Boxed Boolean that is true, false, or null when unset.
	 */
	public Boolean verifyByCode = null;

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		try {
			builder.append(this.getClass().getName());
			builder.append("@").append(Integer.toHexString(System.identityHashCode(this)));
			builder.append("[");
			builder.append("loginId=");
			builder.append(loginId);
			builder.append(",");
			builder.append("loginType=");
			builder.append(loginType);
			builder.append(",");
			builder.append("verifyByCode=");
			builder.append(verifyByCode);
			// Example output with loginType unset: [loginId=a,loginType=null,verifyByCode=true].
			builder.append("]");
		} catch (Exception e) {
			logger.warn("toString() failed", e);
		}
		return builder.toString();
	}
}
