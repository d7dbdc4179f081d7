/*
 * Carries optional filter criteria for querying domain records, with one group of public fields
 * per attribute. Most attributes get a single value, a list of values and a QueryOperEnum. Date
 * and CalDate attributes also get From and To bounds. Every field starts null, so a criterion
 * stays unset until a caller assigns it. The protected constructor seeds the inherited ordering
 * with createTime and ascendant false, and brandSqb holds a separate BrandQueryBean for brand
 * criteria.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.T3File;

import java.util.Date;
import java.util.List;

/**
 * The class is abstract and its constructor is protected, so only subclasses are instantiated, and
 * each one inherits the createTime ordering default. There are no setters, so callers fill the
 * public fields directly.
 */
public abstract class DomainCoreQueryBean extends BaseQueryBean {

    /**
     * This is the first criterion group: did, didValues and didOper share the did prefix. Every
     * later attribute repeats that layout of name, nameValues and nameOper, with the list holding
     * the same element type as the single field.
     */
    public String did = null;

    /**
     * Defaults to null rather than an empty list, so anything reading the bean must check for null
     * before iterating it.
     */
    public List<String> didValues = null;

    /**
     * Operator for the did criterion, taken from the shared QueryOperEnum type that every Oper
     * field here uses. Like the value fields, it is null by default.
     */
    public QueryOperEnum didOper = null;

    public String domainName = null;

    public List<String> domainNameValues = null;

    public QueryOperEnum domainNameOper = null;

    /**
     * Enum-typed attributes such as brandType keep the enum type in both the single field and the
     * list, so the compiler rejects raw strings for them.
     */
    public BrandTypeEnum brandType = null;

    public List<BrandTypeEnum> brandTypeValues = null;

    public QueryOperEnum brandTypeOper = null;

    public String emailDomain = null;

    public List<String> emailDomainValues = null;

    public QueryOperEnum emailDomainOper = null;

    /**
     * Boolean criteria use the boxed Boolean, so null can stay distinct from true and false.
     * deletedValues likewise holds boxed elements.
     */
    public Boolean deleted = null;

    public List<Boolean> deletedValues = null;

    public QueryOperEnum deletedOper = null;

    /**
     * Date attributes carry two more fields than the others: createTimeFrom and createTimeTo sit
     * alongside the single value, list and operator, giving five fields per date attribute.
     */
    public Date createTime = null;

    public List<Date> createTimeValues = null;

    /**
     * Lower end of a createTime range, paired with createTimeTo; either bound may stay null.
     */
    public Date createTimeFrom = null;

    public Date createTimeTo = null;

    public QueryOperEnum createTimeOper = null;

    public Date updateTime = null;

    public List<Date> updateTimeValues = null;

    public Date updateTimeFrom = null;

    public Date updateTimeTo = null;

    public QueryOperEnum updateTimeOper = null;

    /**
     * Integer attributes such as adminRank, formOid, trialCount, daysTrialRemindSent, numOfMembers
     * and rank get no From or To fields. Only the single value, the list and the operator are
     * available for them.
     */
    public Integer adminRank = null;

    public List<Integer> adminRankValues = null;

    public QueryOperEnum adminRankOper = null;

    public String welcomeMessage = null;

    public List<String> welcomeMessageValues = null;

    public QueryOperEnum welcomeMessageOper = null;

    public Integer formOid = null;

    public List<Integer> formOidValues = null;

    public QueryOperEnum formOidOper = null;

    public DomainTypeEnum domainType = null;

    public List<DomainTypeEnum> domainTypeValues = null;

    public QueryOperEnum domainTypeOper = null;

    public Boolean allowUploadMedia = null;

    public List<Boolean> allowUploadMediaValues = null;

    public QueryOperEnum allowUploadMediaOper = null;

    public Boolean allowUploadPhoto = null;

    public List<Boolean> allowUploadPhotoValues = null;

    public QueryOperEnum allowUploadPhotoOper = null;

    public DomainClassEnum domainClass = null;

    public List<DomainClassEnum> domainClassValues = null;

    public QueryOperEnum domainClassOper = null;

    public String parentDid = null;

    public List<String> parentDidValues = null;

    public QueryOperEnum parentDidOper = null;

    /**
     * lastReqTime follows the five-field date layout, with lastReqTimeFrom and lastReqTimeTo as
     * its range bounds.
     */
    public Date lastReqTime = null;

