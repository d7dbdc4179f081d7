/*
 * Query filter for payroll records, extending BaseQueryBean. Most attributes of PayrollCoreEbo
 * appear here as a trio: a single value, a list of values and a QueryOperEnum operator. Date and
 * time attributes add From and To bounds as well. All filter fields start null, and the code that
 * reads the bean decides how the set ones combine. pk, tblName, the child lists and fileInfoMap
 * have no counterpart here.
 */
package com.belvalia.pal.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;

public abstract class PayrollCoreQueryBean extends BaseQueryBean
{
/**
 * Sets the inherited ordering fields to an empty orderBy and ascending order; subclasses call this
 * through their own constructors.
 */
protected PayrollCoreQueryBean()
{
    orderBy = "";
    ascendant = true;
};
    /**
     * The first trio: the single value, the value list and the operator; payrollOidOper is what
     * tells a reader of the bean how to apply them.
     */
    public Integer payrollOid = null;
    public java.util.List<Integer> payrollOidValues = null;
    public com.ralvovo.ama.data.QueryOperEnum payrollOidOper = null;
    public String name = null;
    public java.util.List<String> nameValues = null;
    public com.ralvovo.ama.data.QueryOperEnum nameOper = null;
    public PayrollStatusEnum status = null;
    public java.util.List<PayrollStatusEnum> statusValues = null;
    public com.ralvovo.ama.data.QueryOperEnum statusOper = null;
    /**
     * CalDate and Date fields add From and To bounds beside the value list, which allows range
     * filters on startDate, endDate and the notify, create and update times.
     */
    public CalDate startDate = null;
    public java.util.List<CalDate> startDateValues = null;
    public CalDate startDateFrom = null;
    public CalDate startDateTo = null;
    public com.ralvovo.ama.data.QueryOperEnum startDateOper = null;
    public CalDate endDate = null;
    public java.util.List<CalDate> endDateValues = null;
    public CalDate endDateFrom = null;
    public CalDate endDateTo = null;
    public com.ralvovo.ama.data.QueryOperEnum endDateOper = null;
    /**
     * belongMonthTo is a plain String, so any range on it can only go through the operator and the
     * value list, since no From or To pair exists.
     */
    public String belongMonthTo = null;
    public java.util.List<String> belongMonthToValues = null;
    public com.ralvovo.ama.data.QueryOperEnum belongMonthToOper = null;
    public Boolean autoNotify = null;
    public java.util.List<Boolean> autoNotifyValues = null;
    public com.ralvovo.ama.data.QueryOperEnum autoNotifyOper = null;
    public Date autoNotifyTime = null;
    public java.util.List<Date> autoNotifyTimeValues = null;
    public Date autoNotifyTimeFrom = null;
    public Date autoNotifyTimeTo = null;
    public com.ralvovo.ama.data.QueryOperEnum autoNotifyTimeOper = null;
    public Date triggerNotifyTime = null;
    public java.util.List<Date> triggerNotifyTimeValues = null;
    public Date triggerNotifyTimeFrom = null;
    public Date triggerNotifyTimeTo = null;
    public com.ralvovo.ama.data.QueryOperEnum triggerNotifyTimeOper = null;
    public String progress = null;
    public java.util.List<String> progressValues = null;
    public com.ralvovo.ama.data.QueryOperEnum progressOper = null;
    public String remark = null;
    public java.util.List<String> remarkValues = null;
    public com.ralvovo.ama.data.QueryOperEnum remarkOper = null;
    public Boolean enabled = null;
    public java.util.List<Boolean> enabledValues = null;
    public com.ralvovo.ama.data.QueryOperEnum enabledOper = null;
    public PayrollMemberTypeEnum payrollMbrType = null;
    public java.util.List<PayrollMemberTypeEnum> payrollMbrTypeValues = null;
    public com.ralvovo.ama.data.QueryOperEnum payrollMbrTypeOper = null;
    public String did = null;
    public java.util.List<String> didValues = null;
    public com.ralvovo.ama.data.QueryOperEnum didOper = null;
    public Integer updateUserOid = null;
    public java.util.List<Integer> updateUserOidValues = null;
    public com.ralvovo.ama.data.QueryOperEnum updateUserOidOper = null;
    public Date createTime = null;
    public java.util.List<Date> createTimeValues = null;
    public Date createTimeFrom = null;
    public Date createTimeTo = null;
    public com.ralvovo.ama.data.QueryOperEnum createTimeOper = null;
    public Date updateTime = null;
    public java.util.List<Date> updateTimeValues = null;
    public Date updateTimeFrom = null;
    public Date updateTimeTo = null;
    public com.ralvovo.ama.data.QueryOperEnum updateTimeOper = null;
    public String calcInterval = null;
    public java.util.List<String> calcIntervalValues = null;
    public com.ralvovo.ama.data.QueryOperEnum calcIntervalOper = null;
    /**
     * empOids, members, itemMapSetupList, extraSteps and supportedLeaveTypes are lists in
     * PayrollCoreEbo but single Strings here, and their value lists hold Strings too.
     */
    public String empOids = null;
    public java.util.List<String> empOidsValues = null;
    public com.ralvovo.ama.data.QueryOperEnum empOidsOper = null;
    public String members = null;
    public java.util.List<String> membersValues = null;
    public com.ralvovo.ama.data.QueryOperEnum membersOper = null;
    public String itemMapSetupList = null;
    public java.util.List<String> itemMapSetupListValues = null;
    public com.ralvovo.ama.data.QueryOperEnum itemMapSetupListOper = null;
    /**
     * memberDetailList and settleReport filter on whole object values; the matching is left to the
     * code that reads the bean.
     */
    public MemberDetailListData memberDetailList = null;
    public java.util.List<MemberDetailListData> memberDetailListValues = null;
    public com.ralvovo.ama.data.QueryOperEnum memberDetailListOper = null;
    public SettleReportData settleReport = null;
    public java.util.List<SettleReportData> settleReportValues = null;
    public com.ralvovo.ama.data.QueryOperEnum settleReportOper = null;
    public CalcFormulaEnum formula = null;
    public java.util.List<CalcFormulaEnum> formulaValues = null;
    public com.ralvovo.ama.data.QueryOperEnum formulaOper = null;
    public String extraSteps = null;
    public java.util.List<String> extraStepsValues = null;
    public com.ralvovo.ama.data.QueryOperEnum extraStepsOper = null;
    public String supportedLeaveTypes = null;
    public java.util.List<String> supportedLeaveTypesValues = null;
    public com.ralvovo.ama.data.QueryOperEnum supportedLeaveTypesOper = null;
    /**
     * These user fields have no initializer, value list or operator, unlike the trios around them.
     */
    public Account updateUserEbo;
    public TenantMember updateUserMemberEbo;
    public String updateUserUid;
    /**
     * The two request-state fields keep the full trio, typed with LeaveStateEnum and
     * OtReqStateFsm.
     */
    public LeaveStateEnum leaveReqState = null;
    public java.util.List<LeaveStateEnum> leaveReqStateValues = null;
    public com.ralvovo.ama.data.QueryOperEnum leaveReqStateOper = null;
    public OtReqStateFsm overtimeReqState = null;
    public java.util.List<OtReqStateFsm> overtimeReqStateValues = null;
    public com.ralvovo.ama.data.QueryOperEnum overtimeReqStateOper = null;
}
