/*
 * Describes a search over invite code request records. For each column it carries a single match
 * value, a list of values and a QueryOperEnum saying how they are compared. Each Date column also
 * has a From/To range, and a nested TenantExtQueryBean can constrain the linked tenant extension
 * data. The only logic is the constructor, which sets the default sort; reading the criteria
 * happens outside this class.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.Email;
import com.ralvovo.ama.data.Phone;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

/**
 * Abstract, so a subclass such as InviteCodeReqQueryBean is instantiated; every criterion field
 * starts null.
 */
public abstract class InviteCodeReqCoreQueryBean extends BaseQueryBean {
    public java.lang.Integer reqOid = null;
    public List<java.lang.Integer> reqOidValues = null;
    /**
     * This value, Values list and Oper triple repeats for each column below. The class does not
     * check that the three agree, so an Oper may be set while both the value and the list are
     * null.
     */
    public QueryOperEnum reqOidOper = null;
    public String tid = null;
    public List<String> tidValues = null;
    public QueryOperEnum tidOper = null;
    public String did = null;
    public List<String> didValues = null;
    public QueryOperEnum didOper = null;
    public BrandTypeEnum brandType = null;
    public List<BrandTypeEnum> brandTypeValues = null;
    public QueryOperEnum brandTypeOper = null;
    public Email invitedEmail = null;
    public List<Email> invitedEmailValues = null;
    public QueryOperEnum invitedEmailOper = null;
    public Phone invitedPhoneNumber = null;
    public List<Phone> invitedPhoneNumberValues = null;
    public QueryOperEnum invitedPhoneNumberOper = null;
    public InviteCodeTypeEnum codeType = null;
    public List<InviteCodeTypeEnum> codeTypeValues = null;
    public QueryOperEnum codeTypeOper = null;
    public String inviteCode = null;
    public List<String> inviteCodeValues = null;
    public QueryOperEnum inviteCodeOper = null;
    public String urlCode = null;
    public List<String> urlCodeValues = null;
    public QueryOperEnum urlCodeOper = null;
    public InviteCodeReqStateEnum state = null;
    public List<InviteCodeReqStateEnum> stateValues = null;
    public QueryOperEnum stateOper = null;
    public Boolean noExpire = null;
    public List<Boolean> noExpireValues = null;
    public QueryOperEnum noExpireOper = null;
    public Date expireTime = null;
    public List<Date> expireTimeValues = null;
    /**
     * Date columns add From and To bounds next to the exact value and list, so an expiry window
     * can be expressed with two fields.
     */
    public Date expireTimeFrom = null;
    public Date expireTimeTo = null;
    public QueryOperEnum expireTimeOper = null;
    public java.lang.Integer clickedCnt = null;
    public List<java.lang.Integer> clickedCntValues = null;
    public QueryOperEnum clickedCntOper = null;
    public java.lang.Integer mobClickedCnt = null;
    public List<java.lang.Integer> mobClickedCntValues = null;
    public QueryOperEnum mobClickedCntOper = null;
    public java.lang.Integer installAppCnt = null;
    public List<java.lang.Integer> installAppCntValues = null;
    public QueryOperEnum installAppCntOper = null;
    public java.lang.Integer openAppCnt = null;
    public List<java.lang.Integer> openAppCntValues = null;
    public QueryOperEnum openAppCntOper = null;
    public java.lang.Integer appViewCnt = null;
    public List<java.lang.Integer> appViewCntValues = null;
    public QueryOperEnum appViewCntOper = null;
    public java.lang.Integer joinCnt = null;
    public List<java.lang.Integer> joinCntValues = null;
    public QueryOperEnum joinCntOper = null;
    public java.lang.Integer usedCnt = null;
    public List<java.lang.Integer> usedCntValues = null;
    public QueryOperEnum usedCntOper = null;
    public java.lang.Integer createUserOid = null;
    public List<java.lang.Integer> createUserOidValues = null;
    public QueryOperEnum createUserOidOper = null;
    /**
     * The creator and updater uid, member and account fields have no Values list or Oper, unlike
     * createUserOid and updateUserOid.
     */
    public String createUserUid;
    public TenantMember createUserMemberEbo;
    public Account createUserEbo;
    public java.lang.Integer updateUserOid = null;
    public List<java.lang.Integer> updateUserOidValues = null;
    public QueryOperEnum updateUserOidOper = null;
    public String updateUserUid;
    public TenantMember updateUserMemberEbo;
    public Account updateUserEbo;
    public Date createTime = null;
    public List<Date> createTimeValues = null;
    public Date createTimeFrom = null;
    public Date createTimeTo = null;
    public QueryOperEnum createTimeOper = null;
    public Date updateTime = null;
    public List<Date> updateTimeValues = null;
    public Date updateTimeFrom = null;
    public Date updateTimeTo = null;
    public QueryOperEnum updateTimeOper = null;
    public java.lang.String inviteLink = null;
    public List<java.lang.String> inviteLinkValues = null;
    public QueryOperEnum inviteLinkOper = null;
    public java.lang.Integer cfgExpireMin = null;
    public List<java.lang.Integer> cfgExpireMinValues = null;
    public QueryOperEnum cfgExpireMinOper = null;
    /**
     * Nested query bean for tenant extension data, null by default.
     */
    public TenantExtQueryBean tenantExtSqb = null;

    /**
     * Sets reqOid as the default sort key with ascendant false. This runs before any subclass
     * constructor body, so a subclass can replace either default.
     */
    protected InviteCodeReqCoreQueryBean() {
        orderBy = "reqOid";
        ascendant = false;
    }
}
