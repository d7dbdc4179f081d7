package com.cydador.acc.android.data;

import com.ralvovo.ama.data.Url;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Argument holder for the second email sign-up form. Unlike the first form, it adds fcm and GeTui
 * tokens and an invite URL, and it drops reqCode and verifyByCode.
 */
public class MemberReqEmailSignUp2ArgData implements Serializable {
	private static final long serialVersionUID = 1;
	
	private static final Logger logger = LoggerFactory.getLogger(MemberReqEmailSignUp2ArgData.class);

	/**
	 * This field is not part of toString().
	 */
	public Integer batchKeyItems[];

	// the email address of the invitation receiver
	public String email = null;

	// password text (unsecure)
	public String password = null;

	// passed in device id
	public String deviceId = null;

	// push service id (Google Cloud Message)
	public String pushServiceId = null;

	// passed in push service id
	public String fcmToken = null;

	// passed in GeTui id
	public String getuiToken = null;

	// override invite target url
	public Url inviteUrl = null;

	// where is filled in at sign up
	public CountryEnum fromCountry = null;

	// the client type (PC/Mobile)
	public ClientTypeEnum clientType = null;

	// kind of client detail, android device, iOS device...,etc
	public ClientDetailTypeEnum clientDetailType = null;


	public MemberReqEmailSignUp2ArgData() {
	}

	/**
	 * Appends the fields in declaration order, except batchKeyItems. If an exception occurs, the
	 * warning is logged and the partial text is returned.
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder();
		try {
			sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");

			sb.append("email=");
			sb.append(email).append(",");

			sb.append("password=");
			sb.append(password == null ? null : "***").append(",");

			sb.append("deviceId=");
			sb.append(deviceId).append(",");

			sb.append("pushServiceId=");
			sb.append(pushServiceId).append(",");

			sb.append("fcmToken=");
			sb.append(fcmToken).append(",");

			sb.append("getuiToken=");
			sb.append(getuiToken).append(",");

			sb.append("inviteUrl=");
			sb.append(inviteUrl).append(",");

			sb.append("fromCountry=");
			sb.append(fromCountry).append(",");

			sb.append("clientType=");
			sb.append(clientType).append(",");

			sb.append("clientDetailType=");
			sb.append(clientDetailType);

			sb.append("]");
		}
		catch (Exception ex) {
			logger.warn("toString() failed", ex);
		}
		return sb.toString();
	}
}
