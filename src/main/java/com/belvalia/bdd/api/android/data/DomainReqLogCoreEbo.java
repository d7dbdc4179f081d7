/*
 * Defines the abstract base entity for one domain request log entry. It holds an id and log time,
 * the oid of a domain request, that request's brand, block flag, user, domain, contact, type and
 * state, the action taken and a remark. Creator links and an upload file map sit beside these, and
 * toString renders the scalar fields for logs.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.Email;
import com.ralvovo.ama.data.Phone;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
  * Domain's request log
  */
public abstract class DomainReqLogCoreEbo extends AmaEbo {

	private static final Logger logger = LoggerFactory.getLogger(DomainReqLogCoreEbo.class);
	public DomainReqLogPk pk = null;
	public String tblName = "DomainReqLog";
	public Integer logOid = null;
	public Date logTime = null;
	public Integer domainReqOid = null;
	public BrandTypeEnum brandType = null;
	public Boolean blocked = null;
	public String uid = null;
	public String did = null;
	public Email email = null;
	public Phone phoneNumber = null;
	public DomainReqTypeEnum reqType = null;
	/**
	 * reqAction holds a DomainReqActionEnum. That enum's getEnum(int) maps 1 to Create through 12
	 * to Expire and returns null for any other number, including 0 for Unused_0.
	 */
	public DomainReqActionEnum reqAction = null;
	public DomainReqStateFsm reqState = null;
	public Integer createUserOid = null;
	public String remark = null;

  
  public Account createUserEbo;
  
    
    /**
     * The user who created this ebo
     */
    public String createUserUid;
	
    
    public TenantMember createUserMemberEbo;
    
    
    /**
     * Each log entry gets its own empty HashMap, so entries can be added without a null check.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

	/**
	 * Renders logOid through remark in declaration order, omitting pk, tblName, the creator links
	 * and fileInfoMap. If a field's toString fails, the error is logged and the partial text is
	 * returned.
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder();
		try {
			sb.append(getClass().getName());
			sb.append('@');
			sb.append(Integer.toHexString(System.identityHashCode(this)));
			sb.append("[");
			sb.append("logOid=").append(logOid);
			sb.append(",");
			sb.append("logTime=").append(logTime);
			sb.append(",");
			sb.append("domainReqOid=").append(domainReqOid);
			sb.append(",");
			sb.append("brandType=").append(brandType);
			sb.append(",");
			sb.append("blocked=").append(blocked);
			sb.append(",");
			sb.append("uid=").append(uid);
			sb.append(",");
			sb.append("did=").append(did);
			sb.append(",");
			sb.append("email=").append(email);
			sb.append(",");
			sb.append("phoneNumber=").append(phoneNumber);
			sb.append(",");
			sb.append("reqType=").append(reqType);
			sb.append(",");
			sb.append("reqAction=").append(reqAction);
			sb.append(",");
			sb.append("reqState=").append(reqState);
			sb.append(",");
			sb.append("createUserOid=").append(createUserOid);
			sb.append(",");
			sb.append("remark=").append(remark);
			sb.append("]");
		} catch (Exception e) {
			logger.warn("dbgstr failed", e);
		}
		return sb.toString();
	}
}
