/*
 * Holds query criteria for leave type code records as public fields on top of BaseQueryBean. Each
 * column from leaveOid to enableDevFeature that LeaveTypeCodeCoreEbo declares, apart from
 * leaveOidEnc, gets three fields here: a single value, a list of values and a QueryOperEnum
 * operator, all starting null. The two timestamp columns also get From and To bounds. No method
 * here combines or checks these fields; a caller fills the ones it needs and leaves the rest null.
 * The constructor presets the inherited ordering fields, and concrete beans come from the empty
 * LeaveTypeCodeQueryBean subclass.
 */
package com.belvalia.lvs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.Bitmap;
import com.ralvovo.ama.data.DayHour;
import com.ralvovo.ama.data.TenantMember;

import java.math.BigDecimal;

/**
 * Abstract, with only a protected constructor, so only subclasses such as LeaveTypeCodeQueryBean
 * are created.
 */
public abstract class LeaveTypeCodeCoreQueryBean extends BaseQueryBean {

    /**
     * Sets the pattern used for every column below: X holds one value, XValues a list of
     * candidates and XOper the operator. Nothing in this class stops X and XValues from being set
     * together, and it does not pick which one applies.
     */
    public Integer leaveOid = null;
    public java.util.List<Integer> leaveOidValues = null;
    public com.ralvovo.ama.data.QueryOperEnum leaveOidOper = null;

    public String leaveTypeCode = null;
    public java.util.List<String> leaveTypeCodeValues = null;
    public com.ralvovo.ama.data.QueryOperEnum leaveTypeCodeOper = null;

    public String leaveTypeName = null;
    public java.util.List<String> leaveTypeNameValues = null;
    public com.ralvovo.ama.data.QueryOperEnum leaveTypeNameOper = null;

    /**
     * Enum columns take lists of the same enum, so one filter can name several LeaveTypeEnum
     * constants at once.
     */
    public LeaveTypeEnum leavePaidType = null;
    public java.util.List<LeaveTypeEnum> leavePaidTypeValues = null;
    public com.ralvovo.ama.data.QueryOperEnum leavePaidTypeOper = null;

    public Integer applyAheadDay = null;
    public java.util.List<Integer> applyAheadDayValues = null;
    public com.ralvovo.ama.data.QueryOperEnum applyAheadDayOper = null;

    public Float minApplyHour = null;
    public java.util.List<Float> minApplyHourValues = null;
    public com.ralvovo.ama.data.QueryOperEnum minApplyHourOper = null;

    /**
     * Declared as a String here, though LeaveTypeCodeCoreEbo holds hrsEmpTypeList as a List of
     * Integer. An entity's list must be turned into a String before it can be used as this filter
     * value. hrsDepList below has the same split.
     */
    public String hrsEmpTypeList = null;
    public java.util.List<String> hrsEmpTypeListValues = null;
    public com.ralvovo.ama.data.QueryOperEnum hrsEmpTypeListOper = null;

    public String hrsDepList = null;
    public java.util.List<String> hrsDepListValues = null;
    public com.ralvovo.ama.data.QueryOperEnum hrsDepListOper = null;

    /**
     * The value list holds whole Bitmap objects, one per candidate set, not single GenderEnum
     * constants.
     */
    public Bitmap<com.belvalia.hrs.android.data.GenderEnum> genderType = null;
    public java.util.List<Bitmap<com.belvalia.hrs.android.data.GenderEnum>> genderTypeValues = null;
    public com.ralvovo.ama.data.QueryOperEnum genderTypeOper = null;

    public String hrNote = null;
    public java.util.List<String> hrNoteValues = null;
    public com.ralvovo.ama.data.QueryOperEnum hrNoteOper = null;

    public String leaveNoteInfo = null;
    public java.util.List<String> leaveNoteInfoValues = null;
    public com.ralvovo.ama.data.QueryOperEnum leaveNoteInfoOper = null;

    /**
     * Keeps the entity's BigDecimal type, so a value read from LeaveTypeCodeCoreEbo.advanceLveDay
     * can be assigned here unchanged.
     */
    public BigDecimal advanceLveDay = null;
    public java.util.List<BigDecimal> advanceLveDayValues = null;
    public com.ralvovo.ama.data.QueryOperEnum advanceLveDayOper = null;

    /**
     * A boxed Boolean, so a null filter value is distinct from FALSE. Reading it as a primitive
     * without a null check throws NullPointerException.
     */
    public Boolean isProportion = null;
    public java.util.List<Boolean> isProportionValues = null;
    public com.ralvovo.ama.data.QueryOperEnum isProportionOper = null;

