/*
 * Holds one LonelyUserNotif table row as public mutable fields, alongside records for the creating
 * and updating users and a list of localized texts. toString renders only the scalar column fields
 * for logging. The key, table name, file map and related objects are left out of that output.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class LonelyUserNotifCoreEbo extends AmaEbo {
	private static final Logger logger = LoggerFactory.getLogger(LonelyUserNotifCoreEbo.class);
	public LonelyUserNotifPk pk = null;
	public String tblName = "LonelyUserNotif";
	public Integer notifOid = null;
	public Integer days = null;
	public BrandTypeEnum brandType = null;
	public String content = null;
	public Boolean enable = null;
	public Date createTime = null;
	public Date updateTime = null;
	public Integer createUserOid = null;
	public Integer updateUserOid = null;

	/**
	 * Starts as an empty HashMap rather than null, so entries can be put without a null check.
	 */
	public Map<String, com.ralvovo.ama.data.UploadFileInfo> fileInfoMap = new HashMap<String, com.ralvovo.ama.data.UploadFileInfo>();

	public Account createUserEbo;
	public TenantMember createUserMemberEbo;
	public String createUserUid;
	public Account updateUserEbo;
	public TenantMember updateUserMemberEbo;
	public String updateUserUid;
	public List<LonelyUserNotifL10NEbo> lonelyUserNotifL10NList;

	@Override
	public String toString()
	{
		StringBuilder strbuf = new StringBuilder();
		try
		{
			// Output looks like LonelyUserNotifEbo@1b6d3586[notifOid=5,days=7,...]. The runtime
			// class name comes first, then the identity hash in hex, then each column as
			// name=value, and null fields print as the word null.
			strbuf.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
			strbuf.append("notifOid").append('=').append(this.notifOid).append(",");
			strbuf.append("days").append('=').append(this.days).append(",");
			strbuf.append("brandType").append('=').append(this.brandType).append(",");
			strbuf.append("content").append('=').append(this.content).append(",");
			strbuf.append("enable").append('=').append(this.enable).append(",");
			strbuf.append("createTime").append('=').append(this.createTime).append(",");
			strbuf.append("updateTime").append('=').append(this.updateTime).append(",");
			strbuf.append("createUserOid").append('=').append(this.createUserOid).append(",");
			strbuf.append("updateUserOid").append('=').append(this.updateUserOid).append("]");
		}
		catch(Exception e)
		{
			// On any exception it logs a warning and still returns whatever was appended before
			// the failure, so the caller gets a partial string.
			logger.warn("dbgstr failed", e);
		}
		return strbuf.toString();
	}
}
