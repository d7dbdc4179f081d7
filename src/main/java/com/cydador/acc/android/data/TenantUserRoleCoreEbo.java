/*
 * Holds one TenantUserRole row as public fields, with slots for linked records, and prints its own
 * columns for debugging. The oid, code, flag and time fields are the row's columns. Each linked
 * record has an Ebo field and a matching String app id field, and these stay null until a caller
 * fills them. toString prints only the row's own columns.
 */
package com.cydador.acc.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class TenantUserRoleCoreEbo extends AmaEbo
{
	/**
	 * Used only by toString to report a failure while building the text.
	 */
	private static final Logger logger = LoggerFactory.getLogger(TenantUserRoleCoreEbo.class);

	public TenantUserRolePk pk = null;
	/**
	 * Every instance carries the table name "TenantUserRole".
	 */
	public String tblName = "TenantUserRole";

	public Integer userRoleOid = null;
	public Integer userMapOid = null;
	public Integer appMapOid = null;
	public Integer tenantOid = null;
	public Integer userOid = null;
	public String appCode = null;
	public String roleCode = null;
	public String name = null;
	public String mwebRoleCode = null;
	public Boolean managedApp = null;
	public Boolean inUse = null;
	public java.util.Date createTime = null;
	public java.util.Date updateTime = null;
    public Boolean noRole = null;

	/**
	 * Starts as an empty HashMap rather than null, so entries can be added without a null check.
	 */
	public java.util.Map<String, UploadFileInfo> fileInfoMap = new java.util.HashMap<String, UploadFileInfo>();

	/**
	 * Linked records start here; every Ebo field is paired with the String app id field that
	 * follows it.
	 */
	public TenantAppMapEbo appMapEbo = null;
	public String appMapAppId = null;
	/**
	 * mgmtRoleEbo and appRoleEbo share the type AppRoleEbo but are two separate role links.
	 */
	public AppRoleEbo mgmtRoleEbo = null;
	public String mgmtRoleAppId = null;
	public AppRoleEbo appRoleEbo = null;
	public String appRoleAppId = null;
	public AppEbo appEbo = null;
	public String appAppId = null;
	public TenantEbo tenantEbo = null;
	public String tenantAppId = null;
	public TenantUserMapEbo userMapEbo = null;
	public String userMapAppId = null;
	public UserEbo userEbo = null;
	public String userAppId = null;

	public TenantUserRoleCoreEbo()
	{
	}

	/**
	 * Prints the class name, '@' and the identity hash in hex, then name=value pairs for the row's
	 * columns in declaration order; null values print as "null". pk, tblName, fileInfoMap and the
	 * linked records are left out, so printing never walks into other objects.
	 */
	@Override
	public String toString()
	{
		StringBuilder dbgStr = new StringBuilder();

		try
		{
			dbgStr.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));

			dbgStr.append("[");

            dbgStr.append("userRoleOid=").append(userRoleOid);

            dbgStr.append(",");

            dbgStr.append("userMapOid=").append(userMapOid);

            dbgStr.append(",");

            dbgStr.append("appMapOid=").append(appMapOid);

            dbgStr.append(",");

            dbgStr.append("tenantOid=").append(tenantOid);

            dbgStr.append(",");

            dbgStr.append("userOid=").append(userOid);

            dbgStr.append(",");

            dbgStr.append("appCode=").append(appCode);

            dbgStr.append(",");

            dbgStr.append("roleCode=").append(roleCode);

            dbgStr.append(",");

            dbgStr.append("name=").append(name);

            dbgStr.append(",");

            dbgStr.append("mwebRoleCode=").append(mwebRoleCode);

            dbgStr.append(",");

            dbgStr.append("managedApp=").append(managedApp);

            dbgStr.append(",");

            dbgStr.append("inUse=").append(inUse);

            dbgStr.append(",");

            dbgStr.append("createTime=").append(createTime);

            dbgStr.append(",");

            dbgStr.append("updateTime=").append(updateTime);

            dbgStr.append(",");

            dbgStr.append("noRole=").append(noRole);

			dbgStr.append("]");
		}
		catch (Exception ex)
		{
			// On any failure, the warning is logged and the text built so far is returned instead
			// of an exception.
			logger.warn("dbgstr failed", ex);
		}

		return dbgStr.toString();
	}
}
