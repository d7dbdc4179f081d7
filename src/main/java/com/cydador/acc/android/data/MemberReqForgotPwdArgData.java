/*
 * Holds the arguments of a forgotten-password request: a login id, its LoginTypeEnum and the
 * verifyByCode flag. The fields are public and start null, and toString prints every field except
 * batchKeyItems.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MemberReqForgotPwdArgData implements Serializable {
	private static final long serialVersionUID = 1L;

	private static final Logger logger = LoggerFactory.getLogger(MemberReqForgotPwdArgData.class);

	public Integer[] batchKeyItems;

	public String loginId = null;

	public LoginTypeEnum loginType = null;

	/**
	 * This is a boxed Boolean, so it has three states, and toString prints "null" when it is unset
	 * rather than false.
	 */
	public Boolean verifyByCode = null;

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();

		try {
			sb.append(this.getClass().getName())
				.append('@')
				.append(Integer.toHexString(System.identityHashCode(this)))
				.append("[");

			sb.append("loginId=");
			sb.append(this.loginId);
			sb.append(",");
			sb.append("loginType=");
			sb.append(this.loginType);
			sb.append(",");
			sb.append("verifyByCode=");
			sb.append(this.verifyByCode);
			sb.append("]");
		}
		catch (Exception e) {
			logger.warn("toString() failed", e);
		}

		return sb.toString();
	}
}
