/*
 * Defines the abstract base query bean for domain requests. For each request attribute it offers a
 * single match value, a list of values and a QueryOperEnum operator, all starting null; the three
 * date attributes also get From and To bounds. It also carries a nested apply-form query and links
 * for four user roles. Its constructor sets the inherited ordering to reqOid with ascendant false.
 * How these fields combine into a query is decided outside this class.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.Email;
import com.ralvovo.ama.data.Phone;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

public abstract class DomainReqCoreQueryBean extends BaseQueryBean {
	/**
	 * reqOid, reqOidValues and reqOidOper set the pattern that every attribute below repeats: the
	 * lone value, a list of the same type, and the operator. An attribute whose three fields are
	 * all null is simply left unset here.
	 */
	public Integer reqOid = null;
	public List<Integer> reqOidValues = null;
	public QueryOperEnum reqOidOper = null;
    /**
     * The brandType group is indented differently but follows the same value, list and operator
     * pattern.
     */
    public BrandTypeEnum brandType = null;
    public List<BrandTypeEnum> brandTypeValues = null;
    public QueryOperEnum brandTypeOper = null;
	public String uid = null;
	public List<String> uidValues = null;
	public QueryOperEnum uidOper = null;
	public String did = null;
	public List<String> didValues = null;
	public QueryOperEnum didOper = null;
	public Email email = null;
	public List<Email> emailValues = null;
	public QueryOperEnum emailOper = null;
	public Boolean blocked = null;
	public List<Boolean> blockedValues = null;
	public QueryOperEnum blockedOper = null;
	public String emailDomain = null;
	public List<String> emailDomainValues = null;
	public QueryOperEnum emailDomainOper = null;
	public Phone phoneNumber = null;
	public List<Phone> phoneNumberValues = null;
	public QueryOperEnum phoneNumberOper = null;
	public String verifyCode = null;
	public List<String> verifyCodeValues = null;
	public QueryOperEnum verifyCodeOper = null;
	public DomainReqTypeEnum reqType = null;
	public List<DomainReqTypeEnum> reqTypeValues = null;
	public QueryOperEnum reqTypeOper = null;
	/**
	 * reqStateValues holds DomainReqStateFsm entries, so one bean can name several states at once.
	 */
	public DomainReqStateFsm reqState = null;
	public List<DomainReqStateFsm> reqStateValues = null;
	public QueryOperEnum reqStateOper = null;
	public Integer createUserOid = null;
	public List<Integer> createUserOidValues = null;
	public QueryOperEnum createUserOidOper = null;
	public Integer updateUserOid = null;
	public List<Integer> updateUserOidValues = null;
	public QueryOperEnum updateUserOidOper = null;
	public Date lastNotifyTime = null;
	public List<Date> lastNotifyTimeValues = null;
    /**
     * lastNotifyTime, createTime and stateChgTime are the only attributes that also get From and
     * To fields, which give a lower and an upper Date besides the exact value and the list.
     */
    public Date lastNotifyTimeFrom = null;
    public Date lastNotifyTimeTo = null;
    public QueryOperEnum lastNotifyTimeOper = null;
    public Date createTime = null;
	public List<Date> createTimeValues = null;
    public Date createTimeFrom = null;
    public Date createTimeTo = null;
    public QueryOperEnum createTimeOper = null;
    public Date stateChgTime = null;
	public List<Date> stateChgTimeValues = null;
    public Date stateChgTimeFrom = null;
    public Date stateChgTimeTo = null;
    public QueryOperEnum stateChgTimeOper = null;
	public Integer formOid = null;
	public List<Integer> formOidValues = null;
	public QueryOperEnum formOidOper = null;
	public String userDispName = null;
	public List<String> userDispNameValues = null;
	public QueryOperEnum userDispNameOper = null;
	public T3File userPhoto = null;
	public List<T3File> userPhotoValues = null;
	public QueryOperEnum userPhotoOper = null;
	public String statusText = null;
	public List<String> statusTextValues = null;
	public QueryOperEnum statusTextOper = null;
	public String inviterUid = null;
	public List<String> inviterUidValues = null;
	public QueryOperEnum inviterUidOper = null;
	public InvitedChannelEnum invitedChannel = null;
	public List<InvitedChannelEnum> invitedChannelValues = null;
	public QueryOperEnum invitedChannelOper = null;
	public Integer inviteCodeReqOid = null;
	public List<Integer> inviteCodeReqOidValues = null;
	public QueryOperEnum inviteCodeReqOidOper = null;
	public Integer buddyCodeReqOid = null;
	public List<Integer> buddyCodeReqOidValues = null;
	public QueryOperEnum buddyCodeReqOidOper = null;
	public Integer pendingMbrOid = null;
	public List<Integer> pendingMbrOidValues = null;
	public QueryOperEnum pendingMbrOidOper = null;
	public String itemId = null;
	public List<String> itemIdValues = null;
	public QueryOperEnum itemIdOper = null;
	public String lastCmtContent = null;
	public List<String> lastCmtContentValues = null;
	public QueryOperEnum lastCmtContentOper = null;
	public MediaTypeEnum lastCmtMediaType = null;
	public List<MediaTypeEnum> lastCmtMediaTypeValues = null;
	public QueryOperEnum lastCmtMediaTypeOper = null;
	public Integer lastCmtUserOid = null;
	public List<Integer> lastCmtUserOidValues = null;
	public QueryOperEnum lastCmtUserOidOper = null;
	public Integer approveUserOid = null;
	public List<Integer> approveUserOidValues = null;
	public QueryOperEnum approveUserOidOper = null;
	public String approverUid = null;
	public List<String> approverUidValues = null;
	public QueryOperEnum approverUidOper = null;
	public Boolean needApprove = null;
	public List<Boolean> needApproveValues = null;
	public QueryOperEnum needApproveOper = null;
	public Integer remainTime = null;
	public List<Integer> remainTimeValues = null;
	public QueryOperEnum remainTimeOper = null;
	public Boolean isMatch = null;
	public List<Boolean> isMatchValues = null;
	public QueryOperEnum isMatchOper = null;
	/**
	 * formSqb nests a DomApplyFormQueryBean, so conditions on the apply form can travel with this
	 * bean; it is null unless set.
	 */
	public DomApplyFormQueryBean formSqb = null;

	  
    /**
     * The account who created this ebo
     */
    public Account createUserEbo;
    
    /**
     * The account who updated this ebo
     */
    public Account updateUserEbo;
    
    
    /**
     * The account who lastCmtUser this ebo
     */
    public Account lastCmtUserEbo;
    /**
     * The account who approveUser this ebo
     */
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

	/**
	 * None of the four TenantMember fields has an initializer, so each is null until a caller
	 * assigns it.
	 */
	public TenantMember createUserMemberEbo;
    
    public TenantMember updateUserMemberEbo;
    
    
    public TenantMember lastCmtUserMemberEbo;
    
    public TenantMember approveUserMemberEbo;
    
	/**
	 * The constructor is protected because the class is abstract and only subclasses construct it.
	 * It runs after BaseQueryBean's constructor, so these values replace whatever defaults that
	 * class set. A subclass or caller can still change both fields afterwards.
	 */
	protected DomainReqCoreQueryBean() {
		orderBy = "reqOid";
		ascendant = false;
	}
}
