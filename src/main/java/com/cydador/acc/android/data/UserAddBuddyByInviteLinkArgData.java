/*
 * Serializable argument holder for adding a buddy, carrying the buddy uid, a did value and the
 * byInviteLink flag, all null by default. It also carries batchKeyItems, and its toString prints
 * the three named fields.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserAddBuddyByInviteLinkArgData implements Serializable
{
	private static final long serialVersionUID = 1L;

	private static final Logger logger = LoggerFactory.getLogger(UserAddBuddyByInviteLinkArgData.class);

	public String buddyUid = null;
	public String did = null;
	public Boolean byInviteLink = null;

	/**
	 * Null until assigned, and left out of toString.
	 */
	public Integer[] batchKeyItems;

	public UserAddBuddyByInviteLinkArgData()
	{
	}

	/**
	 * Prints the class name, '@' and the identity hash in hex, then buddyUid, did and
	 * byInviteLink; if building fails, a warning is logged and the partial text is returned.
	 */
	@Override
	public String toString()
	{
		StringBuilder strBuf = new StringBuilder();

		try
		{
			strBuf.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
			strBuf.append("[");

			strBuf.append("buddyUid=").append(this.buddyUid);

			strBuf.append(",");

			strBuf.append("did=").append(this.did);

			strBuf.append(",");

			strBuf.append("byInviteLink=").append(this.byInviteLink);

			strBuf.append("]");
		}
		catch (Exception ex)
		{
			logger.warn("toString() failed", ex);
		}

		return strBuf.toString();
	}
}
