/*
 * Serializable argument holder for creating tenant user roles: a tenant oid, a user oid and a list
 * of app codes, all null by default. It also carries batchKeyItems, and its toString prints the
 * first three fields.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantUserRoleCreateTenantUserRolesArgData implements Serializable
{
	/**
	 * Fixed at 1L, so serialized forms stay readable only while the field layout stays compatible.
	 */
	private static final long serialVersionUID = 1L;

	private static final Logger logger = LoggerFactory.getLogger(TenantUserRoleCreateTenantUserRolesArgData.class);

	public Integer tenantOid = null;
	public Integer userOid = null;
	public List<String> appCodes = null;

	/**
	 * Has no initializer, so it is null until set, and toString leaves it out.
	 */
	public Integer[] batchKeyItems;

	public TenantUserRoleCreateTenantUserRolesArgData()
	{
	}

	/**
	 * Prints the class name, '@' and the identity hash in hex, then tenantOid, userOid and
	 * appCodes; on failure it logs a warning and returns the partial text.
	 */
	@Override
	public String toString()
	{
		StringBuilder strBuf = new StringBuilder();

		try
		{
			strBuf.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
			strBuf.append("[");

			strBuf.append("tenantOid=").append(this.tenantOid);

			strBuf.append(",");

			strBuf.append("userOid=").append(this.userOid);

			strBuf.append(",");

			strBuf.append("appCodes=").append(this.appCodes);

			strBuf.append("]");
		}
		catch (Exception ex)
		{
			logger.warn("toString() failed", ex);
		}

		return strBuf.toString();
	}
}
