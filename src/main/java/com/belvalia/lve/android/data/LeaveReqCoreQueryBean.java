/*
 * Describes search criteria for leave requests as public fields, with one group per searchable
 * attribute, on top of the ordering state inherited from BaseQueryBean. Most groups have three
 * parts: a single value, a list of values and a QueryOperEnum operator. The Date and CalDate
 * groups also have From and To bounds. Every criterion field starts out null and nothing in the
 * class assigns it later, so any value that is set comes from the caller. The class is abstract
 * with a protected constructor, so instances come from subclasses such as LeaveReqQueryBean, and
 * construction only resets the inherited ordering.
 */
package com.belvalia.lve.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.Hhmm;
import com.ralvovo.ama.data.T3FileSet;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.Y6dRg;

public abstract class LeaveReqCoreQueryBean extends BaseQueryBean {

    /**
     * The Account, TenantMember and uid fields for the creating, flow-applying, flow-signing and
     * updating users have no initializer, no Values list and no operator. They hold one reference
     * per user role rather than a criterion group; the numeric counterparts such as createUserOid
     * and flowSignUserOid are the groups that carry operators.
     */
    public Account createUserEbo;
    public TenantMember createUserMemberEbo;
    public String createUserUid;
    public Account flowApplyUserEbo;
    public TenantMember flowApplyUserMemberEbo;
    public String flowApplyUserUid;
    public Account flowSignUserEbo;
    public TenantMember flowSignUserMemberEbo;
    public String flowSignUserUid;
    public Account updateUserEbo;
    public TenantMember updateUserMemberEbo;
    public String updateUserUid;

    /**
     * leaveReqId shows the plain group shape used throughout. The single value, the list and the
     * operator are independent fields, so nothing here stops a caller from setting both the single
     * value and the list at once.
     */
    public String leaveReqId = null;
    public java.util.List<String> leaveReqIdValues = null;

    public com.ralvovo.ama.data.QueryOperEnum leaveReqIdOper = null;

    public Integer empOid = null;
    public java.util.List<Integer> empOidValues = null;

    public com.ralvovo.ama.data.QueryOperEnum empOidOper = null;

    public Integer leaveTypeOid = null;
    public java.util.List<Integer> leaveTypeOidValues = null;

    public com.ralvovo.ama.data.QueryOperEnum leaveTypeOidOper = null;

    /**
     * Enum-typed groups such as rangeType take enum constants, so rangeTypeValues can only hold
     * LeaveRangeEnum constants, not raw int codes.
     */
    public com.belvalia.lve.android.data.LeaveRangeEnum rangeType = null;
    public java.util.List<com.belvalia.lve.android.data.LeaveRangeEnum> rangeTypeValues = null;

    public com.ralvovo.ama.data.QueryOperEnum rangeTypeOper = null;

    /**
     * applyDays is a Float, while totalDays further down is a String, so a day count of 1.5 goes
     * in here as 1.5f but only as text in totalDays.
     */
    public Float applyDays = null;
    public java.util.List<Float> applyDaysValues = null;

    public com.ralvovo.ama.data.QueryOperEnum applyDaysOper = null;

    public com.belvalia.lve.android.data.LeaveStateFsm state = null;
    public java.util.List<com.belvalia.lve.android.data.LeaveStateFsm> stateValues = null;

    public com.ralvovo.ama.data.QueryOperEnum stateOper = null;

    public java.util.Date createTime = null;
    public java.util.List<java.util.Date> createTimeValues = null;

    /**
     * Date groups carry From and To fields of the same java.util.Date type as the value; each is
     * set on its own and either may stay null while the other is set.
     */
    public java.util.Date createTimeFrom = null;
    public java.util.Date createTimeTo = null;
    public com.ralvovo.ama.data.QueryOperEnum createTimeOper = null;

    public java.util.Date updateTime = null;
    public java.util.List<java.util.Date> updateTimeValues = null;

    public java.util.Date updateTimeFrom = null;
    public java.util.Date updateTimeTo = null;
    public com.ralvovo.ama.data.QueryOperEnum updateTimeOper = null;

    public Integer createUserOid = null;
    public java.util.List<Integer> createUserOidValues = null;

    public com.ralvovo.ama.data.QueryOperEnum createUserOidOper = null;

    public Integer updateUserOid = null;
    public java.util.List<Integer> updateUserOidValues = null;

    public com.ralvovo.ama.data.QueryOperEnum updateUserOidOper = null;

