/*
 * Holds one LonelyUserNotifL10N table row as public fields: localeOid, the parent notifOid, a
 * LocaleEnum value and the localized content with its enable flag and audit columns. notifEbo and
 * notifAppId can carry parent-notification data alongside the row. toString prints only the scalar
 * columns for logging.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class LonelyUserNotifL10NCoreEbo extends AmaEbo {
	private static final Logger logger = LoggerFactory.getLogger(LonelyUserNotifL10NCoreEbo.class);
	public LonelyUserNotifL10NPk pk = null;
	public String tblName = "LonelyUserNotifL10N";
	public Integer localeOid = null;
	public Integer notifOid = null;
	public LocaleEnum localeVal = null;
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
	/**
	 * Both start null and are not part of toString output, so a logged row never shows its parent
	 * notification.
	 */
	public LonelyUserNotifEbo notifEbo = null;
	public String notifAppId = null;

	@Override
	public String toString()
	{
		StringBuilder strbuf = new StringBuilder();
		try
		{
			// Output looks like
			// LonelyUserNotifL10NEbo@1b6d3586[localeOid=2,notifOid=5,localeVal=...,...]. localeVal
			// prints through the enum's toString, and nulls print as null.
			strbuf.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
			strbuf.append("localeOid").append('=').append(this.localeOid).append(",");
			strbuf.append("notifOid").append('=').append(this.notifOid).append(",");
			strbuf.append("localeVal").append('=').append(this.localeVal).append(",");
			strbuf.append("content").append('=').append(this.content).append(",");
			strbuf.append("enable").append('=').append(this.enable).append(",");
			strbuf.append("createTime").append('=').append(this.createTime).append(",");
			strbuf.append("updateTime").append('=').append(this.updateTime).append(",");
			strbuf.append("createUserOid").append('=').append(this.createUserOid).append(",");
			strbuf.append("updateUserOid").append('=').append(this.updateUserOid).append("]");
		}
		catch(Exception e)
		{
			// Any exception is logged, and the partially built string is still returned instead of
			// propagating.
			logger.warn("dbgstr failed", e);
		}
		return strbuf.toString();
	}
}
