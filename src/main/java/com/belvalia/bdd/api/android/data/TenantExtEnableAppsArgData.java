/*
 * Serializable argument that holds one tenant tid, a list of app codes and a single enableApp
 * flag, which is one value for the whole list. All fields default to null. toString prints tid,
 * appCodeList and enableApp in that order and does not include batchKeyItems.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantExtEnableAppsArgData implements Serializable
{
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(TenantExtEnableAppsArgData.class);

	public String[]	      batchKeyItems;
	public String /* code */  tid = null;
	public List<String> /* code */appCodeList = null;
	public Boolean            enableApp = null;

	public TenantExtEnableAppsArgData()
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

			sb.append("appCodeList=");
			sb.append(this.appCodeList);
			sb.append(",");

			sb.append("enableApp=");
			sb.append(this.enableApp);
			sb.append("]");
		}
		catch (Exception e)
		{
			// Failures are logged at warn level, and the partial text is returned.
			logger.warn("toString() failed", e);
		}
		return sb.toString();
	}
}