    /**
     * Calendar-date groups such as leaveFromDate use CalDate for the value, the list and both From
     * and To bounds, so a java.util.Date has to be turned into a CalDate before it fits here.
     */
    public CalDate leaveFromDate = null;
    public java.util.List<CalDate> leaveFromDateValues = null;

    public CalDate leaveFromDateFrom = null;
    public CalDate leaveFromDateTo = null;

    public com.ralvovo.ama.data.QueryOperEnum leaveFromDateOper = null;

    public com.belvalia.lve.android.data.LeaveSlotEnum leaveFromSlot = null;
    public java.util.List<com.belvalia.lve.android.data.LeaveSlotEnum> leaveFromSlotValues = null;

    public com.ralvovo.ama.data.QueryOperEnum leaveFromSlotOper = null;

    /**
     * leaveFromHhmm and leaveToHhmm take Hhmm values but, unlike the CalDate groups, have no From
     * or To bounds, only the single value, the list and the operator.
     */
    public Hhmm leaveFromHhmm = null;
    public java.util.List<Hhmm> leaveFromHhmmValues = null;

    public com.ralvovo.ama.data.QueryOperEnum leaveFromHhmmOper = null;

    public CalDate leaveToDate = null;
    public java.util.List<CalDate> leaveToDateValues = null;

    public CalDate leaveToDateFrom = null;
    public CalDate leaveToDateTo = null;

    public com.ralvovo.ama.data.QueryOperEnum leaveToDateOper = null;

    public com.belvalia.lve.android.data.LeaveSlotEnum leaveToSlot = null;
    public java.util.List<com.belvalia.lve.android.data.LeaveSlotEnum> leaveToSlotValues = null;

    public com.ralvovo.ama.data.QueryOperEnum leaveToSlotOper = null;

    public Hhmm leaveToHhmm = null;
    public java.util.List<Hhmm> leaveToHhmmValues = null;

    public com.ralvovo.ama.data.QueryOperEnum leaveToHhmmOper = null;

    public com.belvalia.bdc.android.data.TenantTypeEnum tenantType = null;
    public java.util.List<com.belvalia.bdc.android.data.TenantTypeEnum> tenantTypeValues = null;

    public com.ralvovo.ama.data.QueryOperEnum tenantTypeOper = null;

    /**
     * Boolean groups such as isWithdrawing use the wrapper type, so each field has three states:
     * null, true and false, and the default null is distinct from false.
     */
    public Boolean isWithdrawing = null;
    public java.util.List<Boolean> isWithdrawingValues = null;

    public com.ralvovo.ama.data.QueryOperEnum isWithdrawingOper = null;

    public String withdrawnFlowId = null;
    public java.util.List<String> withdrawnFlowIdValues = null;

    public com.ralvovo.ama.data.QueryOperEnum withdrawnFlowIdOper = null;

    public com.belvalia.lve.android.data.LeaveUnitTypeEnum leaveReqUnit = null;
    public java.util.List<com.belvalia.lve.android.data.LeaveUnitTypeEnum> leaveReqUnitValues = null;

    public com.ralvovo.ama.data.QueryOperEnum leaveReqUnitOper = null;

    public Integer signDepOid = null;
    public java.util.List<Integer> signDepOidValues = null;

    public com.ralvovo.ama.data.QueryOperEnum signDepOidOper = null;

    public String itemId = null;
    public java.util.List<String> itemIdValues = null;

    public com.ralvovo.ama.data.QueryOperEnum itemIdOper = null;

    public String content = null;
    public java.util.List<String> contentValues = null;

    public com.ralvovo.ama.data.QueryOperEnum contentOper = null;

    /**
     * images and attFiles take whole T3FileSet objects as values; LeaveReqEbo returns attFiles
     * from getFiles and images from getSvcPhotos, so the names differ between the two classes.
     */
    public T3FileSet images = null;
    public java.util.List<T3FileSet> imagesValues = null;

    public com.ralvovo.ama.data.QueryOperEnum imagesOper = null;

    public T3FileSet attFiles = null;
    public java.util.List<T3FileSet> attFilesValues = null;

    public com.ralvovo.ama.data.QueryOperEnum attFilesOper = null;

    public Integer eformApproverOid = null;
    public java.util.List<Integer> eformApproverOidValues = null;

    public com.ralvovo.ama.data.QueryOperEnum eformApproverOidOper = null;

    public String flowId = null;
    public java.util.List<String> flowIdValues = null;

