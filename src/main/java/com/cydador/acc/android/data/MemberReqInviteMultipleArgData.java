/*
 * Bundles an inviter oid, a tenant oid and one inviteeEmailText string for an invite call. The
 * fields are public and start null.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MemberReqInviteMultipleArgData implements Serializable {
	private static final long serialVersionUID = 1L;

	private static final Logger logger = LoggerFactory.getLogger(MemberReqInviteMultipleArgData.class);

	public Integer[] batchKeyItems;

	public Integer inviterOid = null;

	public Integer tenantOid = null;

	/**
	 * This is one string, not a list, and nothing here splits it into separate addresses.
	 */
	public String inviteeEmailText = null;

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
			sb.append("tenantOid=");
			sb.append(this.tenantOid);
			sb.append(",");
			sb.append("inviteeEmailText=");
			sb.append(this.inviteeEmailText);
			sb.append("]");
		}
		catch (Exception e) {
			// On failure the text built so far is kept, so the returned string can stop mid-field
			// without its closing bracket.
			logger.warn("toString() failed", e);
		}

		return sb.toString();
	}
}
