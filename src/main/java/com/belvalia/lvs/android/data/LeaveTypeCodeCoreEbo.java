/*
 * Holds one leave type code record as a mutable set of public fields on top of AmaEbo: scalar
 * settings, audit columns, linked account objects, lists of related records and a map of upload
 * info. Every instance field except tblName and fileInfoMap starts null, so null means "not set or
 * not loaded" and callers must check before unboxing or iterating. No method here reads, fills or
 * validates these fields. The only logic is toString, which walks the scalar columns in
 * declaration order for debugging. Concrete objects come from the empty LeaveTypeCodeEbo subclass.
 */
package com.belvalia.lvs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.Bitmap;
import com.ralvovo.ama.data.DayHour;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Abstract, so only subclasses such as LeaveTypeCodeEbo are instantiated. It declares no
 * constructor, so the implicit one just calls AmaEbo's no-arg constructor.
 */
public abstract class LeaveTypeCodeCoreEbo extends AmaEbo {
    /**
     * Key object kept apart from leaveOid. Nothing here fills one from the other, and toString
     * does not print it.
     */
    public LeaveTypeCodePk pk=null;

    /**
     * Static, so one logger is shared by all instances. It is used only when toString fails.
     */
    private static final Logger logger = LoggerFactory.getLogger(LeaveTypeCodeCoreEbo.class);

    /**
     * An instance field, neither static nor final, so each object carries its own copy and any
     * caller can overwrite it. toString does not print it.
     */
    public String tblName="LeaveTypeCode";

    /**
     * First column printed by toString. The leaveOidEnc field next to it is kept separately, is
     * never derived from it here, and is not printed.
     */
    public Integer leaveOid=null;

    public String leaveOidEnc=null;

    public String leaveTypeCode=null;

    public String leaveTypeName=null;

    public LeaveTypeEnum leavePaidType=null;

    public Integer applyAheadDay=null;

    public Float minApplyHour=null;

    /**
     * Held as a list of Integer here, while LeaveTypeCodeCoreQueryBean declares the same name as a
     * String. A value cannot be copied between the two by plain assignment.
     */
    public List<Integer> hrsEmpTypeList=null;

    /**
     * Has the same Integer-list versus String split with the query bean as hrsEmpTypeList.
     */
    public List<Integer> hrsDepList=null;

    /**
     * Bitmap of GenderEnum from the hrs package. It is one of the columns toString skips: the
     * output goes straight from hrsDepList to hrNote.
     */
    public Bitmap<com.belvalia.hrs.android.data.GenderEnum> genderType=null;

    public String hrNote=null;

    public String leaveNoteInfo=null;

    /**
     * BigDecimal, unlike the Float amounts around it. Arithmetic that mixes it with fields such as
     * minApplyHour or leaveQuota needs an explicit conversion.
     */
    public BigDecimal advanceLveDay=null;

    /**
     * Boolean flags like this one have three states: null, TRUE and FALSE. Writing if
     * (isProportion) unboxes and throws NullPointerException while the field is still null, so
     * test with Boolean.TRUE.equals(...) or check for null first.
     */
    public Boolean isProportion=null;

    public Boolean isProportionByDay=null;

    public Boolean isGrantZero=null;

    public Boolean isSysInitRec=null;

    public Boolean deductCarryOverFirst=null;

    public Boolean defaultQuotaByRule=null;

    public Boolean isDefaultGrant=null;

    public Boolean checkDeputyStatus=null;

    /**
     * An Integer, while checkYearOfSvcValue further down is a String. The two are independent
     * fields and nothing here keeps them consistent.
     */
    public Integer checkYearOfSvc=null;

    public LeaveDayTypeEnum leaveDayType=null;

    public Boolean hasTimeLimit=null;

    public LeaveTypeCategoryEnum lveTypeCategory=null;

    public Integer blnTransferDay=null;

    public Integer blnTransferLimit=null;

    public Boolean isUseMinLeaveTime=null;

    public Float minLeaveTime=null;

    public Float eventGrantHours=null;

    public Boolean isGrant=null;

    public GrantFrequencyEnum grantFrequency=null;

    public Integer monthlyGrantDay=null;

    /**
     * A date held as a String with no format check in this class. yearlyGrantMonth and
     * yearlyGrantDay further down are separate Integer fields that nothing here keeps in step with
     * it.
     */
    public String yearlyGrantDateStr=null;

    public FirstGrantTimeEnum firstGrantTime=null;

    public CarryOverModelEnum carryOverModel=null;

    /**
     * Like yearlyGrantDateStr, a date held as text. No parsing or validation happens here, and
     * carryOverExpDateStr is equally unchecked.
     */
    public String carryOverDateStr=null;

    public String carryOverExpDateStr=null;

    public StateEnum state=null;

    public Date createTime=null;

    public Date updateTime=null;

    /**
     * Plain account ids. The createAccountEbo, createAccountMemberEbo and createAccountUid fields
     * below are set independently and are not derived from these.
     */
    public Integer createAccountOid=null;

    public Integer updateAccountOid=null;

    public WorkExperienceTypeEnum workExperienceType=null;

