/*
 * Serializable argument holder for listing tenant user roles by tenant oid, user oid and a list of
 * app codes, all null by default. It also carries batchKeyItems, and toString prints the three
 * lookup fields but not the batch keys.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantUserRoleListByTenantUserAppCodesArgData implements Serializable
{
	private static final long serialVersionUID = 1L;

	private static final Logger logger = LoggerFactory.getLogger(TenantUserRoleListByTenantUserAppCodesArgData.class);

	public Integer tenantOid = null;
	public Integer userOid = null;
	public java.util.List<String> appCodes = null;

	/**
	 * Null until assigned, and left out of toString.
	 */
	public Integer[] batchKeyItems;

	public TenantUserRoleListByTenantUserAppCodesArgData()
	{
	}

	/**
	 * Prints the class name, '@' and the identity hash in hex, then tenantOid, userOid and
	 * appCodes; if building fails, a warning is logged and the partial text is returned.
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