    public com.ralvovo.ama.data.QueryOperEnum flowIdOper = null;

    public String tid = null;
    public java.util.List<String> tidValues = null;

    public com.ralvovo.ama.data.QueryOperEnum tidOper = null;

    public String businessKey = null;
    public java.util.List<String> businessKeyValues = null;

    public com.ralvovo.ama.data.QueryOperEnum businessKeyOper = null;

    /**
     * The eform* groups use types from com.solrotor.abs, while LeaveReqEbo exposes the same-named
     * fields through CommonInfoIntf.
     */
    public com.solrotor.abs.android.data.EformStateFsm eformState = null;
    public java.util.List<com.solrotor.abs.android.data.EformStateFsm> eformStateValues = null;

    public com.ralvovo.ama.data.QueryOperEnum eformStateOper = null;

    public com.solrotor.abs.android.data.EformSaveTypeEnum eformSaveType = null;
    public java.util.List<com.solrotor.abs.android.data.EformSaveTypeEnum> eformSaveTypeValues = null;

    public com.ralvovo.ama.data.QueryOperEnum eformSaveTypeOper = null;

    public com.solrotor.abs.android.data.EformAssignTypeEnum eformAssignType = null;
    public java.util.List<com.solrotor.abs.android.data.EformAssignTypeEnum> eformAssignTypeValues = null;

    public com.ralvovo.ama.data.QueryOperEnum eformAssignTypeOper = null;

    public Integer eformEmpOid = null;
    public java.util.List<Integer> eformEmpOidValues = null;

    public com.ralvovo.ama.data.QueryOperEnum eformEmpOidOper = null;

    public String eformEmpName = null;
    public java.util.List<String> eformEmpNameValues = null;

    public com.ralvovo.ama.data.QueryOperEnum eformEmpNameOper = null;

    public Integer eformDepOid = null;
    public java.util.List<Integer> eformDepOidValues = null;

    public com.ralvovo.ama.data.QueryOperEnum eformDepOidOper = null;

    public String eformDepName = null;
    public java.util.List<String> eformDepNameValues = null;

    public com.ralvovo.ama.data.QueryOperEnum eformDepNameOper = null;

    public String eformApproverUid = null;
    public java.util.List<String> eformApproverUidValues = null;

    public com.ralvovo.ama.data.QueryOperEnum eformApproverUidOper = null;

    public String eformApproverName = null;
    public java.util.List<String> eformApproverNameValues = null;

    public com.ralvovo.ama.data.QueryOperEnum eformApproverNameOper = null;

    public String flowCode = null;
    public java.util.List<String> flowCodeValues = null;

    public com.ralvovo.ama.data.QueryOperEnum flowCodeOper = null;

    public Integer flowApplyUserOid = null;
    public java.util.List<Integer> flowApplyUserOidValues = null;

    public com.ralvovo.ama.data.QueryOperEnum flowApplyUserOidOper = null;

    public java.util.Date flowApplyTime = null;
    public java.util.List<java.util.Date> flowApplyTimeValues = null;

    public java.util.Date flowApplyTimeFrom = null;
    public java.util.Date flowApplyTimeTo = null;
    public com.ralvovo.ama.data.QueryOperEnum flowApplyTimeOper = null;

    /**
     * flowState shares the LeaveStateFsm type with state, so the same constants fit both, whereas
     * eformState uses EformStateFsm from com.solrotor.abs.
     */
    public com.belvalia.lve.android.data.LeaveStateFsm flowState = null;
    public java.util.List<com.belvalia.lve.android.data.LeaveStateFsm> flowStateValues = null;

    public com.ralvovo.ama.data.QueryOperEnum flowStateOper = null;

    public String flowStateType = null;
    public java.util.List<String> flowStateTypeValues = null;

    public com.ralvovo.ama.data.QueryOperEnum flowStateTypeOper = null;

    public java.util.Date flowStateChgTime = null;
    public java.util.List<java.util.Date> flowStateChgTimeValues = null;

    public java.util.Date flowStateChgTimeFrom = null;
    public java.util.Date flowStateChgTimeTo = null;
    public com.ralvovo.ama.data.QueryOperEnum flowStateChgTimeOper = null;

    public Integer flowSignUserOid = null;
    public java.util.List<Integer> flowSignUserOidValues = null;

    public com.ralvovo.ama.data.QueryOperEnum flowSignUserOidOper = null;

    public String remark = null;
    public java.util.List<String> remarkValues = null;