    public ListRecordRangeTypeEnum showHistoryRange=null;

    public WorkYearCalcTypeEnum workYearCalcType=null;

    public LveBlnReqExecOrderEnum lveBlnReqExecOrder=null;

    /**
     * A DayHour object from com.ralvovo.ama.data. toString prints it through DayHour's own
     * toString, and any exception from that is caught in toString.
     */
    public DayHour defaultBalance=null;

    public DayHour carryoverLimit=null;

    public LeaveDurationTypeEnum leaveDurationType=null;

    public LeaveDataUnitEnum leaveDataUnit=null;

    /**
     * Same enum type as leaveDataUnit. The two are separate fields and nothing here copies one to
     * the other.
     */
    public LeaveDataUnitEnum origLeaveDataUnit=null;

    public Float defLveBlnDays=null;

    public Integer yearlyGrantMonth=null;

    public Integer yearlyGrantDay=null;

    /**
     * Separate from leaveQuota further down; this class has no conversion between them.
     * maxCarryOverBlnForUi and maxCarryOverBalance are likewise unlinked.
     */
    public Float leaveQuotaForUi=null;

    public Float maxCarryOverBlnForUi=null;

    public LeaveDataUnitEnum leaveUnit=null;

    public Integer leadTimeInCfg=null;

    public Float workHour=null;

    /**
     * Shares LeaveDurationTypeEnum with leaveDurationType above. Both are printed by toString, and
     * nothing links them.
     */
    public LeaveDurationTypeEnum lveDurationType=null;

    public Boolean allowDailyOption=null;

    public String checkYearOfSvcValue=null;

    public String tid=null;

    public Float leaveQuota=null;

    public Float maxCarryOverBalance=null;

    public Boolean enableDevFeature=null;

    /**
     * Linked account objects with no initializer, so they default to null. toString does not print
     * them.
     */
    public Account createAccountEbo;

    public TenantMember createAccountMemberEbo;

    public String createAccountUid;

    public Account updateAccountEbo;

    public TenantMember updateAccountMemberEbo;

    public String updateAccountUid;

    /**
     * Related-record lists start null rather than empty, so iterate only after a null check.
     * toString leaves them out, so printing an object never walks its related records.
     */
    public List<EmpLeaveBalanceEbo> empLeaveBalanceList;

    public List<EmpLveBalanceEmpEbo> empLveBalanceEmpList;

    public List<LvsEmployeeEbo> lvsEmployeeList;

    public List<EmpLveBlnChgLogEbo> empLveBlnChgLogList;

    public List<LeaveGrantRuleEbo> leaveGrantRuleList;

    public List<LeaveRequestEbo> leaveRequestList;

    public List<LeaveBalanceReqEbo> leaveBalanceReqList;

    public List<LeaveGrantExtraEbo> leaveGrantExtraList;

    public List<LeaveReqTempEbo> leaveReqTempList;

