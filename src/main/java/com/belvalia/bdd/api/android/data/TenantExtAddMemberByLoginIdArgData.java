/*
 * Carries the arguments of a request that adds members to a tenant by login id: the tenant tid, a
 * user type and a list of login ids, all in one serializable object with public fields that start
 * as null. toString lists those three fields in order after the class name and identity hash,
 * leaves out batchKeyItems, and prints unset fields as "null".
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantExtAddMemberByLoginIdArgData implements Serializable
{
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(TenantExtAddMemberByLoginIdArgData.class);

	public String[]	      batchKeyItems;
	public String /* code */  tenantTid = null;
	public TenantUserTypeEnum userType = null;
	public List<String> /* login id */uidList = null;

	public TenantExtAddMemberByLoginIdArgData()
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

			sb.append("tenantTid=");
			sb.append(this.tenantTid);
			sb.append(",");

			sb.append("userType=");
			sb.append(this.userType);
			sb.append(",");

			sb.append("uidList=");
			sb.append(this.uidList);
			sb.append("]");
		}
		catch (Exception e)
		{
			// If an element's toString throws, the exception is only logged as a warning and the
			// partly built text is still returned.
			logger.warn("toString() failed", e);
		}
		return sb.toString();
	}
}
