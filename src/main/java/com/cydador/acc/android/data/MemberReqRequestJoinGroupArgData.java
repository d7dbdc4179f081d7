/*
 * Holds the tenant oid, user oid and user nickname for a join-group request, as public fields that
 * start null, with a toString for logging.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MemberReqRequestJoinGroupArgData implements Serializable {
	private static final long serialVersionUID = 1L;

	private static final Logger logger = LoggerFactory.getLogger(MemberReqRequestJoinGroupArgData.class);

	public Integer[] batchKeyItems;

	/**
	 * This is a boxed Integer, so an unset id stays null and prints "null" rather than 0.
	 */
	public Integer tenantOid = null;

	public Integer userOid = null;

	public String userNickName = null;

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();

		try {
			sb.append(this.getClass().getName())
				.append('@')
				.append(Integer.toHexString(System.identityHashCode(this)))
				.append("[");

			sb.append("tenantOid=");
			sb.append(this.tenantOid);
			sb.append(",");
			sb.append("userOid=");
			sb.append(this.userOid);
			sb.append(",");
			sb.append("userNickName=");
			sb.append(this.userNickName);
			sb.append("]");
		}
		catch (Exception e) {
			// The warning carries the exception, and the caller still gets the partial text.
			logger.warn("toString() failed", e);
		}

		return sb.toString();
	}
}
