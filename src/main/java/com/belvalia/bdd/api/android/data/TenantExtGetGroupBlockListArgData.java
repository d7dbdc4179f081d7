/*
 * Serializable argument with a tid and page and pageSize values for a paged block-list request.
 * The paging values are boxed Integers that stay null when unset, so they are not confused with
 * zero. toString prints tid, page and pageSize in that order and omits batchKeyItems.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantExtGetGroupBlockListArgData implements Serializable
{
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(TenantExtGetGroupBlockListArgData.class);

	public String[]	      batchKeyItems;
	public String /* code */  tid = null;
	public Integer        page = null;
	public Integer        pageSize = null;

	public TenantExtGetGroupBlockListArgData()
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

			sb.append("page=");
			sb.append(this.page);
			sb.append(",");

			sb.append("pageSize=");
			sb.append(this.pageSize);
			sb.append("]");
		}
		catch (Exception e)
		{
			// The exception is logged at warn level and swallowed, and the partial text is
			// returned.
			logger.warn("toString() failed", e);
		}
		return sb.toString();
	}
}
