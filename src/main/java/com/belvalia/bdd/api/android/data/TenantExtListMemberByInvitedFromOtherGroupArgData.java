/*
 * Serializable argument that pairs an invitee group tid with an inviter group tid, plus a keyword,
 * page and pageSize. The inviter tid is declared last, after the paging fields, and toString
 * follows declaration order, so it also prints last, e.g.
 * ...[inviteeGroupTid=a,keyword=null,page=1,pageSize=20,inviterGroupTid=b]. batchKeyItems is not
 * printed.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantExtListMemberByInvitedFromOtherGroupArgData implements Serializable
{
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(TenantExtListMemberByInvitedFromOtherGroupArgData.class);

	public String[]	      batchKeyItems;
	public String /* code */  inviteeGroupTid = null;
	public String            keyword = null;
	public Integer        page = null;
	public Integer        pageSize = null;
	public String /* code */  inviterGroupTid = null;

	public TenantExtListMemberByInvitedFromOtherGroupArgData()
	{
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		try
		{
			sb.append(getClass().getName());
			sb.append('@');
			sb.append(Integer.toHexString(System.identityHashCode(this)));
			sb.append("[");

			sb.append("inviteeGroupTid=");
			sb.append(this.inviteeGroupTid);
			sb.append(",");

			sb.append("keyword=");
			sb.append(this.keyword);
			sb.append(",");

			sb.append("page=");
			sb.append(this.page);
			sb.append(",");

			sb.append("pageSize=");
			sb.append(this.pageSize);
			sb.append(",");

			sb.append("inviterGroupTid=");
			sb.append(this.inviterGroupTid);
			sb.append("]");
		}
		catch (Exception e)
		{
			// Formatting failures are logged at warn level and swallowed, and the partial string
			// is returned.
			logger.warn("toString() failed", e);
		}
		return sb.toString();
	}
}
