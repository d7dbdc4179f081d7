/*
 * Holds one user's membership in a tenant as public fields: the link, user and tenant keys, copies
 * of tenant attributes such as name, type, state, privacy, currency and country, per-user data
 * such as starred and join time, and optional linked user and tenant objects. Every field starts
 * null except tblName and fileInfoMap. Nothing in this class checks the fields or keeps the copied
 * tenant fields in step with tenantEbo. toString renders most scalar fields for logging.
 */
package com.cydador.acc.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

abstract public class UserTenantCoreEbo extends AmaEbo  {

	private static final Logger logger = LoggerFactory.getLogger(UserTenantCoreEbo.class);
	/**
	 * Table name carried as a mutable instance field, not a constant, so each instance can hold
	 * its own value.
	 */
	public String tblName = "UserTenant";
	public UserTenantPk pk = null;
	public Integer mapOid = null;
	public Integer tenantOid = null;
	public Integer userOid = null;
	public Boolean deleted = null;
	public Boolean tenantDeleted = null;
	public String tid = null;
	public String tenantCode = null;
	public String siteId = null;
	public String did = null;
	public BrandTypeEnum brandType = null;
	public String tenantName = null;
	public TenantTypeEnum tenantType = null;
	public Integer ownerUserOid = null;
	public String ownerUserUid;
	public Account ownerUserEbo;

	public TenantMember ownerUserMemberEbo;
	public String description = null;
	public Boolean publicTenant = null;
	public Boolean autoJoin = null;
	public AutoAcceptTypeEnum autoAccept = null;
	public TenantPermTypeEnum whoCanInvite = null;
	public TenantStateFsm tenantState = null;
	public List<Integer> catOidList = null;
	public List<String> catNameList = null;
	public TenantUserTypeEnum userType = null;
	public Integer numOfMembers = null;
	public java.util.Date updateTime = null;
	public java.util.Date joinTime = null;
	public String dispUserNickname = null;
	public T3File tenantPhoto = null;
	public Boolean starred = null;
	public Boolean isNew = null;
	public TenantPrivacyEnum privacy = null;
	public String timeZone = null;
	public CurrencyEnum currency = null;
	public CountryEnum country = null;
	public String userUid = null;
	/**
	 * Starts as an empty HashMap, so callers can put entries without a null check.
	 */
	public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();
	public TenantEbo tenantEbo = null;
	public String tenantAppId = null;
	public UserEbo userEbo = null;
	public String userAppId = null;

	public UserTenantCoreEbo() {
	}

	/**
	 * Prints the class name and identity hash, then fields in declaration order inside brackets,
	 * e.g. ...[mapOid=5,tenantOid=null,...]. pk, tblName, the owner uid and owner objects,
	 * fileInfoMap, tenantEbo, userEbo and both app ids are left out.
	 */
	public String toString() {
		StringBuilder buf = new StringBuilder();
		try {
			buf.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
			
			buf.append("mapOid=").append(mapOid).append(",");
			buf.append("tenantOid=").append(tenantOid).append(",");
			buf.append("userOid=").append(userOid).append(",");
			buf.append("deleted=").append(deleted).append(",");
			buf.append("tenantDeleted=").append(tenantDeleted).append(",");
			buf.append("tid=").append(tid).append(",");
			buf.append("tenantCode=").append(tenantCode).append(",");
			buf.append("siteId=").append(siteId).append(",");
			buf.append("did=").append(did).append(",");
			buf.append("brandType=").append(brandType).append(",");
			buf.append("tenantName=").append(tenantName).append(",");
			buf.append("tenantType=").append(tenantType).append(",");
			buf.append("ownerUserOid=").append(ownerUserOid).append(",");
			buf.append("description=").append(description).append(",");
			buf.append("publicTenant=").append(publicTenant).append(",");
			buf.append("autoJoin=").append(autoJoin).append(",");
			buf.append("autoAccept=").append(autoAccept).append(",");
			buf.append("whoCanInvite=").append(whoCanInvite).append(",");
			buf.append("tenantState=").append(tenantState).append(",");
			buf.append("catOidList=").append(catOidList).append(",");
			buf.append("catNameList=").append(catNameList).append(",");
			buf.append("userType=").append(userType).append(",");
			buf.append("numOfMembers=").append(numOfMembers).append(",");
			buf.append("updateTime=").append(updateTime).append(",");
			buf.append("joinTime=").append(joinTime).append(",");
			buf.append("dispUserNickname=").append(dispUserNickname).append(",");
			buf.append("tenantPhoto=").append(tenantPhoto).append(",");
			buf.append("starred=").append(starred).append(",");
			buf.append("isNew=").append(isNew).append(",");
			buf.append("privacy=").append(privacy).append(",");
			buf.append("timeZone=").append(timeZone).append(",");
			buf.append("currency=").append(currency).append(",");
			buf.append("country=").append(country).append(",");
			buf.append("userUid=").append(userUid).append("]");
			
		} catch (Exception e) {
			// Log warnning only...
			logger.warn("dbgstr failed", e);
		}
		
		// If any field's toString throws, the warning is logged and the partial text is returned
		// without the closing bracket.
		return buf.toString();
	}


}
