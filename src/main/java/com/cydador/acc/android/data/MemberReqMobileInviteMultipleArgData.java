/*
 * Carries an inviter oid, a tid and a list of addresses for a batch invite, with a toString for
 * logs. The fields are public and start null.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MemberReqMobileInviteMultipleArgData implements Serializable {
	private static final long serialVersionUID = 1L;

	private static final Logger logger = LoggerFactory.getLogger(MemberReqMobileInviteMultipleArgData.class);

	public Integer[] batchKeyItems;

	public Integer inviterOid = null;

	public String tid = null;

	/**
	 * Printed by the list's own toString, which for standard lists looks like [a, b]. A null list
	 * prints "null" and an empty one prints "[]".
	 */
	public List<String> addressList = null;

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();

		try {
			sb.append(this.getClass().getName())
				.append('@')
				.append(Integer.toHexString(System.identityHashCode(this)))
				.append("[");

			sb.append("inviterOid=");
			sb.append(this.inviterOid);
			sb.append(",");
			sb.append("tid=");
			sb.append(this.tid);
			sb.append(",");
			sb.append("addressList=");
			sb.append(this.addressList);
			sb.append("]");
		}
		catch (Exception e) {
			logger.warn("toString() failed", e);
		}

		return sb.toString();
	}
}
