/*
 * Holds a phone number, a verifyCode and a LoginInfoData for a phone verification step. It has the
 * same shape as the email variant, with phoneNumber in place of email.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MemberReqPhoneVerify2ArgData implements Serializable {
	private static final long serialVersionUID = 1L;

	private static final Logger logger = LoggerFactory.getLogger(MemberReqPhoneVerify2ArgData.class);

	public Integer[] batchKeyItems;

	public String phoneNumber = null;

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

			sb.append("phoneNumber=");
			sb.append(this.phoneNumber);
			sb.append(",");
			sb.append("verifyCode=");
			sb.append(this.verifyCode);
			sb.append(",");
			sb.append("loginInfo=");
			// Delegates to LoginInfoData's toString. If that throws, the catch below keeps the
			// text only up to "loginInfo=".
			sb.append(this.loginInfo);
			sb.append("]");
		}
		catch (Exception e) {
			logger.warn("toString() failed", e);
		}

		return sb.toString();
	}
}