    public Boolean isProportionByDay = null;
    public java.util.List<Boolean> isProportionByDayValues = null;
    public com.ralvovo.ama.data.QueryOperEnum isProportionByDayOper = null;

    public Boolean isGrantZero = null;
    public java.util.List<Boolean> isGrantZeroValues = null;
    public com.ralvovo.ama.data.QueryOperEnum isGrantZeroOper = null;

    public Boolean isSysInitRec = null;
    public java.util.List<Boolean> isSysInitRecValues = null;
    public com.ralvovo.ama.data.QueryOperEnum isSysInitRecOper = null;

    public Boolean deductCarryOverFirst = null;
    public java.util.List<Boolean> deductCarryOverFirstValues = null;
    public com.ralvovo.ama.data.QueryOperEnum deductCarryOverFirstOper = null;

    public Boolean defaultQuotaByRule = null;
    public java.util.List<Boolean> defaultQuotaByRuleValues = null;
    public com.ralvovo.ama.data.QueryOperEnum defaultQuotaByRuleOper = null;

    public Boolean isDefaultGrant = null;
    public java.util.List<Boolean> isDefaultGrantValues = null;
    public com.ralvovo.ama.data.QueryOperEnum isDefaultGrantOper = null;

    public Boolean checkDeputyStatus = null;
    public java.util.List<Boolean> checkDeputyStatusValues = null;
    public com.ralvovo.ama.data.QueryOperEnum checkDeputyStatusOper = null;

    /**
     * An Integer filter, while checkYearOfSvcValue further down is a String filter with its own
     * list and operator. Setting one does not set the other.
     */
    public Integer checkYearOfSvc = null;
    public java.util.List<Integer> checkYearOfSvcValues = null;
    public com.ralvovo.ama.data.QueryOperEnum checkYearOfSvcOper = null;

    public LeaveDayTypeEnum leaveDayType = null;
    public java.util.List<LeaveDayTypeEnum> leaveDayTypeValues = null;
    public com.ralvovo.ama.data.QueryOperEnum leaveDayTypeOper = null;

    public Boolean hasTimeLimit = null;
    public java.util.List<Boolean> hasTimeLimitValues = null;
    public com.ralvovo.ama.data.QueryOperEnum hasTimeLimitOper = null;

    public LeaveTypeCategoryEnum lveTypeCategory = null;
    public java.util.List<LeaveTypeCategoryEnum> lveTypeCategoryValues = null;
    public com.ralvovo.ama.data.QueryOperEnum lveTypeCategoryOper = null;

    public Integer blnTransferDay = null;
    public java.util.List<Integer> blnTransferDayValues = null;
    public com.ralvovo.ama.data.QueryOperEnum blnTransferDayOper = null;

    public Integer blnTransferLimit = null;
    public java.util.List<Integer> blnTransferLimitValues = null;
    public com.ralvovo.ama.data.QueryOperEnum blnTransferLimitOper = null;

    public Boolean isUseMinLeaveTime = null;
    public java.util.List<Boolean> isUseMinLeaveTimeValues = null;
    public com.ralvovo.ama.data.QueryOperEnum isUseMinLeaveTimeOper = null;

    public Float minLeaveTime = null;
    public java.util.List<Float> minLeaveTimeValues = null;
    public com.ralvovo.ama.data.QueryOperEnum minLeaveTimeOper = null;

    public Float eventGrantHours = null;
    public java.util.List<Float> eventGrantHoursValues = null;
    public com.ralvovo.ama.data.QueryOperEnum eventGrantHoursOper = null;

    public Boolean isGrant = null;
    public java.util.List<Boolean> isGrantValues = null;
    public com.ralvovo.ama.data.QueryOperEnum isGrantOper = null;

    public GrantFrequencyEnum grantFrequency = null;
    public java.util.List<GrantFrequencyEnum> grantFrequencyValues = null;
    public com.ralvovo.ama.data.QueryOperEnum grantFrequencyOper = null;

    public Integer monthlyGrantDay = null;
    public java.util.List<Integer> monthlyGrantDayValues = null;
    public com.ralvovo.ama.data.QueryOperEnum monthlyGrantDayOper = null;

    public String yearlyGrantDateStr = null;
    public java.util.List<String> yearlyGrantDateStrValues = null;
    public com.ralvovo.ama.data.QueryOperEnum yearlyGrantDateStrOper = null;

