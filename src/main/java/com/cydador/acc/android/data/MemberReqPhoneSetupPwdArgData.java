/*
 * Holds reqCode, verifyCode and a new password for a password setup step, as public fields that
 * start null. It has the same shape as MemberReqForgotPwdChgPwdArgData.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MemberReqPhoneSetupPwdArgData implements Serializable {
	private static final long serialVersionUID = 1L;

	private static final Logger logger = LoggerFactory.getLogger(MemberReqPhoneSetupPwdArgData.class);

	public Integer[] batchKeyItems;

	public String reqCode = null;

	public String verifyCode = null;

	public String password = null;

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();

		try {
			sb.append(this.getClass().getName())
				.append('@')
				.append(Integer.toHexString(System.identityHashCode(this)))
				.append("[");

			sb.append("reqCode=");
			sb.append(this.reqCode);
			sb.append(",");
			sb.append("verifyCode=");
			sb.append(this.verifyCode);
			sb.append(",");
			// Even an empty password prints "****", since the check is only for null.
			sb.append("password=");
			sb.append(this.password == null ? null : "****");
			sb.append("]");
		}
		catch (Exception e) {
			// Logs the exception and still returns the partial text.
			logger.warn("toString() failed", e);
		}

		return sb.toString();
	}
}
