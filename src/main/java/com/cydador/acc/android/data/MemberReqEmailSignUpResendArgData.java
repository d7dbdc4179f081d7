/*
 * Holds email, reqCode and verifyByCode in public fields set by the caller, with batchKeyItems
 * left out of the printed form. toString lists the three fields after the class name and identity
 * hash, and a null field prints as null. If printing fails, the failure is logged and the text
 * built so far is returned.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MemberReqEmailSignUpResendArgData implements Serializable {
	private static final long serialVersionUID = 1;
	
	private static final Logger logger = LoggerFactory.getLogger(MemberReqEmailSignUpResendArgData.class);

	public Integer batchKeyItems[];

	// the email address of the invitation receiver
	public String email = null;

	// request code for resend
	public String reqCode = null;

	// call up mobile number verify page?
	public Boolean verifyByCode = null;


	public MemberReqEmailSignUpResendArgData() {
	}

	public String toString() {
		StringBuilder sb = new StringBuilder();
		try {
			sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");

			sb.append("email=");
			sb.append(email).append(",");

			sb.append("reqCode=");
			sb.append(reqCode).append(",");

			sb.append("verifyByCode=");
			// Last field, appended without a comma so the closing bracket follows directly.
			sb.append(verifyByCode);

			sb.append("]");
		}
		catch (Exception ex) {
			logger.warn("toString() failed", ex);
		}
		return sb.toString();
	}
}