    public FirstGrantTimeEnum firstGrantTime = null;
    public java.util.List<FirstGrantTimeEnum> firstGrantTimeValues = null;
    public com.ralvovo.ama.data.QueryOperEnum firstGrantTimeOper = null;

    public CarryOverModelEnum carryOverModel = null;
    public java.util.List<CarryOverModelEnum> carryOverModelValues = null;
    public com.ralvovo.ama.data.QueryOperEnum carryOverModelOper = null;

    public String carryOverDateStr = null;
    public java.util.List<String> carryOverDateStrValues = null;
    public com.ralvovo.ama.data.QueryOperEnum carryOverDateStrOper = null;

    public String carryOverExpDateStr = null;
    public java.util.List<String> carryOverExpDateStrValues = null;
    public com.ralvovo.ama.data.QueryOperEnum carryOverExpDateStrOper = null;

    public StateEnum state = null;
    public java.util.List<StateEnum> stateValues = null;
    public com.ralvovo.ama.data.QueryOperEnum stateOper = null;

    /**
     * Timestamp columns add createTimeFrom and createTimeTo beside the value, list and operator.
     * Only createTime and updateTime have such bounds, and nothing here requires From to be
     * earlier than To.
     */
    public java.util.Date createTime = null;
    public java.util.List<java.util.Date> createTimeValues = null;
    public java.util.Date createTimeFrom = null;
    public java.util.Date createTimeTo = null;
    public com.ralvovo.ama.data.QueryOperEnum createTimeOper = null;

    /**
     * Same five-field layout as createTime, all java.util.Date.
     */
    public java.util.Date updateTime = null;
    public java.util.List<java.util.Date> updateTimeValues = null;
    public java.util.Date updateTimeFrom = null;
    public java.util.Date updateTimeTo = null;
    public com.ralvovo.ama.data.QueryOperEnum updateTimeOper = null;

    /**
     * Account ids are filtered as plain Integers. The Account, TenantMember and uid fields near
     * the end of the class are separate and not derived from these.
     */
    public Integer createAccountOid = null;
    public java.util.List<Integer> createAccountOidValues = null;
    public com.ralvovo.ama.data.QueryOperEnum createAccountOidOper = null;

    public Integer updateAccountOid = null;
    public java.util.List<Integer> updateAccountOidValues = null;
    public com.ralvovo.ama.data.QueryOperEnum updateAccountOidOper = null;

    public WorkExperienceTypeEnum workExperienceType = null;
    public java.util.List<WorkExperienceTypeEnum> workExperienceTypeValues = null;
    public com.ralvovo.ama.data.QueryOperEnum workExperienceTypeOper = null;

    public ListRecordRangeTypeEnum showHistoryRange = null;
    public java.util.List<ListRecordRangeTypeEnum> showHistoryRangeValues = null;
    public com.ralvovo.ama.data.QueryOperEnum showHistoryRangeOper = null;

    public WorkYearCalcTypeEnum workYearCalcType = null;
    public java.util.List<WorkYearCalcTypeEnum> workYearCalcTypeValues = null;
    public com.ralvovo.ama.data.QueryOperEnum workYearCalcTypeOper = null;

    public LveBlnReqExecOrderEnum lveBlnReqExecOrder = null;
    public java.util.List<LveBlnReqExecOrderEnum> lveBlnReqExecOrderValues = null;
    public com.ralvovo.ama.data.QueryOperEnum lveBlnReqExecOrderOper = null;

    /**
     * The list holds DayHour objects from com.ralvovo.ama.data, so a filter on this column needs
     * DayHour values, not plain numbers. carryoverLimit below works the same way.
     */
    public DayHour defaultBalance = null;
    public java.util.List<DayHour> defaultBalanceValues = null;
    public com.ralvovo.ama.data.QueryOperEnum defaultBalanceOper = null;

    public DayHour carryoverLimit = null;
    public java.util.List<DayHour> carryoverLimitValues = null;
    public com.ralvovo.ama.data.QueryOperEnum carryoverLimitOper = null;

    public LeaveDurationTypeEnum leaveDurationType = null;
    public java.util.List<LeaveDurationTypeEnum> leaveDurationTypeValues = null;
    public com.ralvovo.ama.data.QueryOperEnum leaveDurationTypeOper = null;

    public LeaveDataUnitEnum leaveDataUnit = null;
    public java.util.List<LeaveDataUnitEnum> leaveDataUnitValues = null;
    public com.ralvovo.ama.data.QueryOperEnum leaveDataUnitOper = null;

