/*
 * Describes a search over UserExt records. For each column of UserExtCoreEbo it offers a single
 * value, a Values list and a QueryOperEnum operator, all null at first, and every Date column also
 * has From and To bounds. The related Account and TenantMember slots and uids mirror the record
 * class, and domainSqb and teamSqb nest query beans for the linked domain and team. The protected
 * constructor runs for every subclass and sets the inherited sort to createTime with ascendant
 * false.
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

public abstract class UserExtCoreQueryBean extends BaseQueryBean {

    /**
     * The columns here follow the record class one for one and in the same order. A column added
     * to UserExtCoreEbo has no filter here until its value, Values and Oper fields are added.
     */
    public String uid = null;

    public List<String> uidValues = null;

    /**
     * Value, list and operator are independent fields, and setting one does not clear the others.
     * A reused bean keeps earlier criteria until they are reset to null.
     */
    public QueryOperEnum uidOper = null;

    public Integer userOid = null;

    public List<Integer> userOidValues = null;

    public QueryOperEnum userOidOper = null;

    public String did = null;

    public List<String> didValues = null;

    public QueryOperEnum didOper = null;

    public BrandTypeEnum brandType = null;

    public List<BrandTypeEnum> brandTypeValues = null;

    public QueryOperEnum brandTypeOper = null;

    public Email email = null;

    public List<Email> emailValues = null;

    public QueryOperEnum emailOper = null;

    public Phone phoneNumber = null;

    public List<Phone> phoneNumberValues = null;

    public QueryOperEnum phoneNumberOper = null;

    public String userDispName = null;

    public List<String> userDispNameValues = null;

    public QueryOperEnum userDispNameOper = null;

    public T3File userPhoto = null;

    public List<T3File> userPhotoValues = null;

    public QueryOperEnum userPhotoOper = null;

    public String statusText = null;

    public List<String> statusTextValues = null;

    public QueryOperEnum statusTextOper = null;

    /**
     * For Boolean columns the Values list can hold true, false and null entries, since
     * List<Boolean> accepts null.
     */
    public Boolean allowAutoAdd = null;

    public List<Boolean> allowAutoAddValues = null;

    public QueryOperEnum allowAutoAddOper = null;

    public Boolean allowNormalNotif = null;

    public List<Boolean> allowNormalNotifValues = null;

    public QueryOperEnum allowNormalNotifOper = null;

    public Boolean allowChatNotif = null;

    public List<Boolean> allowChatNotifValues = null;

    public QueryOperEnum allowChatNotifOper = null;

    public Boolean allowEmailNotif = null;

    public List<Boolean> allowEmailNotifValues = null;

    public QueryOperEnum allowEmailNotifOper = null;

    public UserTypeEnum userType = null;

    public List<UserTypeEnum> userTypeValues = null;

    public QueryOperEnum userTypeOper = null;

    public Integer undoneCount = null;

    public List<Integer> undoneCountValues = null;

    public QueryOperEnum undoneCountOper = null;

    public Integer overdueCount = null;

    public List<Integer> overdueCountValues = null;

    public QueryOperEnum overdueCountOper = null;

    public Integer maybeCount = null;

    public List<Integer> maybeCountValues = null;

    public QueryOperEnum maybeCountOper = null;

    public Integer goingCount = null;

    public List<Integer> goingCountValues = null;

    public QueryOperEnum goingCountOper = null;

    public Integer unvotedCount = null;

    public List<Integer> unvotedCountValues = null;

    public QueryOperEnum unvotedCountOper = null;

    /**
     * Date criteria keep the caller's Date objects, so mutating one after assignment changes this
     * query too.
     */
    public Date createTime = null;

    public List<Date> createTimeValues = null;

    /**
     * From and To have no initializer, but as object fields they still start null like every other
     * criterion here.
     */
    public Date createTimeFrom;

    public Date createTimeTo;

    public QueryOperEnum createTimeOper = null;

    public Date updateTime = null;

    public List<Date> updateTimeValues = null;

    public Date updateTimeFrom;

    public Date updateTimeTo;

    public QueryOperEnum updateTimeOper = null;

    public Boolean deleted = null;

    public List<Boolean> deletedValues = null;

    public QueryOperEnum deletedOper = null;

    public Integer domainReqOid = null;

    public List<Integer> domainReqOidValues = null;

    public QueryOperEnum domainReqOidOper = null;

    public EntryTypeEnum entryType = null;

    public List<EntryTypeEnum> entryTypeValues = null;

    public QueryOperEnum entryTypeOper = null;

    public Integer approveUserOid = null;

    public List<Integer> approveUserOidValues = null;

    public QueryOperEnum approveUserOidOper = null;

    public Date joinTime = null;

    public List<Date> joinTimeValues = null;

    public Date joinTimeFrom;

    public Date joinTimeTo;

    public QueryOperEnum joinTimeOper = null;

    public Date leaveTime = null;

    public List<Date> leaveTimeValues = null;

    public Date leaveTimeFrom;

    public Date leaveTimeTo;

    public QueryOperEnum leaveTimeOper = null;

    /**
     * Integer criteria take no range check here, so any value, including a negative one, is
     * accepted as set.
     */
    public Integer actLevel7 = null;

    public List<Integer> actLevel7Values = null;

    public QueryOperEnum actLevel7Oper = null;

    public Integer actLevel30 = null;

    public List<Integer> actLevel30Values = null;

    public QueryOperEnum actLevel30Oper = null;

    public String userTeamName = null;

    public List<String> userTeamNameValues = null;

    public QueryOperEnum userTeamNameOper = null;

    public Email userTeamEmail = null;

    public List<Email> userTeamEmailValues = null;

    public QueryOperEnum userTeamEmailOper = null;

    public Phone userTeamMobile = null;

    public List<Phone> userTeamMobileValues = null;

    public QueryOperEnum userTeamMobileOper = null;

    public T3File userTeamPhoto = null;

    public List<T3File> userTeamPhotoValues = null;

    public QueryOperEnum userTeamPhotoOper = null;

    public Integer teamOid = null;

    public List<Integer> teamOidValues = null;

    public QueryOperEnum teamOidOper = null;

    public Boolean designatedApprover = null;

    public List<Boolean> designatedApproverValues = null;

    public QueryOperEnum designatedApproverOper = null;

    public ReminderTypeEnum defEvtReminderType = null;

    public List<ReminderTypeEnum> defEvtReminderTypeValues = null;

    public QueryOperEnum defEvtReminderTypeOper = null;

    public String iCalToken = null;

    public List<String> iCalTokenValues = null;

    public QueryOperEnum iCalTokenOper = null;

    public Boolean iCalEnable = null;

    public List<Boolean> iCalEnableValues = null;

    public QueryOperEnum iCalEnableOper = null;

    public Date tokenGenTime = null;

    public List<Date> tokenGenTimeValues = null;

    public Date tokenGenTimeFrom;

    public Date tokenGenTimeTo;

    public QueryOperEnum tokenGenTimeOper = null;

    public Boolean setupProfile = null;

    public List<Boolean> setupProfileValues = null;

    public QueryOperEnum setupProfileOper = null;

    public Integer eformAsnCount = null;

    public List<Integer> eformAsnCountValues = null;

    public QueryOperEnum eformAsnCountOper = null;

    public Integer lveReqCount = null;

    public List<Integer> lveReqCountValues = null;

    public QueryOperEnum lveReqCountOper = null;

    public Integer lvsReqCount = null;

    public List<Integer> lvsReqCountValues = null;

    public QueryOperEnum lvsReqCountOper = null;

    /**
     * Like the other Date columns, punchDate offers both an exact value and a From/To range, and
     * nothing here stops a caller from setting both at once.
     */
    public Date punchDate = null;

    public List<Date> punchDateValues = null;

    public Date punchDateFrom;

    public Date punchDateTo;

    public QueryOperEnum punchDateOper = null;

    public Boolean hasClockIn = null;

    public List<Boolean> hasClockInValues = null;

    public QueryOperEnum hasClockInOper = null;

    public Boolean hasClockOut = null;

    public List<Boolean> hasClockOutValues = null;

    public QueryOperEnum hasClockOutOper = null;

    public String inviterUid = null;

    public List<String> inviterUidValues = null;

    public QueryOperEnum inviterUidOper = null;

    public Boolean userTeamNameChanged = null;

    public List<Boolean> userTeamNameChangedValues = null;

    public QueryOperEnum userTeamNameChangedOper = null;

    /**
     * These related-object fields have no Values or Oper companions, unlike the columns above.
     */
    public Account userEbo;

    public Account approveUserEbo;

    public TenantMember userMemberEbo;

    public String userUid;

    public TenantMember approveUserMemberEbo;

    public String approveUserUid;

    /**
     * Nested query beans for the linked domain and team. Both start null, which leaves those
     * relations without criteria in this bean.
     */
    public DomainQueryBean domainSqb = null;

    public TeamQueryBean teamSqb = null;

    /**
     * The constructor is protected and the class is abstract, so only subclasses run it. A
     * subclass that wants another sort must assign orderBy or ascendant after super() runs.
     */
    protected UserExtCoreQueryBean() {
        // orderBy holds a field name as a string, so renaming the createTime field would not
        // update this literal.
        this.orderBy = "createTime";
        // Setting false explicitly means this default does not rest on whatever BaseQueryBean
        // initializes ascendant to.
        this.ascendant = false;
    }
}