    public com.ralvovo.ama.data.QueryOperEnum remarkOper = null;

    public Integer signEmpOid = null;
    public java.util.List<Integer> signEmpOidValues = null;

    public com.ralvovo.ama.data.QueryOperEnum signEmpOidOper = null;

    public Boolean isHalfDayUnit = null;
    public java.util.List<Boolean> isHalfDayUnitValues = null;

    public com.ralvovo.ama.data.QueryOperEnum isHalfDayUnitOper = null;

    public String totalDays = null;
    public java.util.List<String> totalDaysValues = null;

    public com.ralvovo.ama.data.QueryOperEnum totalDaysOper = null;

    public String leaveApplied = null;
    public java.util.List<String> leaveAppliedValues = null;

    public com.ralvovo.ama.data.QueryOperEnum leaveAppliedOper = null;

    public String mergedDuration = null;
    public java.util.List<String> mergedDurationValues = null;

    public com.ralvovo.ama.data.QueryOperEnum mergedDurationOper = null;

    public String mergedDurationForRpt = null;
    public java.util.List<String> mergedDurationForRptValues = null;

    public com.ralvovo.ama.data.QueryOperEnum mergedDurationForRptOper = null;

    public String empEmail = null;
    public java.util.List<String> empEmailValues = null;

    public com.ralvovo.ama.data.QueryOperEnum empEmailOper = null;

    public String leaveTypeNameForUi = null;
    public java.util.List<String> leaveTypeNameForUiValues = null;

    public com.ralvovo.ama.data.QueryOperEnum leaveTypeNameForUiOper = null;

    /**
     * The three query-range groups leaveQueryRange, overviewQueryRange and leaveDaysQueryRange
     * each use a separate enum type, so a constant of one cannot be placed in another's field or
     * list.
     */
    public com.belvalia.lve.android.data.LeaveQueryRangeEnum leaveQueryRange = null;
    public java.util.List<com.belvalia.lve.android.data.LeaveQueryRangeEnum> leaveQueryRangeValues = null;

    public com.ralvovo.ama.data.QueryOperEnum leaveQueryRangeOper = null;

    public String leaveTypeWithDays = null;
    public java.util.List<String> leaveTypeWithDaysValues = null;

    public com.ralvovo.ama.data.QueryOperEnum leaveTypeWithDaysOper = null;

    public String applyDaysWithState = null;
    public java.util.List<String> applyDaysWithStateValues = null;

    public com.ralvovo.ama.data.QueryOperEnum applyDaysWithStateOper = null;

    public String annualRecords = null;
    public java.util.List<String> annualRecordsValues = null;

    public com.ralvovo.ama.data.QueryOperEnum annualRecordsOper = null;

    public com.belvalia.lve.android.data.OverviewQueryRangeEnum overviewQueryRange = null;
    public java.util.List<com.belvalia.lve.android.data.OverviewQueryRangeEnum> overviewQueryRangeValues = null;

    public com.ralvovo.ama.data.QueryOperEnum overviewQueryRangeOper = null;

    public com.belvalia.lve.android.data.LeaveDaysQueryRangeEnum leaveDaysQueryRange = null;
    public java.util.List<com.belvalia.lve.android.data.LeaveDaysQueryRangeEnum> leaveDaysQueryRangeValues = null;

    public com.ralvovo.ama.data.QueryOperEnum leaveDaysQueryRangeOper = null;

    /**
     * leaveFromHhmmDate and leaveToHhmmDate are CalDate groups with their own bounds, separate
     * from leaveFromDate and leaveToDate; setting one pair leaves the other pair null.
     */
    public CalDate leaveFromHhmmDate = null;
    public java.util.List<CalDate> leaveFromHhmmDateValues = null;

    public CalDate leaveFromHhmmDateFrom = null;
    public CalDate leaveFromHhmmDateTo = null;

    public com.ralvovo.ama.data.QueryOperEnum leaveFromHhmmDateOper = null;

    public CalDate leaveToHhmmDate = null;
    public java.util.List<CalDate> leaveToHhmmDateValues = null;

    public CalDate leaveToHhmmDateFrom = null;
    public CalDate leaveToHhmmDateTo = null;

    public com.ralvovo.ama.data.QueryOperEnum leaveToHhmmDateOper = null;

    public com.belvalia.lve.android.data.LeaveSlotEnum leaveFromHhmmSlot = null;
    public java.util.List<com.belvalia.lve.android.data.LeaveSlotEnum> leaveFromHhmmSlotValues = null;

