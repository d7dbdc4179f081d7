/*
 * Holds the phone number, deviceId and pushServiceId sent with a phone-number login, as public
 * fields that start null. toString writes all three after the class name and identity hash, and it
 * does not print batchKeyItems.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MemberReqPhoneNumberLoginArgData implements Serializable {
	private static final long serialVersionUID = 1L;

	private static final Logger logger = LoggerFactory.getLogger(MemberReqPhoneNumberLoginArgData.class);

	public Integer[] batchKeyItems;

	public String phoneNumber = null;

	public String deviceId = null;

	public String pushServiceId = null;

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();

		try {
			// The identity hash, not hashCode, tags the instance, so two objects with equal fields
			// still print differently.
			sb.append(this.getClass().getName())
				.append('@')
				.append(Integer.toHexString(System.identityHashCode(this)))
				.append("[");

			sb.append("phoneNumber=");
			sb.append(this.phoneNumber);
			sb.append(",");
			sb.append("deviceId=");
			sb.append(this.deviceId);
			sb.append(",");
			sb.append("pushServiceId=");
			sb.append(this.pushServiceId);
			sb.append("]");
		}
		catch (Exception e) {
			logger.warn("toString() failed", e);
		}

		return sb.toString();
	}
}
