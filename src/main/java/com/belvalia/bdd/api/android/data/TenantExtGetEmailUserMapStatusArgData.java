/*
 * Serializable argument with a group tid and two separate string lists, emails and names, all
 * public and null until set. Nothing in the class ties the two lists' lengths or order together.
 * toString prints groupTid, emails and names after the class name and identity hash, and
 * batchKeyItems is omitted.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantExtGetEmailUserMapStatusArgData implements Serializable
{
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(TenantExtGetEmailUserMapStatusArgData.class);

	public String[]	      batchKeyItems;
	public String /* code */  groupTid = null;
	public List<String>      emails = null;
	public List<String>      names = null;

	public TenantExtGetEmailUserMapStatusArgData()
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

			sb.append("groupTid=");
			sb.append(this.groupTid);
			sb.append(",");

			sb.append("emails=");
			sb.append(this.emails);
			sb.append(",");

			sb.append("names=");
			sb.append(this.names);
			sb.append("]");
		}
		catch (Exception e)
		{
			// Exceptions during formatting are logged as warnings, and the text built so far is
			// returned.
			logger.warn("toString() failed", e);
		}
		return sb.toString();
	}
}