    public com.ralvovo.ama.data.QueryOperEnum leaveFromHhmmSlotOper = null;

    public com.belvalia.lve.android.data.LeaveSlotEnum leaveToHhmmSlot = null;
    public java.util.List<com.belvalia.lve.android.data.LeaveSlotEnum> leaveToHhmmSlotValues = null;

    public com.ralvovo.ama.data.QueryOperEnum leaveToHhmmSlotOper = null;

    public Boolean hhmmEnabled = null;
    public java.util.List<Boolean> hhmmEnabledValues = null;

    public com.ralvovo.ama.data.QueryOperEnum hhmmEnabledOper = null;

    /**
     * totalHours, applyHours and leaveAppliedHhmm are Float, so 7.5 hours is stored as 7.5f, while
     * leaveApplied above is a String group and takes no numeric value.
     */
    public Float totalHours = null;
    public java.util.List<Float> totalHoursValues = null;

    public com.ralvovo.ama.data.QueryOperEnum totalHoursOper = null;

    public Float applyHours = null;
    public java.util.List<Float> applyHoursValues = null;

    public com.ralvovo.ama.data.QueryOperEnum applyHoursOper = null;

    public Float leaveAppliedHhmm = null;
    public java.util.List<Float> leaveAppliedHhmmValues = null;

    public com.ralvovo.ama.data.QueryOperEnum leaveAppliedHhmmOper = null;

    public String lineManager = null;
    public java.util.List<String> lineManagerValues = null;

    public com.ralvovo.ama.data.QueryOperEnum lineManagerOper = null;

    public String helpUrl = null;
    public java.util.List<String> helpUrlValues = null;

    public com.ralvovo.ama.data.QueryOperEnum helpUrlOper = null;

    public String empName = null;
    public java.util.List<String> empNameValues = null;

    public com.ralvovo.ama.data.QueryOperEnum empNameOper = null;

    /**
     * dateRange holds Y6dRg values, but its dateRangeFrom and dateRangeTo bounds are
     * java.util.Date, so here the bounds do not share the value's type as they do in the other
     * ranged groups.
     */
    public Y6dRg dateRange = null;
    public java.util.List<Y6dRg> dateRangeValues = null;

    public java.util.Date dateRangeFrom = null;
    public java.util.Date dateRangeTo = null;
    public com.ralvovo.ama.data.QueryOperEnum dateRangeOper = null;

    public Boolean timeSlotEnabled = null;
    public java.util.List<Boolean> timeSlotEnabledValues = null;

    public com.ralvovo.ama.data.QueryOperEnum timeSlotEnabledOper = null;

    public Integer commentCnt = null;
    public java.util.List<Integer> commentCntValues = null;

    public com.ralvovo.ama.data.QueryOperEnum commentCntOper = null;

    public String signRemark = null;
    public java.util.List<String> signRemarkValues = null;

    public com.ralvovo.ama.data.QueryOperEnum signRemarkOper = null;

    /**
     * calStartTime, calEndTime and applyTime are String groups rather than Date groups, so they
     * have no From or To bounds even though they hold times.
     */
    public String calStartTime = null;
    public java.util.List<String> calStartTimeValues = null;

    public com.ralvovo.ama.data.QueryOperEnum calStartTimeOper = null;

    public String calEndTime = null;
    public java.util.List<String> calEndTimeValues = null;

    public com.ralvovo.ama.data.QueryOperEnum calEndTimeOper = null;

    public String applyTime = null;
    public java.util.List<String> applyTimeValues = null;

    public com.ralvovo.ama.data.QueryOperEnum applyTimeOper = null;

    /**
     * The three Sqb fields hold whole nested query beans instead of values and have no Values list
     * or operator. empSqb and eformApproverEmpSqb share the HrsEmployeeQueryBean type, and each
     * can be filled in on its own.
     */
    public com.belvalia.lve.android.data.LeaveTypeQueryBean leaveTypeSqb = null;
    public HrsEmployeeQueryBean empSqb = null;
    public HrsEmployeeQueryBean eformApproverEmpSqb = null;

    @SuppressWarnings("unused")
    protected LeaveReqCoreQueryBean() {
        // The BaseQueryBean constructor runs first, so these two assignments replace whatever it
        // set: a fresh bean always has an empty orderBy and ascending direction.
        orderBy = "";
        ascendant = true;
    }
}
