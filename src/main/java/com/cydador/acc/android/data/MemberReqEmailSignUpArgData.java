package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Argument holder for email sign-up. It carries reqCode and verifyByCode, which the second form
 * does not have.
 */
public class MemberReqEmailSignUpArgData implements Serializable {
	private static final long serialVersionUID = 1;
	
	private static final Logger logger = LoggerFactory.getLogger(MemberReqEmailSignUpArgData.class);

	public Integer batchKeyItems[];

	// the email address of the invitation receiver
	public String email = null;

	// password text (unsecure)
	public String password = null;

	// passed in device id
	public String deviceId = null;

	// push service id (Google Cloud Message)
	public String pushServiceId = null;

	// where is filled in at sign up
	public CountryEnum fromCountry = null;

	// request code for confirmation
	public String reqCode = null;

	// the client type (PC/Mobile)
	public ClientTypeEnum clientType = null;

	// call up mobile number verify page?
	public Boolean verifyByCode = null;

	// kind of client detail, android device, iOS device...,etc
	public ClientDetailTypeEnum clientDetailType = null;


	public MemberReqEmailSignUpArgData() {
	}

	/**
	 * Appends every field except batchKeyItems. If an exception occurs, the warning is logged and
	 * the text built so far is returned.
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

			sb.append("fromCountry=");
			sb.append(fromCountry).append(",");

			sb.append("reqCode=");
			sb.append(reqCode).append(",");

			sb.append("clientType=");
			sb.append(clientType).append(",");

			sb.append("verifyByCode=");
			sb.append(verifyByCode).append(",");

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