    public List<Date> lastReqTimeValues = null;

    public Date lastReqTimeFrom = null;

    public Date lastReqTimeTo = null;

    public QueryOperEnum lastReqTimeOper = null;

    public NameDispRuleEnum nameDispRule = null;

    public List<NameDispRuleEnum> nameDispRuleValues = null;

    public QueryOperEnum nameDispRuleOper = null;

    public Boolean allowCrPublicGrp = null;

    public List<Boolean> allowCrPublicGrpValues = null;

    public QueryOperEnum allowCrPublicGrpOper = null;

    public Boolean allowCrPrivateGrp = null;

    public List<Boolean> allowCrPrivateGrpValues = null;

    public QueryOperEnum allowCrPrivateGrpOper = null;

    public Boolean allowEmailNotif = null;

    public List<Boolean> allowEmailNotifValues = null;

    public QueryOperEnum allowEmailNotifOper = null;

    public AddBuddyAuthorityEnum allowAddBuddy = null;

    public List<AddBuddyAuthorityEnum> allowAddBuddyValues = null;

    public QueryOperEnum allowAddBuddyOper = null;

    public CountryEnum country = null;

    public List<CountryEnum> countryValues = null;

    public QueryOperEnum countryOper = null;

    public CurrencyEnum currency = null;

    public List<CurrencyEnum> currencyValues = null;

    public QueryOperEnum currencyOper = null;

    public String timeZone = null;

    public List<String> timeZoneValues = null;

    public QueryOperEnum timeZoneOper = null;

    public String rosterSortAttrs = null;

    public List<String> rosterSortAttrsValues = null;

    public QueryOperEnum rosterSortAttrsOper = null;

    public Boolean alreadyPaid = null;

    public List<Boolean> alreadyPaidValues = null;

    public QueryOperEnum alreadyPaidOper = null;

    public Integer trialCount = null;

    public List<Integer> trialCountValues = null;

    public QueryOperEnum trialCountOper = null;

    public Integer daysTrialRemindSent = null;

    public List<Integer> daysTrialRemindSentValues = null;

    public QueryOperEnum daysTrialRemindSentOper = null;

    public PlanTypeEnum planType = null;

    public List<PlanTypeEnum> planTypeValues = null;

    public QueryOperEnum planTypeOper = null;

    public PlanStateEnum planState = null;

    public List<PlanStateEnum> planStateValues = null;

    public QueryOperEnum planStateOper = null;

    public Date planLockDate = null;

    public List<Date> planLockDateValues = null;

    public Date planLockDateFrom = null;

    public Date planLockDateTo = null;

    public QueryOperEnum planLockDateOper = null;

    /**
     * planDispLockDate uses CalDate rather than java.util.Date for its value, its list and both
     * range bounds. Callers must build CalDate values for it, while planLockDate and planEndDate
     * beside it take Date.
     */
    public CalDate planDispLockDate = null;

    public List<CalDate> planDispLockDateValues = null;

    public CalDate planDispLockDateFrom = null;

    public CalDate planDispLockDateTo = null;

    public QueryOperEnum planDispLockDateOper = null;

    public Date planEndDate = null;

    public List<Date> planEndDateValues = null;

    public Date planEndDateFrom = null;

    public Date planEndDateTo = null;

    public QueryOperEnum planEndDateOper = null;

    public Boolean validCreditCard = null;

    public List<Boolean> validCreditCardValues = null;

    public QueryOperEnum validCreditCardOper = null;

    public Boolean suppressWarnMember = null;

    public List<Boolean> suppressWarnMemberValues = null;

    public QueryOperEnum suppressWarnMemberOper = null;

    public String selfTid = null;

    public List<String> selfTidValues = null;

    public QueryOperEnum selfTidOper = null;

    public String accountTid = null;

    public List<String> accountTidValues = null;

    public QueryOperEnum accountTidOper = null;

    /**
     * domainPhoto is typed T3File in both its single field and its list, and it is the only T3File
     * criterion in this bean.
     */
    public T3File domainPhoto = null;

    public List<T3File> domainPhotoValues = null;

    public QueryOperEnum domainPhotoOper = null;

    public String description = null;

    public List<String> descriptionValues = null;

    public QueryOperEnum descriptionOper = null;

    public String domainId = null;

