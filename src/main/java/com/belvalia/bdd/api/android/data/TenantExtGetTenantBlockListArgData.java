/*
 * Same shape as TenantExtGetGroupBlockListArgData: a tid with boxed page and pageSize values that
 * stay null unless set, serializable as a unit. toString emits tid, page and pageSize in brackets
 * after the class name and identity hash, and leaves out batchKeyItems.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantExtGetTenantBlockListArgData implements Serializable
{
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(TenantExtGetTenantBlockListArgData.class);

	public String[]	      batchKeyItems;
	public String /* code */  tid = null;
	public Integer        page = null;
	public Integer        pageSize = null;

	public TenantExtGetTenantBlockListArgData()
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
			// The exception is only logged, and whatever had been appended is returned.
			logger.warn("toString() failed", e);
		}
		return sb.toString();
	}
}
