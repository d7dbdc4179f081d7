/*
 * Carries the arguments of an email verification step as public fields that start null, and
 * renders them for logs. Callers set the fields directly, and toString reads them in a fixed order
 * and swallows any Exception.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MemberReqEmailVerify2ArgData implements Serializable {
	private static final long serialVersionUID = 1L;

	private static final Logger logger = LoggerFactory.getLogger(MemberReqEmailVerify2ArgData.class);

	/**
	 * Has no initializer, so it starts null like the other fields, and toString leaves it out.
	 */
	public Integer[] batchKeyItems;

	public String email = null;

	public String verifyCode = null;

	public LoginInfoData loginInfo = null;

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();

		try {
			sb.append(this.getClass().getName())
				.append('@')
				.append(Integer.toHexString(System.identityHashCode(this)))
				.append("[");

			sb.append("email=");
			sb.append(this.email);
			sb.append(",");
			sb.append("verifyCode=");
			sb.append(this.verifyCode);
			sb.append(",");
			sb.append("loginInfo=");
			sb.append(this.loginInfo);
			sb.append("]");
		}
		catch (Exception e) {
			logger.warn("toString() failed", e);
		}

		return sb.toString();
	}
}