    /**
     * The only collection created eagerly. Each instance gets its own empty HashMap keyed by
     * String, so callers can put entries without a null check. It is not printed by toString.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    @Override
    public String toString() {
        StringBuilder dbgStr = new StringBuilder();

        try {
            // getClass() gives the runtime class, so a LeaveTypeCodeEbo prints its own name.
            // identityHashCode keeps the tag independent of any hashCode override. For example, an
            // identity hash of 305419896 prints as 12345678.
            dbgStr.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");

            // append(Object) writes the text null for unset fields, so a fresh object prints
            // leaveOid=null,leaveTypeCode=null,... instead of failing.
            dbgStr.append("leaveOid").append('=').append(this.leaveOid).append(",");
            dbgStr.append("leaveTypeCode").append('=').append(this.leaveTypeCode).append(",");
            dbgStr.append("leaveTypeName").append('=').append(this.leaveTypeName).append(",");
            dbgStr.append("leavePaidType").append('=').append(this.leavePaidType).append(",");
            dbgStr.append("applyAheadDay").append('=').append(this.applyAheadDay).append(",");
            dbgStr.append("minApplyHour").append('=').append(this.minApplyHour).append(",");
            dbgStr.append("hrsEmpTypeList").append('=').append(this.hrsEmpTypeList).append(",");
            dbgStr.append("hrsDepList").append('=').append(this.hrsDepList).append(",");
            dbgStr.append("hrNote").append('=').append(this.hrNote).append(",");
            dbgStr.append("leaveNoteInfo").append('=').append(this.leaveNoteInfo).append(",");
            dbgStr.append("advanceLveDay").append('=').append(this.advanceLveDay).append(",");
            dbgStr.append("isProportion").append('=').append(this.isProportion).append(",");
            dbgStr.append("isProportionByDay").append('=').append(this.isProportionByDay).append(",");
            dbgStr.append("isGrantZero").append('=').append(this.isGrantZero).append(",");
            dbgStr.append("isSysInitRec").append('=').append(this.isSysInitRec).append(",");
            dbgStr.append("deductCarryOverFirst").append('=').append(this.deductCarryOverFirst).append(",");
            dbgStr.append("defaultQuotaByRule").append('=').append(this.defaultQuotaByRule).append(",");
            dbgStr.append("isDefaultGrant").append('=').append(this.isDefaultGrant).append(",");
            dbgStr.append("checkDeputyStatus").append('=').append(this.checkDeputyStatus).append(",");
            dbgStr.append("checkYearOfSvc").append('=').append(this.checkYearOfSvc).append(",");
            dbgStr.append("leaveDayType").append('=').append(this.leaveDayType).append(",");
            dbgStr.append("hasTimeLimit").append('=').append(this.hasTimeLimit).append(",");
            dbgStr.append("lveTypeCategory").append('=').append(this.lveTypeCategory).append(",");
            dbgStr.append("blnTransferDay").append('=').append(this.blnTransferDay).append(",");
            dbgStr.append("blnTransferLimit").append('=').append(this.blnTransferLimit).append(",");
            dbgStr.append("isUseMinLeaveTime").append('=').append(this.isUseMinLeaveTime).append(",");
            dbgStr.append("minLeaveTime").append('=').append(this.minLeaveTime).append(",");
            dbgStr.append("eventGrantHours").append('=').append(this.eventGrantHours).append(",");
            dbgStr.append("isGrant").append('=').append(this.isGrant).append(",");
            dbgStr.append("grantFrequency").append('=').append(this.grantFrequency).append(",");
            dbgStr.append("monthlyGrantDay").append('=').append(this.monthlyGrantDay).append(",");
            dbgStr.append("yearlyGrantDateStr").append('=').append(this.yearlyGrantDateStr).append(",");
            dbgStr.append("firstGrantTime").append('=').append(this.firstGrantTime).append(",");
            dbgStr.append("carryOverModel").append('=').append(this.carryOverModel).append(",");
            dbgStr.append("carryOverDateStr").append('=').append(this.carryOverDateStr).append(",");
            dbgStr.append("carryOverExpDateStr").append('=').append(this.carryOverExpDateStr).append(",");
            dbgStr.append("state").append('=').append(this.state).append(",");
            dbgStr.append("createTime").append('=').append(this.createTime).append(",");
            dbgStr.append("updateTime").append('=').append(this.updateTime).append(",");
            dbgStr.append("createAccountOid").append('=').append(this.createAccountOid).append(",");
            dbgStr.append("updateAccountOid").append('=').append(this.updateAccountOid).append(",");
            dbgStr.append("workExperienceType").append('=').append(this.workExperienceType).append(",");
            dbgStr.append("showHistoryRange").append('=').append(this.showHistoryRange).append(",");
            dbgStr.append("workYearCalcType").append('=').append(this.workYearCalcType).append(",");
            dbgStr.append("lveBlnReqExecOrder").append('=').append(this.lveBlnReqExecOrder).append(",");
            dbgStr.append("defaultBalance").append('=').append(this.defaultBalance).append(",");
            dbgStr.append("carryoverLimit").append('=').append(this.carryoverLimit).append(",");
            dbgStr.append("leaveDurationType").append('=').append(this.leaveDurationType).append(",");
            dbgStr.append("leaveDataUnit").append('=').append(this.leaveDataUnit).append(",");
            dbgStr.append("origLeaveDataUnit").append('=').append(this.origLeaveDataUnit).append(",");
            dbgStr.append("defLveBlnDays").append('=').append(this.defLveBlnDays).append(",");
            dbgStr.append("yearlyGrantMonth").append('=').append(this.yearlyGrantMonth).append(",");
            dbgStr.append("yearlyGrantDay").append('=').append(this.yearlyGrantDay).append(",");
            dbgStr.append("leaveQuotaForUi").append('=').append(this.leaveQuotaForUi).append(",");
            dbgStr.append("maxCarryOverBlnForUi").append('=').append(this.maxCarryOverBlnForUi).append(",");
            dbgStr.append("leaveUnit").append('=').append(this.leaveUnit).append(",");
            dbgStr.append("leadTimeInCfg").append('=').append(this.leadTimeInCfg).append(",");
            dbgStr.append("workHour").append('=').append(this.workHour).append(",");
            dbgStr.append("lveDurationType").append('=').append(this.lveDurationType).append(",");
            dbgStr.append("allowDailyOption").append('=').append(this.allowDailyOption).append(",");
            dbgStr.append("checkYearOfSvcValue").append('=').append(this.checkYearOfSvcValue).append(",");
            dbgStr.append("tid").append('=').append(this.tid).append(",");
            dbgStr.append("leaveQuota").append('=').append(this.leaveQuota).append(",");
            dbgStr.append("maxCarryOverBalance").append('=').append(this.maxCarryOverBalance).append(",");
            // The last entry has no trailing comma, so a full output ends like
            // enableDevFeature=false].
            dbgStr.append("enableDevFeature").append('=').append(this.enableDevFeature);
            dbgStr.append("]");

        } catch(Exception e) {
           // Any exception from a value's own toString lands here. It is logged, and the text
           // built so far is still returned, so the string can stop mid-entry without its closing
           // bracket.
           logger.warn("dbgstr failed", e);
        }

        return dbgStr.toString();
    }
}
