/*
 * Carries the full set of arguments for a phone sign-up step: the phone number, device and push
 * ids, two token strings, an invite Url, and the country and client enums. Every field is public
 * and starts null. toString writes them in declaration order, each through its own toString, so a
 * null inviteUrl or a null enum prints "null".
 */
package com.cydador.acc.android.data;

import com.ralvovo.ama.data.Url;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MemberReqPhoneSignUp2ArgData implements Serializable {
	private static final long serialVersionUID = 1L;

	private static final Logger logger = LoggerFactory.getLogger(MemberReqPhoneSignUp2ArgData.class);

	public Integer[] batchKeyItems;

	public String phoneNumber = null;

	public String deviceId = null;

	public String pushServiceId = null;

	public String fcmToken = null;

	public String getuiToken = null;

	/**
	 * Printed through Url's toString. Java serialization of this object fails unless the Url value
	 * held here is itself serializable.
	 */
	public Url inviteUrl = null;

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
			sb.append("fcmToken=");
			sb.append(this.fcmToken);
			sb.append(",");
			sb.append("getuiToken=");
			sb.append(this.getuiToken);
			sb.append(",");
			sb.append("inviteUrl=");
			sb.append(this.inviteUrl);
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
			// Logs at warn level and still returns the text built so far.
			logger.warn("toString() failed", e);
		}

		return sb.toString();
	}
}
