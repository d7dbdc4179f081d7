/*
 * Holds one UserBlockList row as public fields, with slots for the linked tenant and user records
 * and for the creating user's account and tenant membership. All of these start null except
 * tblName and fileInfoMap. toString prints only the row's own columns.
 */
package com.cydador.acc.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class UserBlockListCoreEbo extends AmaEbo
{
	private static final Logger logger = LoggerFactory.getLogger(UserBlockListCoreEbo.class);

	public UserBlockListPk pk = null;
	/**
	 * Every instance carries the table name "UserBlockList".
	 */
	public String tblName = "UserBlockList";

	public Integer blockOid = null;
	public Integer userOid = null;
	public Integer tenantOid = null;
	public String remark = null;
	public Integer createUserOid = null;
	public java.util.Date createTime = null;

	/**
	 * Starts as an empty HashMap, so entries can be added without a null check.
	 */
	public java.util.Map<String, UploadFileInfo> fileInfoMap = new java.util.HashMap<String, UploadFileInfo>();

	/**
	 * Linked records, each an Ebo field paired with the String app id field that follows it; both
	 * stay null until set.
	 */
	public TenantEbo tenantEbo = null;
	public String tenantAppId = null;
	public UserEbo userEbo = null;
	public String userAppId = null;

	/**
	 * Creator details use the library types Account and TenantMember, together with a uid string;
	 * with no initializer they default to null.
	 */
	public Account createUserEbo;
	public String createUserUid;
	public TenantMember createUserMemberEbo;

	public UserBlockListCoreEbo()
	{
	}

	/**
	 * Prints the class name, '@' and the identity hash in hex, then blockOid through createTime;
	 * linked and creator objects are left out, and on failure a warning is logged and the partial
	 * text is returned.
	 */
	@Override
	public String toString()
	{
		StringBuilder dbgStr = new StringBuilder();

		try
		{
			dbgStr.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));

			dbgStr.append("[");

			dbgStr.append("blockOid=").append(blockOid);

			dbgStr.append(",");

			dbgStr.append("userOid=").append(userOid);

			dbgStr.append(",");

			dbgStr.append("tenantOid=").append(tenantOid);

			dbgStr.append(",");

			dbgStr.append("remark=").append(remark);

			dbgStr.append(",");

			dbgStr.append("createUserOid=").append(createUserOid);

			dbgStr.append(",");

			dbgStr.append("createTime=").append(createTime);

			dbgStr.append("]");
		}
		catch (Exception ex)
		{
			logger.warn("dbgstr failed", ex);
		}

		return dbgStr.toString();
	}
}
