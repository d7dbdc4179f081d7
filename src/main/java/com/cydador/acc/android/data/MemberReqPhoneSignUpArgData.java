/*
 * Carries the arguments of a phone sign-up call: the phone number, device and push ids, a
 * checkExist flag, and the country and client enums. The fields are public and start null, and
 * toString prints them in declaration order except batchKeyItems.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MemberReqPhoneSignUpArgData implements Serializable {
	private static final long serialVersionUID = 1L;

	private static final Logger logger = LoggerFactory.getLogger(MemberReqPhoneSignUpArgData.class);

	public Integer[] batchKeyItems;

	public String phoneNumber = null;

	public String deviceId = null;

	public String pushServiceId = null;

	/**
	 * This is a boxed Boolean, so null, true and false stay distinct, and toString shows null as
	 * "null".
	 */
	public Boolean checkExist = null;

	public CountryEnum fromCountry = null;

	public ClientTypeEnum clientType = null;

	public ClientDetailTypeEnum clientDetailType = null;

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
			sb.append("deviceId=");
			sb.append(this.deviceId);
			sb.append(",");
			sb.append("pushServiceId=");
			sb.append(this.pushServiceId);
			sb.append(",");
			sb.append("checkExist=");
			sb.append(this.checkExist);
			sb.append(",");
			sb.append("fromCountry=");
			sb.append(this.fromCountry);
			sb.append(",");
			sb.append("clientType=");
			sb.append(this.clientType);
			sb.append(",");
			sb.append("clientDetailType=");
			sb.append(this.clientDetailType);
			sb.append("]");
		}
		catch (Exception e) {
			// Catches any Exception from a field's toString or from the builder, logs it, and
			// returns the partial string.
			logger.warn("toString() failed", e);
		}

		return sb.toString();
	}
}
