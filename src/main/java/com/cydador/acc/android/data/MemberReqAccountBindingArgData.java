package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * bind an account from different login type (like FB and GMail)
 */
public class MemberReqAccountBindingArgData implements Serializable {
	/**
	 * Fixed at 1. Changing the field set without changing this can make older serialized forms
	 * unreadable, or read them with missing fields.
	 */
	private static final long serialVersionUID = 1;
	
	private static final Logger logger = LoggerFactory.getLogger(MemberReqAccountBindingArgData.class);

	public Integer batchKeyItems[];

	// login Type (FB, Yahoo...)
	public LoginTypeEnum bindType = null;

	// login with State login ID
	public String loginId = null;

	// StateLogin password
	public String password = null;

	// use this if bind FB
	public String accessToken = null;


	// FB UID
	public String identity = null;

	// does the mobile number already verify by code at sign up time?
	public Boolean verifyByCode = null;

	/**
	 * The client detail type of the caller, which is also sent in the other request argument
	 * classes.
	 */
	public ClientDetailTypeEnum clientDetailType = null;


	public MemberReqAccountBindingArgData() {
	}

	/**
	 * Prints every field except batchKeyItems, in declaration order, with the values of password
	 * and accessToken masked. A failure is logged and the
	 * text built so far is returned.
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder();
		try {
			sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");

			sb.append("bindType=");
			sb.append(bindType).append(",");

			sb.append("loginId=");
			sb.append(loginId).append(",");

			sb.append("password=");
			sb.append(password == null ? null : "***").append(",");

			sb.append("accessToken=");
			sb.append(accessToken == null ? null : "***").append(",");

			sb.append("identity=");
			sb.append(identity).append(",");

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
