/*
 * Serializable argument holder for listing tenant user roles by tenant oid and a list of app
 * codes, both null by default. It also carries batchKeyItems, and toString prints only the tenant
 * oid and the app codes.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantUserRoleListByTenantRoleCodesArgData implements Serializable
{
	private static final long serialVersionUID = 1L;

	private static final Logger logger = LoggerFactory.getLogger(TenantUserRoleListByTenantRoleCodesArgData.class);

	public Integer tenantOid = null;
	public java.util.List<String> appCodes = null;

	/**
	 * Null until assigned, and left out of toString.
	 */
	public Integer[] batchKeyItems;

	public TenantUserRoleListByTenantRoleCodesArgData()
	{
	}

	/**
	 * Same format as the other argument holders: class name, '@', identity hash in hex, then
	 * bracketed fields; if building fails, a warning is logged and the partial text is returned.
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
