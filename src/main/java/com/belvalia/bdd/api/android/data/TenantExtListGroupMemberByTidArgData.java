/*
 * Serializable argument for listing group members by tid, filtered by a GroupMemberStateEnum state
 * and a keyword, with page and pageSize. Every field is a nullable reference, so an unset state or
 * keyword is carried as null rather than as a default value. toString prints tid, state, keyword,
 * page and pageSize in declaration order and omits batchKeyItems.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantExtListGroupMemberByTidArgData implements Serializable
{
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(TenantExtListGroupMemberByTidArgData.class);

	public String[]	             batchKeyItems;
	public String /* code */         tid = null;
	public GroupMemberStateEnum  state = null;
	public String                keyword = null;
	public Integer               page = null;
	public Integer               pageSize = null;

	public TenantExtListGroupMemberByTidArgData()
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

			sb.append("tid=");
			sb.append(this.tid);
			sb.append(",");

			sb.append("state=");
			sb.append(this.state);
			sb.append(",");

			sb.append("keyword=");
			sb.append(this.keyword);
			sb.append(",");

			sb.append("page=");
			sb.append(this.page);
			sb.append(",");

			sb.append("pageSize=");
			sb.append(this.pageSize);
			sb.append("]");
		}
		catch (Exception e)
		{
			// Errors while formatting are logged as warnings and not rethrown, and the partial
			// text is returned.
			logger.warn("toString() failed", e);
		}
		return sb.toString();
	}
}
