/*
 * Serializable argument that names one tenant tid, one app code and an enableApp flag, the same
 * shape as TenantExtEnableAppsArgData but with a single code in place of the list. All three are
 * boxed and default to null. toString prints them in that order and skips batchKeyItems.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantExtEnableTenantAppArgData implements Serializable
{
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(TenantExtEnableTenantAppArgData.class);

	public String[]	      batchKeyItems;
	public String /* code */  tid = null;
	public String /* code */  appCode = null;
	public Boolean            enableApp = null;

	public TenantExtEnableTenantAppArgData()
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

			sb.append("appCode=");
			sb.append(this.appCode);
			sb.append(",");

			sb.append("enableApp=");
			sb.append(this.enableApp);
			sb.append("]");
		}
		catch (Exception e)
		{
			// The exception is logged and swallowed, so formatting errors do not leave toString.
			logger.warn("toString() failed", e);
		}
		return sb.toString();
	}
}
