/*
 * Gathers the data of one leave request into public, mutable fields on an abstract subclass of
 * AmaEbo, so other code reads and writes them directly with no accessors or checks. Almost every
 * field starts as null, so code that reads them cannot tell "never set" apart from "set to null".
 * The only behaviour is toString, which writes most scalar fields in declaration order into one
 * bracketed line. If turning any value into text throws, it logs a warning and returns whatever it
 * had built so far.
 */
package com.belvalia.lve.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.Hhmm;
import com.ralvovo.ama.data.T3FileSet;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;
import com.ralvovo.ama.data.Y6dRg;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Being abstract, this class is never instantiated by itself, so the class name printed by
 * toString is always that of a subclass.
 */
public abstract class LeaveReqCoreEbo extends AmaEbo
{
    /**
     * One static logger is shared by every instance and subclass. It is named after this class
     * rather than the subclass, so toString warnings are filed under this class's name.
     */
    private static final Logger logger = LoggerFactory.getLogger(LeaveReqCoreEbo.class);

    public LeaveReqPk pk = null;
    /**
     * Starts as the literal "LeaveReq", and unlike most fields it is non-null from the start.
     * toString does not print it.
     */
    public String tblName = "LeaveReq";
    public String leaveReqId = null;
    /**
     * Each field ending in Enc sits beside the field with the same base name (leaveReqId, empOid,
     * leaveTypeOid, eformApproverOid). None of the Enc fields appears in toString, so log lines
     * show only the plain value.
     */
    public String leaveReqIdEnc = null;
    public Integer empOid = null;
    public String empOidEnc = null;
    public Integer leaveTypeOid = null;
    public String leaveTypeOidEnc = null;
    public LeaveRangeEnum rangeType = null;
    /**
     * Boxed numeric and Boolean types are used throughout so that null can mean "not set".
     * Unboxing such a field while it is still null throws NullPointerException, for example in
     * arithmetic on applyDays or an if test on isWithdrawing.
     */
    public Float applyDays = null;
    /**
     * state and flowState share the LeaveStateFsm type but are separate fields. Nothing in this
     * class keeps them in step, and toString prints both.
     */
    public LeaveStateFsm state = null;
    public Date createTime = null;
    public Date updateTime = null;
    public Integer createUserOid = null;
    public Integer updateUserOid = null;
    public CalDate leaveFromDate = null;
    public LeaveSlotEnum leaveFromSlot = null;
    public Hhmm leaveFromHhmm = null;
    public CalDate leaveToDate = null;
    public LeaveSlotEnum leaveToSlot = null;
    public Hhmm leaveToHhmm = null;
    public TenantTypeEnum tenantType = null;
    public Boolean isWithdrawing = null;
    public String withdrawnFlowId = null;
    public LeaveUnitTypeEnum leaveReqUnit = null;
    public Integer signDepOid = null;
    public String itemId = null;
    public String content = null;
    public T3FileSet images = null;
    public T3FileSet attFiles = null;
    public Integer eformApproverOid = null;
    public String eformApproverOidEnc = null;
    public String flowId = null;
    public String tid = null;
    public String businessKey = null;
    /**
     * These three types come from another package and are written fully qualified, so they need no
     * import.
     */
    public com.solrotor.abs.android.data.EformStateFsm eformState = null;
    public com.solrotor.abs.android.data.EformSaveTypeEnum eformSaveType = null;
    public com.solrotor.abs.android.data.EformAssignTypeEnum eformAssignType = null;
    public Integer eformEmpOid = null;
    public String eformEmpName = null;
    public Integer eformDepOid = null;
    public String eformDepName = null;
    public String eformApproverUid = null;
    public String eformApproverName = null;
    public String flowCode = null;
    public Integer flowApplyUserOid = null;
    public Date flowApplyTime = null;
    public LeaveStateFsm flowState = null;
    public String flowStateType = null;
    public Date flowStateChgTime = null;
    public Integer flowSignUserOid = null;
    public String remark = null;
    public Integer signEmpOid = null;
    public Boolean isHalfDayUnit = null;
    public String totalDays = null;
    public String leaveApplied = null;
    public String mergedDuration = null;
    public String mergedDurationForRpt = null;
    public String empEmail = null;
    public String leaveTypeNameForUi = null;
    public LeaveQueryRangeEnum leaveQueryRange = null;
    public String leaveTypeWithDays = null;
    public String applyDaysWithState = null;
    /**
     * toString appends this list through the list's own toString, which calls toString on each
     * AnnualLeaveRecordData element. An exception thrown there lands in the catch block of
     * toString.
     */
    public List<AnnualLeaveRecordData> annualRecords = null;
    public OverviewQueryRangeEnum overviewQueryRange = null;
    public LeaveDaysQueryRangeEnum leaveDaysQueryRange = null;
    public CalDate leaveFromHhmmDate = null;
    public CalDate leaveToHhmmDate = null;
    public LeaveSlotEnum leaveFromHhmmSlot = null;
    public LeaveSlotEnum leaveToHhmmSlot = null;
    public Boolean hhmmEnabled = null;
    public Float totalHours = null;
    public Float applyHours = null;
    public Float leaveAppliedHhmm = null;
    public String lineManager = null;
    public String helpUrl = null;
    public String empName = null;
    public Y6dRg dateRange = null;
    public Boolean timeSlotEnabled = null;
    public Integer commentCnt = null;
    public String signRemark = null;
    public String calStartTime = null;
    public String calEndTime = null;
    public String applyTime = null;
    /**
     * The only collection field that is created eagerly, so each instance gets its own empty
     * HashMap and callers can put entries without a null check. It is left out of toString.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();
    /**
     * From here to the end, the fields hold related objects (HrsEmployeeEbo, LeaveTypeEbo,
     * Account, TenantMember and the LeaveFlowLogEbo list) and their String ids. toString prints
     * none of them, which keeps its output from recursing into nested objects.
     */
    public HrsEmployeeEbo empEbo = null;
    public String empAppId = null;
    public LeaveTypeEbo leaveTypeEbo = null;
    public String leaveTypeAppId = null;
    public HrsEmployeeEbo eformApproverEmpEbo = null;
    public String eformApproverEmpAppId = null;
    /**
     * The fields from here on have no initializer, which for instance fields still means null.
     */
    public Account createUserEbo;
    public TenantMember createUserMemberEbo;
    public String createUserUid;
    public Account updateUserEbo;
    public TenantMember updateUserMemberEbo;
    public String updateUserUid;
    public List<LeaveFlowLogEbo> leaveFlowLogList;
    public TenantMember flowSignUserMemberEbo;
    public Account flowSignUserEbo;
    public String flowSignUserUid;
    public TenantMember flowApplyUserMemberEbo;
    public Account flowApplyUserEbo;
    public String flowApplyUserUid;