    public LeaveDataUnitEnum origLeaveDataUnit = null;
    public java.util.List<LeaveDataUnitEnum> origLeaveDataUnitValues = null;
    public com.ralvovo.ama.data.QueryOperEnum origLeaveDataUnitOper = null;

    public Float defLveBlnDays = null;
    public java.util.List<Float> defLveBlnDaysValues = null;
    public com.ralvovo.ama.data.QueryOperEnum defLveBlnDaysOper = null;

    public Integer yearlyGrantMonth = null;
    public java.util.List<Integer> yearlyGrantMonthValues = null;
    public com.ralvovo.ama.data.QueryOperEnum yearlyGrantMonthOper = null;

    public Integer yearlyGrantDay = null;
    public java.util.List<Integer> yearlyGrantDayValues = null;
    public com.ralvovo.ama.data.QueryOperEnum yearlyGrantDayOper = null;

    public Float leaveQuotaForUi = null;
    public java.util.List<Float> leaveQuotaForUiValues = null;
    public com.ralvovo.ama.data.QueryOperEnum leaveQuotaForUiOper = null;

    public Float maxCarryOverBlnForUi = null;
    public java.util.List<Float> maxCarryOverBlnForUiValues = null;
    public com.ralvovo.ama.data.QueryOperEnum maxCarryOverBlnForUiOper = null;

    public LeaveDataUnitEnum leaveUnit = null;
    public java.util.List<LeaveDataUnitEnum> leaveUnitValues = null;
    public com.ralvovo.ama.data.QueryOperEnum leaveUnitOper = null;

    public Integer leadTimeInCfg = null;
    public java.util.List<Integer> leadTimeInCfgValues = null;
    public com.ralvovo.ama.data.QueryOperEnum leadTimeInCfgOper = null;

    public Float workHour = null;
    public java.util.List<Float> workHourValues = null;
    public com.ralvovo.ama.data.QueryOperEnum workHourOper = null;

    /**
     * Same enum type as leaveDurationType. They are separate filters, and setting one leaves the
     * other null.
     */
    public LeaveDurationTypeEnum lveDurationType = null;
    public java.util.List<LeaveDurationTypeEnum> lveDurationTypeValues = null;
    public com.ralvovo.ama.data.QueryOperEnum lveDurationTypeOper = null;

    public Boolean allowDailyOption = null;
    public java.util.List<Boolean> allowDailyOptionValues = null;
    public com.ralvovo.ama.data.QueryOperEnum allowDailyOptionOper = null;

    public String checkYearOfSvcValue = null;
    public java.util.List<String> checkYearOfSvcValueValues = null;
    public com.ralvovo.ama.data.QueryOperEnum checkYearOfSvcValueOper = null;

    public String tid = null;
    public java.util.List<String> tidValues = null;
    public com.ralvovo.ama.data.QueryOperEnum tidOper = null;

    public Float leaveQuota = null;
    public java.util.List<Float> leaveQuotaValues = null;
    public com.ralvovo.ama.data.QueryOperEnum leaveQuotaOper = null;

    public Float maxCarryOverBalance = null;
    public java.util.List<Float> maxCarryOverBalanceValues = null;
    public com.ralvovo.ama.data.QueryOperEnum maxCarryOverBalanceOper = null;

    public Boolean enableDevFeature = null;
    public java.util.List<Boolean> enableDevFeatureValues = null;
    public com.ralvovo.ama.data.QueryOperEnum enableDevFeatureOper = null;

    
    /**
     * Same names as the linked account fields on LeaveTypeCodeCoreEbo. Unlike every filter above,
     * they have no initializer and no Values or Oper companion, and they default to null.
     */
    public Account createAccountEbo;
    public TenantMember createAccountMemberEbo;
    public String createAccountUid;



    /**
     * The same three fields for the updating account, also null by default.
     */
    public Account updateAccountEbo;
    public TenantMember updateAccountMemberEbo;
    public String updateAccountUid;


    /**
     * Calls BaseQueryBean's constructor first, then overwrites orderBy and ascendant, which are
     * inherited because this class does not declare them. Whatever the parent set, a new bean
     * starts with an empty orderBy and ascendant true.
     */
    protected LeaveTypeCodeCoreQueryBean() {
        super();
        // An empty string rather than null, so code that reads orderBy right after construction
        // gets a non-null String.
        orderBy = "";
        ascendant = true;
    }
}
