/*
 * Entity object for one BuddySuggest row: the two uids, brand type, contacts, reason and trigger,
 * a buddy request oid, a deleted flag, the state and three timestamps. The creator and updater
 * oids each pair with a uid, a TenantMember slot and an Account slot. toString prints only the
 * scalar columns, in declaration order.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BuddySuggestCoreEbo extends AmaEbo {

	private static final Logger logger = LoggerFactory.getLogger(BuddySuggestCoreEbo.class);


	/**
	 * Primary key object and table name; neither is printed, and tblName is a mutable per-instance
	 * field.
	 */
	public BuddySuggestPk pk = null;
	public String tblName = "BuddySuggest";

	public Integer suggestOid = null;

	public String uid = null;

	public String suggestUid = null;

	public BrandTypeEnum brandType = null;

	/**
	 * Held as a list here, while the matching query-bean filter is a single String.
	 */
	public List<String> contactList = null;

	public SuggestReasonEnum suggestReason = null;

	public SuggestTriggerEnum suggestTrigger = null;

	public Integer buddyReqOid = null;

	/**
	 * Boolean wrapper, so besides true and false it can be null, which is also its default.
	 */
	public Boolean deleted = null;

	public SuggestStateEnum suggestState = null;

	public Integer createUserOid = null;

	public Integer updateUserOid = null;

	public Date createTime = null;

	public Date updateTime = null;

	public Date stateChgTime = null;

	/**
	 * Initialized to an empty HashMap so entries can be added without a null check; it is not
	 * printed.
	 */
	public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    /**
     * Creator and updater detail slots, uninitialized and excluded from toString.
     */
    public String createUserUid;
    public TenantMember createUserMemberEbo;
    public Account createUserEbo;

    public String updateUserUid;
    public TenantMember updateUserMemberEbo;
    public Account updateUserEbo;

	@Override
	public String toString() {
		StringBuilder strBuilder = new StringBuilder();

		try {
			strBuilder.append(this.getClass().getName());
			strBuilder.append('@');
			// BuddySuggestCoreEbo.this is the current object, so the tag is its identity hash in
			// hex.
			strBuilder.append(Integer.toHexString(System
					.identityHashCode(BuddySuggestCoreEbo.this)));
			strBuilder.append("[");
			strBuilder.append("suggestOid");
			strBuilder.append("=");
			strBuilder.append(suggestOid);
			strBuilder.append(",");
			strBuilder.append("uid");
			strBuilder.append("=");
			strBuilder.append(uid);
			strBuilder.append(",");
			strBuilder.append("suggestUid");
			strBuilder.append("=");
			strBuilder.append(suggestUid);
			strBuilder.append(",");
			strBuilder.append("brandType");
			strBuilder.append("=");
			strBuilder.append(brandType);
			strBuilder.append(",");
			strBuilder.append("contactList");
			strBuilder.append("=");
			strBuilder.append(contactList);
			strBuilder.append(",");
			strBuilder.append("suggestReason");
			strBuilder.append("=");
			strBuilder.append(suggestReason);
			strBuilder.append(",");
			strBuilder.append("suggestTrigger");
			strBuilder.append("=");
			strBuilder.append(suggestTrigger);
			strBuilder.append(",");
			strBuilder.append("buddyReqOid");
			strBuilder.append("=");
			strBuilder.append(buddyReqOid);
			strBuilder.append(",");
			strBuilder.append("deleted");
			strBuilder.append("=");
			strBuilder.append(deleted);
			strBuilder.append(",");
			strBuilder.append("suggestState");
			strBuilder.append("=");
			strBuilder.append(suggestState);
			strBuilder.append(",");
			strBuilder.append("createUserOid");
			strBuilder.append("=");
			strBuilder.append(createUserOid);
			strBuilder.append(",");
			strBuilder.append("updateUserOid");
			strBuilder.append("=");
			strBuilder.append(updateUserOid);
			strBuilder.append(",");
			strBuilder.append("createTime");
			strBuilder.append("=");
			// Dates print through Date.toString, in the JVM's default time zone.
			strBuilder.append(createTime);
			strBuilder.append(",");
			strBuilder.append("updateTime");
			strBuilder.append("=");
			strBuilder.append(updateTime);
			strBuilder.append(",");
			strBuilder.append("stateChgTime");
			strBuilder.append("=");
			strBuilder.append(stateChgTime);
			strBuilder.append("]");
		} catch (Exception ex) {
			// Exceptions are logged and the partial string is returned rather than rethrown.
			logger.warn("dbgstr failed", ex);
		}

		return strBuilder.toString();
	}
}
