/*
 * Serializable argument that pairs one user oid with a tenant tid, an app code and a role code,
 * plus page and pageSize values. All fields are public boxed types that default to null, so an
 * unset page or pageSize can be told apart from zero. toString prints the six fields after the
 * class name and identity hash and omits batchKeyItems.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantExtChangeTenantAppMemberRoleArgData implements Serializable
{
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(TenantExtChangeTenantAppMemberRoleArgData.class);

	public String[]	      batchKeyItems;
	public String /* code */  tid = null;
	public String /* code */  appCode = null;
	public String /* code */  roleCode = null;
	public Integer        userOid = null;
	public Integer        page = null;
	public Integer        pageSize = null;

	public TenantExtChangeTenantAppMemberRoleArgData()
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

			sb.append("userOid=");
			sb.append(this.userOid);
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
			// The failure is logged, and control falls through to return whatever had been
			// appended.
			logger.warn("toString() failed", e);
		}
		return sb.toString();
	}
}
