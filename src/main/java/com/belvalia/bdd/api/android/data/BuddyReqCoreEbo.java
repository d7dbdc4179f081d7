/*
 * Entity object for one row of the BuddyReq table, holding numeric oids for the inviter, invitee,
 * creator, updater and linked buddy, plus the request state and timestamps. Each user oid is
 * paired with a uid string, a TenantMember slot and an Account slot, and the buddy oid is paired
 * with a BuddyEbo, so related records can travel with the row. toString prints only the table's
 * scalar columns.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BuddyReqCoreEbo extends AmaEbo {

	private static final Logger logger = LoggerFactory.getLogger(BuddyReqCoreEbo.class);


	/**
	 * Primary key object, null until assigned and not part of toString.
	 */
	public BuddyReqPk pk = null;
	/**
	 * Table name carried on each instance as a public, non-final field, so it can be reassigned on
	 * any object.
	 */
	public String tblName = "BuddyReq";

	public Integer reqOid = null;

	public String reqCode = null;

	public String did = null;

	public BrandTypeEnum brandType = null;

	public Integer inviterUserOid = null;

	public Integer inviteeUserOid = null;

	public MemberReqStateFsm reqState = null;

	/**
	 * createTime and stateChgTime print through Date.toString, which uses the JVM's default time
	 * zone.
	 */
	public Date createTime = null;

	public Date stateChgTime = null;

	public Integer createUserOid = null;

	public Integer updateUserOid = null;

	public Integer buddyOid = null;

	public Integer buddyCodeReqOid = null;

	/**
	 * Starts as an empty HashMap rather than null, so callers can put entries without a null
	 * check; it is not printed.
	 */
	public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();
	
    /**
     * Inviter details kept next to inviterUserOid; none of these three fields is initialized or
     * printed here, and the same holds for the invitee, creator and updater groups below.
     */
    public String inviterUserUid;	
    public TenantMember inviterUserMemberEbo;
    public Account inviterUserEbo;
	
    public String inviteeUserUid;
    public TenantMember inviteeUserMemberEbo;
    public Account inviteeUserEbo;
    
    public String createUserUid;
    public TenantMember createUserMemberEbo;
    public Account createUserEbo;

    public String updateUserUid;
    public TenantMember updateUserMemberEbo;
    public Account updateUserEbo;
    
    /**
     * Linked buddy entity and app id, both null by default and left out of toString.
     */
    public BuddyEbo buddyEbo = null;
    public String buddyAppId = null;
    
	@Override
	public String toString() {
		StringBuilder strBuilder = new StringBuilder();

		try {
			strBuilder.append(this.getClass().getName());
			strBuilder.append('@');
			// The qualified this refers to the same object as this, so the hex tag is the current
			// instance's identity hash.
			strBuilder.append(Integer.toHexString(System
					.identityHashCode(BuddyReqCoreEbo.this)));
			strBuilder.append("[");
			strBuilder.append("reqOid");
			strBuilder.append("=");
			strBuilder.append(reqOid);
			strBuilder.append(",");
			strBuilder.append("reqCode");
			strBuilder.append("=");
			strBuilder.append(reqCode);
			strBuilder.append(",");
			strBuilder.append("did");
			strBuilder.append("=");
			strBuilder.append(did);
			strBuilder.append(",");
			strBuilder.append("brandType");
			strBuilder.append("=");
			strBuilder.append(brandType);
			strBuilder.append(",");
			strBuilder.append("inviterUserOid");
			strBuilder.append("=");
			strBuilder.append(inviterUserOid);
			strBuilder.append(",");
			strBuilder.append("inviteeUserOid");
			strBuilder.append("=");
			strBuilder.append(inviteeUserOid);
			strBuilder.append(",");
			strBuilder.append("reqState");
			strBuilder.append("=");
			strBuilder.append(reqState);
			strBuilder.append(",");
			strBuilder.append("createTime");
			strBuilder.append("=");
			strBuilder.append(createTime);
			strBuilder.append(",");
			strBuilder.append("stateChgTime");
			strBuilder.append("=");
			strBuilder.append(stateChgTime);
			strBuilder.append(",");
			strBuilder.append("createUserOid");
			strBuilder.append("=");
			strBuilder.append(createUserOid);
			strBuilder.append(",");
			strBuilder.append("updateUserOid");
			strBuilder.append("=");
			strBuilder.append(updateUserOid);
			strBuilder.append(",");
			strBuilder.append("buddyOid");
			strBuilder.append("=");
			strBuilder.append(buddyOid);
			strBuilder.append(",");
			strBuilder.append("buddyCodeReqOid");
			strBuilder.append("=");
			strBuilder.append(buddyCodeReqOid);
			strBuilder.append("]");
		} catch (Exception ex) {
			// Exceptions from the appends are logged as warnings and not propagated, so the caller
			// gets the partial text.
			logger.warn("dbgstr failed", ex);
		}

		return strBuilder.toString();
	}
}
