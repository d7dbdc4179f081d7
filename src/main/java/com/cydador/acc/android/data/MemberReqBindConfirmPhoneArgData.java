/*
 * Holds reqCode, verifyCode and clientDetailType in public fields set by the caller, with
 * batchKeyItems left out of the printed form. toString lists the three fields in declaration order
 * after the class name and identity hash. A failure while printing is logged, and the partial text
 * is returned.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MemberReqBindConfirmPhoneArgData implements Serializable {
	private static final long serialVersionUID = 1;
	
	private static final Logger logger = LoggerFactory.getLogger(MemberReqBindConfirmPhoneArgData.class);

	public Integer batchKeyItems[];

	// confirmation request code
	public String reqCode = null;

	// will be got while create tenant user map succeeded
	public String verifyCode = null;

	public ClientDetailTypeEnum clientDetailType = null;


	public MemberReqBindConfirmPhoneArgData() {
	}

	public String toString() {
		StringBuilder sb = new StringBuilder();
		try {
			sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");

			sb.append("reqCode=");
			sb.append(reqCode).append(",");

			sb.append("verifyCode=");
			sb.append(verifyCode).append(",");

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
