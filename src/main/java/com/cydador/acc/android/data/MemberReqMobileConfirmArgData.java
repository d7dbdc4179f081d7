/*
 * Carries reqCode and verifyCode plus the caller's fromIp, timeZone and locale for a confirmation
 * call. All five are public, start null, and appear in toString in declaration order.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MemberReqMobileConfirmArgData implements Serializable {
	private static final long serialVersionUID = 1L;

	private static final Logger logger = LoggerFactory.getLogger(MemberReqMobileConfirmArgData.class);

	public Integer[] batchKeyItems;

	public String reqCode = null;

	public String verifyCode = null;

	public String fromIp = null;

	/**
	 * This is a plain String, and no zone format is checked here.
	 */
	public String timeZone = null;

	/**
	 * Printed through the enum's own toString; a null locale shows as "null".
	 */
	public LocaleEnum locale = null;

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
			sb.append("fromIp=");
			sb.append(this.fromIp);
			sb.append(",");
			sb.append("timeZone=");
			sb.append(this.timeZone);
			sb.append(",");
			sb.append("locale=");
			sb.append(this.locale);
			sb.append("]");
		}
		catch (Exception e) {
			logger.warn("toString() failed", e);
		}

		return sb.toString();
	}
}