    public List<String> domainIdValues = null;

    public QueryOperEnum domainIdOper = null;

    public Integer numOfMembers = null;

    public List<Integer> numOfMembersValues = null;

    public QueryOperEnum numOfMembersOper = null;

    public Boolean autoJoin = null;

    public List<Boolean> autoJoinValues = null;

    public QueryOperEnum autoJoinOper = null;

    public AutoAcceptTypeEnum autoAccept = null;

    public List<AutoAcceptTypeEnum> autoAcceptValues = null;

    public QueryOperEnum autoAcceptOper = null;

    public Boolean publicTenant = null;

    public List<Boolean> publicTenantValues = null;

    public QueryOperEnum publicTenantOper = null;

    public Boolean joined = null;

    public List<Boolean> joinedValues = null;

    public QueryOperEnum joinedOper = null;

    public Boolean showMemberCnt = null;

    public List<Boolean> showMemberCntValues = null;

    public QueryOperEnum showMemberCntOper = null;

    public String domainUrl = null;

    public List<String> domainUrlValues = null;

    public QueryOperEnum domainUrlOper = null;

    public String domainUrlCn = null;

    public List<String> domainUrlCnValues = null;

    public QueryOperEnum domainUrlCnOper = null;

    public Integer rank = null;

    public List<Integer> rankValues = null;

    public QueryOperEnum rankOper = null;

    public String joinReqItemId = null;

    public List<String> joinReqItemIdValues = null;

    public QueryOperEnum joinReqItemIdOper = null;

    public Boolean allowNormalNotif = null;

    public List<Boolean> allowNormalNotifValues = null;

    public QueryOperEnum allowNormalNotifOper = null;

    public Boolean allowChatNotif = null;

    public List<Boolean> allowChatNotifValues = null;

    public QueryOperEnum allowChatNotifOper = null;

    /**
     * Each group from nameDispRuleChanged down to validCreditCardChg is a Boolean triple with no
     * range fields. The shortened names planDspLckDtChanged, suppressWarnMbrChg and
     * validCreditCardChg are spelled as they stand and keep the same Values and Oper suffixes.
     */
    public Boolean nameDispRuleChanged = null;

    public List<Boolean> nameDispRuleChangedValues = null;

    public QueryOperEnum nameDispRuleChangedOper = null;

    public Boolean planTypeChanged = null;

    public List<Boolean> planTypeChangedValues = null;

    public QueryOperEnum planTypeChangedOper = null;

    public Boolean planStateChanged = null;

    public List<Boolean> planStateChangedValues = null;

    public QueryOperEnum planStateChangedOper = null;

    public Boolean planEndDateChanged = null;

    public List<Boolean> planEndDateChangedValues = null;

    public QueryOperEnum planEndDateChangedOper = null;

    public Boolean planLockDateChanged = null;

    public List<Boolean> planLockDateChangedValues = null;

    public QueryOperEnum planLockDateChangedOper = null;

    public Boolean planDspLckDtChanged = null;

    public List<Boolean> planDspLckDtChangedValues = null;

    public QueryOperEnum planDspLckDtChangedOper = null;

    public Boolean alreadyPaidChanged = null;

    public List<Boolean> alreadyPaidChangedValues = null;

    public QueryOperEnum alreadyPaidChangedOper = null;

    public Boolean suppressWarnMbrChg = null;

    public List<Boolean> suppressWarnMbrChgValues = null;

    public QueryOperEnum suppressWarnMbrChgOper = null;

    public Boolean validCreditCardChg = null;

    public List<Boolean> validCreditCardChgValues = null;

    public QueryOperEnum validCreditCardChgOper = null;

    /**
     * Holds a separate BrandQueryBean rather than a criterion triple. It has no Values or Oper
     * companion and defaults to null.
     */
    public BrandQueryBean brandSqb = null;

    /**
     * Only subclasses call this constructor. It runs after the BaseQueryBean constructor, so these
     * assignments replace whatever ordering values that superclass sets.
     */
    protected DomainCoreQueryBean() {
        // Sets the inherited orderBy to the attribute name createTime, which matches the
        // createTime criterion group declared above.
        orderBy = "createTime";
        // Sets the inherited ascendant flag to false alongside that key. DomainDefTntCoreQueryBean
        // instead uses an empty orderBy with ascendant true.
        ascendant = false;
    }

}