    /**
     * Builds a one-line debug text of the form ClassName@hash[name=value,...]. It covers the
     * scalar fields only and never throws, because any failure is caught and logged.
     */
    @Override
    public String toString() {
        // b is declared before the try, so the catch path can still return what was appended
        // before the failure.
        StringBuilder b = new StringBuilder();
        // The try wraps every append, so an exception from a nested toString, such as an element
        // of annualRecords, never reaches the caller.
        try
        {
            // Opens with the runtime class name, '@' and the identity hash in hexadecimal, the
            // same prefix Object.toString uses. identityHashCode ignores any overridden hashCode;
            // an identity hash of 255, for example, gives a prefix ending in "@ff".
            b.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)))
            .append("[");
            // Each entry is written as name=value followed by a comma.
            // StringBuilder.append(Object) turns a null field into the text "null", so unset
            // fields still show up, for example "leaveReqId=null,".
            b.append("leaveReqId").append('=').append(leaveReqId).append(',');
            b.append("empOid").append('=').append(empOid).append(',');
            b.append("leaveTypeOid").append('=').append(leaveTypeOid).append(',');
            b.append("rangeType").append('=').append(rangeType).append(',');
            b.append("applyDays").append('=').append(applyDays).append(',');
            b.append("state").append('=').append(state).append(',');
            b.append("createTime").append('=').append(createTime).append(',');
            b.append("updateTime").append('=').append(updateTime).append(',');
            b.append("createUserOid").append('=').append(createUserOid).append(',');
            b.append("updateUserOid").append('=').append(updateUserOid).append(',');
            b.append("leaveFromDate").append('=').append(leaveFromDate).append(',');
            b.append("leaveFromSlot").append('=').append(leaveFromSlot).append(',');
            b.append("leaveFromHhmm").append('=').append(leaveFromHhmm).append(',');
            b.append("leaveToDate").append('=').append(leaveToDate).append(',');
            b.append("leaveToSlot").append('=').append(leaveToSlot).append(',');
            b.append("leaveToHhmm").append('=').append(leaveToHhmm).append(',');
            b.append("tenantType").append('=').append(tenantType).append(',');
            b.append("isWithdrawing").append('=').append(isWithdrawing).append(',');
            b.append("withdrawnFlowId").append('=').append(withdrawnFlowId).append(',');
            b.append("leaveReqUnit").append('=').append(leaveReqUnit).append(',');
            b.append("signDepOid").append('=').append(signDepOid).append(',');
            b.append("itemId").append('=').append(itemId).append(',');
            b.append("content").append('=').append(content).append(',');
            // T3FileSet values are rendered through their own toString, so how much file detail
            // reaches the log depends on that class.
            b.append("images").append('=').append(images).append(',');
            b.append("attFiles").append('=').append(attFiles).append(',');
            b.append("eformApproverOid").append('=').append(eformApproverOid).append(',');
            b.append("flowId").append('=').append(flowId).append(',');
            b.append("tid").append('=').append(tid).append(',');
            b.append("businessKey").append('=').append(businessKey).append(',');
            b.append("eformState").append('=').append(eformState).append(',');
            b.append("eformSaveType").append('=').append(eformSaveType).append(',');
            b.append("eformAssignType").append('=').append(eformAssignType).append(',');
            b.append("eformEmpOid").append('=').append(eformEmpOid).append(',');
            b.append("eformEmpName").append('=').append(eformEmpName).append(',');
            b.append("eformDepOid").append('=').append(eformDepOid).append(',');
            b.append("eformDepName").append('=').append(eformDepName).append(',');
            b.append("eformApproverUid").append('=').append(eformApproverUid).append(',');
            b.append("eformApproverName").append('=').append(eformApproverName).append(',');
            b.append("flowCode").append('=').append(flowCode).append(',');
            b.append("flowApplyUserOid").append('=').append(flowApplyUserOid).append(',');
            b.append("flowApplyTime").append('=').append(flowApplyTime).append(',');
            b.append("flowState").append('=').append(flowState).append(',');
            b.append("flowStateType").append('=').append(flowStateType).append(',');
            b.append("flowStateChgTime").append('=').append(flowStateChgTime).append(',');
            b.append("flowSignUserOid").append('=').append(flowSignUserOid).append(',');
            b.append("remark").append('=').append(remark).append(',');
            b.append("signEmpOid").append('=').append(signEmpOid).append(',');
            b.append("isHalfDayUnit").append('=').append(isHalfDayUnit).append(',');
            b.append("totalDays").append('=').append(totalDays).append(',');
            b.append("leaveApplied").append('=').append(leaveApplied).append(',');
            b.append("mergedDuration").append('=').append(mergedDuration).append(',');
            b.append("mergedDurationForRpt").append('=').append(mergedDurationForRpt).append(',');
            b.append("empEmail").append('=').append(empEmail).append(',');
            b.append("leaveTypeNameForUi").append('=').append(leaveTypeNameForUi).append(',');
            b.append("leaveQueryRange").append('=').append(leaveQueryRange).append(',');
            b.append("leaveTypeWithDays").append('=').append(leaveTypeWithDays).append(',');
            b.append("applyDaysWithState").append('=').append(applyDaysWithState).append(',');
            b.append("annualRecords").append('=').append(annualRecords).append(',');
            b.append("overviewQueryRange").append('=').append(overviewQueryRange).append(',');
            b.append("leaveDaysQueryRange").append('=').append(leaveDaysQueryRange).append(',');
            b.append("leaveFromHhmmDate").append('=').append(leaveFromHhmmDate).append(',');
            b.append("leaveToHhmmDate").append('=').append(leaveToHhmmDate).append(',');
            b.append("leaveFromHhmmSlot").append('=').append(leaveFromHhmmSlot).append(',');
            b.append("leaveToHhmmSlot").append('=').append(leaveToHhmmSlot).append(',');
            b.append("hhmmEnabled").append('=').append(hhmmEnabled).append(',');
            b.append("totalHours").append('=').append(totalHours).append(',');
            b.append("applyHours").append('=').append(applyHours).append(',');
            b.append("leaveAppliedHhmm").append('=').append(leaveAppliedHhmm).append(',');
            b.append("lineManager").append('=').append(lineManager).append(',');
            b.append("helpUrl").append('=').append(helpUrl).append(',');
            b.append("empName").append('=').append(empName).append(',');
            b.append("dateRange").append('=').append(dateRange).append(',');
            b.append("timeSlotEnabled").append('=').append(timeSlotEnabled).append(',');
            b.append("commentCnt").append('=').append(commentCnt).append(',');
            b.append("signRemark").append('=').append(signRemark).append(',');
            b.append("calStartTime").append('=').append(calStartTime).append(',');
            b.append("calEndTime").append('=').append(calEndTime).append(',');
            // The final entry has no trailing comma, so a complete result ends "applyTime=...]"
            // with no ",]".
            b.append("applyTime").append('=').append(applyTime);
            b.append("]");
        }
        catch(Exception e)
        {
            // On failure only a warning is logged, and the builder keeps what was appended before
            // the exception. The returned string may therefore stop mid-list without its closing
            // bracket.
            logger.warn("dbgstr failed", e);
        }

        // Always returns a non-null string, complete or partial, since b is never null.
        return b.toString();
    }
}
