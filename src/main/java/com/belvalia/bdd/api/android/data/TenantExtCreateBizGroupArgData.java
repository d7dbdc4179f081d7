/*
 * Collects what a create-business-group request needs: the tenant name, the owner uid, a user type
 * and a list of login ids, in one serializable object with public fields that start as null.
 * toString lists the four fields in that order between brackets after the class name and identity
 * hash, and batchKeyItems is not printed.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantExtCreateBizGroupArgData implements Serializable
{
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(TenantExtCreateBizGroupArgData.class);

	public String[]	      batchKeyItems;
	public String             tenantName = null;
	public String             ownerUid = null;
	public TenantUserTypeEnum userType = null;
	public List<String>       loginIdList = null;

	public TenantExtCreateBizGroupArgData()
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

			sb.append("tenantName=");
			sb.append(this.tenantName);
			sb.append(",");

			sb.append("ownerUid=");
			sb.append(this.ownerUid);
			sb.append(",");

			sb.append("userType=");
			sb.append(this.userType);
			sb.append(",");

			sb.append("loginIdList=");
			sb.append(this.loginIdList);
			sb.append("]");
		}
		catch (Exception e)
		{
			// Logging here keeps toString from throwing, and the partial string is returned.
			logger.warn("toString() failed", e);
		}
		return sb.toString();
	}
}
