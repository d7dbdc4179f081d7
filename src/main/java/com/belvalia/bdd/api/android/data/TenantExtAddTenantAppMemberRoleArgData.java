/*
 * Bundles a tenant tid, an app code, a role code and a list of user oids as one serializable
 * argument object, whose public fields are set directly after the no-argument constructor.
 * toString writes them in that order inside brackets after the class name and identity hash, and
 * batchKeyItems is left out of the output.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantExtAddTenantAppMemberRoleArgData implements Serializable
{
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(TenantExtAddTenantAppMemberRoleArgData.class);

	public String[]	      batchKeyItems;
	public String /* code */  tid = null;
	public String /* code */  appCode = null;
	public String /* code */  roleCode = null;
	public List<Integer>  userOids = null;

	public TenantExtAddTenantAppMemberRoleArgData()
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

			sb.append("roleCode=");
			sb.append(this.roleCode);
			sb.append(",");

			sb.append("userOids=");
			sb.append(this.userOids);
			sb.append("]");
		}
		catch (Exception e)
		{
			// Errors raised while formatting, such as from an element of userOids, are logged and
			// do not leave toString.
			logger.warn("toString() failed", e);
		}
		return sb.toString();
	}
}
