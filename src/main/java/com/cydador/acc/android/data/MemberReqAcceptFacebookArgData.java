/*
 * Holds request values in public fields set by the caller. toString prints requestId, uid and
 * userOid after the class name and identity hash, leaving out batchKeyItems. If printing fails,
 * the failure is logged and the text built so far is returned.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MemberReqAcceptFacebookArgData implements Serializable {
	private static final long serialVersionUID = 1;
	
	private static final Logger logger = LoggerFactory.getLogger(MemberReqAcceptFacebookArgData.class);

	public Integer batchKeyItems[];

	public String requestId = null;

	public String uid = null;

	public Integer userOid = null;


	public MemberReqAcceptFacebookArgData() {
	}

	public String toString() {
		StringBuilder sb = new StringBuilder();
		try {
			sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");

			sb.append("requestId=");
			sb.append(requestId).append(",");

			sb.append("uid=");
			sb.append(uid).append(",");

			sb.append("userOid=");
			sb.append(userOid);

			sb.append("]");
		}
		catch (Exception ex) {
			logger.warn("toString() failed", ex);
		}
		return sb.toString();
	}
}
