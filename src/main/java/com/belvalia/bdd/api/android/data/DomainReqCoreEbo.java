/*
 * Defines the abstract base entity for a domain request: public fields for each request attribute,
 * plus slots for linked accounts, tenant members, apply forms and upload file info that callers
 * fill in. Nothing here loads or validates data. The only behaviour is toString, which renders the
 * attribute fields for logs. DomainReqEbo is the concrete subclass.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.Email;
import com.ralvovo.ama.data.Phone;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class DomainReqCoreEbo extends AmaEbo {

	private static final Logger logger = LoggerFactory.getLogger(DomainReqCoreEbo.class);
	/**
	 * pk is a DomainReqPk key object kept apart from reqOid, and toString leaves it out.
	 */
	public DomainReqPk pk = null;
	/**
	 * Every instance starts with tblName set to "DomainReq"; it is public and not final, so a
	 * single object can be given another value.
	 */
	public String tblName = "DomainReq";
	public Integer reqOid = null;
	public BrandTypeEnum brandType = null;
	public String uid = null;
	public String did = null;
	public Email email = null;
	public Boolean blocked = null;
	public String emailDomain = null;
	public Phone phoneNumber = null;
	public String verifyCode = null;
	public DomainReqTypeEnum reqType = null;
	public DomainReqStateFsm reqState = null;
	public Integer createUserOid = null;
	public Integer updateUserOid = null;
	public Date lastNotifyTime = null;
	public Date createTime = null;
	public Date stateChgTime = null;
	public Integer formOid = null;
	public String userDispName = null;
	public T3File userPhoto = null;
	public String statusText = null;
	public String inviterUid = null;
	public InvitedChannelEnum invitedChannel = null;
	public Integer inviteCodeReqOid = null;
	public Integer buddyCodeReqOid = null;
	public Integer pendingMbrOid = null;
	public String itemId = null;
	public String lastCmtContent = null;
	public MediaTypeEnum lastCmtMediaType = null;
	public Integer lastCmtUserOid = null;
	public Integer approveUserOid = null;
	/**
	 * approverUid is a plain attribute printed by toString; it is separate from approveUserUid
	 * further down, which toString does not print.
	 */
	public String approverUid = null;
	public Boolean needApprove = null;
	public Integer remainTime = null;
	/**
	 * domApplyFormList has no initializer, so it stays null until assigned, unlike fileInfoMap.
	 */
	public List<DomApplyFormEbo> domApplyFormList;
	public Boolean isMatch = null;

  
  /**
   * Each of the four user roles (create, update, last comment, approve) has an Oid field above, an
   * Account here, a uid string and a TenantMember below. This class never sets these extra forms
   * and never checks them against the Oid.
   */
  public Account createUserEbo;
  
  public Account updateUserEbo;
  
    
  public Account lastCmtUserEbo;
  
  public Account approveUserEbo;
  
    /**
     * The user who created this ebo
     */
    public String createUserUid;
	
	/**
     * The user who updated this ebo last time
     */
    public String updateUserUid;
    
    /**
     * The user who lastCmtUser this ebo
     */
    public String lastCmtUserUid;
    
    /**
     * The user who approveUser this ebo
     */
    public String approveUserUid;

  
  public TenantMember createUserMemberEbo;
  
  public TenantMember updateUserMemberEbo;
  
  
  public TenantMember lastCmtUserMemberEbo;
  
  public TenantMember approveUserMemberEbo;
    
    /**
     * Each instance gets its own empty HashMap, so callers can put entries without a null check;
     * it is keyed by String and is not synchronized.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

	/**
	 * formEbo holds a single DomApplyFormEbo beside the list above, and formAppId is a separate
	 * string; neither appears in toString.
	 */
	public DomApplyFormEbo formEbo = null;

	public String formAppId = null;

	/**
	 * Builds ClassName@hexIdentityHash[...] from every field from reqOid to isMatch except
	 * domApplyFormList, in declaration order and separated by commas without spaces. Null fields
	 * print as "null", e.g. a bean with only reqOid=5 set gives
	 * [reqOid=5,brandType=null,...,isMatch=null].
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder();
		try {
			sb.append(getClass().getName());
			sb.append('@');
			// The identity hash is used instead of hashCode(), so the tag does not depend on any
			// overridden hashCode.
			sb.append(Integer.toHexString(System.identityHashCode(this)));
			sb.append("[");
			sb.append("reqOid=").append(reqOid);
			sb.append(",");
			sb.append("brandType=").append(brandType);
			sb.append(",");
			sb.append("uid=").append(uid);
			sb.append(",");
			sb.append("did=").append(did);
			sb.append(",");
			// Email, Phone, T3File and enum fields are rendered by their own toString methods.
			sb.append("email=").append(email);
			sb.append(",");
			sb.append("blocked=").append(blocked);
			sb.append(",");
			sb.append("emailDomain=").append(emailDomain);
			sb.append(",");
			sb.append("phoneNumber=").append(phoneNumber);
			sb.append(",");
			sb.append("verifyCode=").append(verifyCode);
			sb.append(",");
			sb.append("reqType=").append(reqType);
			sb.append(",");
			sb.append("reqState=").append(reqState);
			sb.append(",");
			sb.append("createUserOid=").append(createUserOid);
			sb.append(",");
			sb.append("updateUserOid=").append(updateUserOid);
			sb.append(",");
			sb.append("lastNotifyTime=").append(lastNotifyTime);
			sb.append(",");
			sb.append("createTime=").append(createTime);
			sb.append(",");
			sb.append("stateChgTime=").append(stateChgTime);
			sb.append(",");
			sb.append("formOid=").append(formOid);
			sb.append(",");
			sb.append("userDispName=").append(userDispName);
			sb.append(",");
			sb.append("userPhoto=").append(userPhoto);
			sb.append(",");
			sb.append("statusText=").append(statusText);
			sb.append(",");
			sb.append("inviterUid=").append(inviterUid);
			sb.append(",");
			sb.append("invitedChannel=").append(invitedChannel);
			sb.append(",");
			sb.append("inviteCodeReqOid=").append(inviteCodeReqOid);
			sb.append(",");
			sb.append("buddyCodeReqOid=").append(buddyCodeReqOid);
			sb.append(",");
			sb.append("pendingMbrOid=").append(pendingMbrOid);
			sb.append(",");
			sb.append("itemId=").append(itemId);
			sb.append(",");
			sb.append("lastCmtContent=").append(lastCmtContent);
			sb.append(",");
			sb.append("lastCmtMediaType=").append(lastCmtMediaType);
			sb.append(",");
			sb.append("lastCmtUserOid=").append(lastCmtUserOid);
			sb.append(",");
			sb.append("approveUserOid=").append(approveUserOid);
			sb.append(",");
			sb.append("approverUid=").append(approverUid);
			sb.append(",");
			sb.append("needApprove=").append(needApprove);
			sb.append(",");
			sb.append("remainTime=").append(remainTime);
			sb.append(",");
			sb.append("isMatch=").append(isMatch);
			sb.append("]");
		} catch (Exception e) {
			// An exception from any field's toString is logged and not rethrown; the partial text
			// built so far is returned.
			logger.warn("dbgstr failed", e);
		}
		return sb.toString();
	}
}
