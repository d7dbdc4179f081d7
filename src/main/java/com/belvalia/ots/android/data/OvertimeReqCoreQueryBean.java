/*
 * Criteria holder for searching overtime requests, made only of public fields that callers fill in
 * before passing the bean on. Most queryable columns come as a group: a single value, a list under
 * the same name plus "Values", and a QueryOperEnum under the name plus "Oper". Date and time
 * columns also get "From" and "To" bounds. Every criteria field starts null, and the protected
 * constructor sets the inherited ordering defaults, so a concrete subclass only has to call it.
 * Three nested query beans at the end hold criteria for related employee and department records.
 */
package com.belvalia.ots.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.TenantMember;

/**
 * Abstract, so an instance comes only from a subclass; that subclass runs the protected
 * constructor below and so always starts with an empty orderBy and ascendant set to true.
 */
abstract public class OvertimeReqCoreQueryBean extends BaseQueryBean {
    /**
     * The four user groups (create, flow apply, flow sign, update) each hold an Account, a
     * TenantMember and a uid string. Unlike the criteria below, they have no Values or Oper
     * companions and no explicit initializer, but as object fields they are still null until
     * assigned.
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
     * Layout of a plain column: otReqId holds one id, otReqIdValues holds several, and otReqIdOper
     * holds the operator for this column. These are three independent fields, so setting one
     * leaves the other two null.
     */
    public String otReqId = null;
    public java.util.List<String> otReqIdValues = null;
    public com.ralvovo.ama.data.QueryOperEnum otReqIdOper = null;
    /**
     * CalTime columns add otStartTimeFrom and otStartTimeTo beside the single value and the list,
     * giving a lower and an upper bound of the same CalTime type.
     */
    public com.ralvovo.ama.data.CalTime otStartTime = null;
    public java.util.List<com.ralvovo.ama.data.CalTime> otStartTimeValues = null;
    public com.ralvovo.ama.data.CalTime otStartTimeFrom = null;
    public com.ralvovo.ama.data.CalTime otStartTimeTo = null;
    public com.ralvovo.ama.data.QueryOperEnum otStartTimeOper = null;
    public com.ralvovo.ama.data.CalTime otEndTime = null;
    public java.util.List<com.ralvovo.ama.data.CalTime> otEndTimeValues = null;
    public com.ralvovo.ama.data.CalTime otEndTimeFrom = null;
    public com.ralvovo.ama.data.CalTime otEndTimeTo = null;
    public com.ralvovo.ama.data.QueryOperEnum otEndTimeOper = null;
    /**
     * DayHour columns such as otDuration and leaveBln get a value, a list and an operator but no
     * From/To pair, so this bean has no bound fields for them.
     */
    public com.ralvovo.ama.data.DayHour otDuration = null;
    public java.util.List<com.ralvovo.ama.data.DayHour> otDurationValues = null;
    public com.ralvovo.ama.data.QueryOperEnum otDurationOper = null;
    /**
    * FK to <code>HrsEmployee</code>#<code>empOid</code>
    */
    public Integer empOid = null;
    public java.util.List<Integer> empOidValues = null;
    public com.ralvovo.ama.data.QueryOperEnum empOidOper = null;
    /**
    * department oid
    */
    public Integer depOid = null;
    public java.util.List<Integer> depOidValues = null;
    public com.ralvovo.ama.data.QueryOperEnum depOidOper = null;
    public Integer lineMgrOid = null;
    public java.util.List<Integer> lineMgrOidValues = null;
    public com.ralvovo.ama.data.QueryOperEnum lineMgrOidOper = null;
    /**
     * state here and flowState further down both use OtReqStateFsm, so the same enum constants fit
     * either criterion, but the two fields are set independently.
     */
    public OtReqStateFsm state = null;
    public java.util.List<OtReqStateFsm> stateValues = null;
    public com.ralvovo.ama.data.QueryOperEnum stateOper = null;
    /**
     * compensationType, submittedCompType and otCompType all take CompensationTypeEnum values, and
     * each has its own list and operator.
     */
    public CompensationTypeEnum compensationType = null;
    public java.util.List<CompensationTypeEnum> compensationTypeValues = null;
    public com.ralvovo.ama.data.QueryOperEnum compensationTypeOper = null;
    public CompensationTypeEnum submittedCompType = null;
    public java.util.List<CompensationTypeEnum> submittedCompTypeValues = null;
    public com.ralvovo.ama.data.QueryOperEnum submittedCompTypeOper = null;
    public com.ralvovo.ama.data.CalDate leaveEffectiveDate = null;
    public java.util.List<com.ralvovo.ama.data.CalDate> leaveEffectiveDateValues = null;
    public com.ralvovo.ama.data.CalDate leaveEffectiveDateFrom = null;
    public com.ralvovo.ama.data.CalDate leaveEffectiveDateTo = null;
    public com.ralvovo.ama.data.QueryOperEnum leaveEffectiveDateOper = null;
    public com.ralvovo.ama.data.CalDate leaveExpiryDate = null;
    public java.util.List<com.ralvovo.ama.data.CalDate> leaveExpiryDateValues = null;
    public com.ralvovo.ama.data.CalDate leaveExpiryDateFrom = null;
    public com.ralvovo.ama.data.CalDate leaveExpiryDateTo = null;
    public com.ralvovo.ama.data.QueryOperEnum leaveExpiryDateOper = null;
    public com.ralvovo.ama.data.DayHour leaveBln = null;
    public java.util.List<com.ralvovo.ama.data.DayHour> leaveBlnValues = null;
    public com.ralvovo.ama.data.QueryOperEnum leaveBlnOper = null;
    public Integer signDepOid = null;
    public java.util.List<Integer> signDepOidValues = null;
    public com.ralvovo.ama.data.QueryOperEnum signDepOidOper = null;
    /**
    * User inputted content
    */
    public String detail = null;
    public java.util.List<String> detailValues = null;
    public com.ralvovo.ama.data.QueryOperEnum detailOper = null;
    public String itemId = null;
    public java.util.List<String> itemIdValues = null;
    public com.ralvovo.ama.data.QueryOperEnum itemIdOper = null;
    public String content = null;
    public java.util.List<String> contentValues = null;
    public com.ralvovo.ama.data.QueryOperEnum contentOper = null;
    /**
     * The file-set columns images and attFiles take T3FileSet values; OvertimeReqEbo exposes the
     * entity fields with these names through getSvcPhotos and getFiles.
     */
    public com.ralvovo.ama.data.T3FileSet images = null;
    public java.util.List<com.ralvovo.ama.data.T3FileSet> imagesValues = null;
    public com.ralvovo.ama.data.QueryOperEnum imagesOper = null;
    public com.ralvovo.ama.data.T3FileSet attFiles = null;
    public java.util.List<com.ralvovo.ama.data.T3FileSet> attFilesValues = null;
    public com.ralvovo.ama.data.QueryOperEnum attFilesOper = null;
    public Integer eformApproverOid = null;
    public java.util.List<Integer> eformApproverOidValues = null;
    public com.ralvovo.ama.data.QueryOperEnum eformApproverOidOper = null;
    public String flowId = null;
    public java.util.List<String> flowIdValues = null;
    public com.ralvovo.ama.data.QueryOperEnum flowIdOper = null;
    public TenantTypeEnum tenantType = null;
    public java.util.List<TenantTypeEnum> tenantTypeValues = null;
    public com.ralvovo.ama.data.QueryOperEnum tenantTypeOper = null;
    /**
     * The java.util.Date columns (createTime, updateTime, flowApplyTime, flowStateChgTime) follow
     * the CalTime layout, with From and To bounds of type Date.
     */
    public java.util.Date createTime = null;
    public java.util.List<java.util.Date> createTimeValues = null;
    public java.util.Date createTimeFrom = null;
    public java.util.Date createTimeTo = null;
    public com.ralvovo.ama.data.QueryOperEnum createTimeOper = null;
    public java.util.Date updateTime = null;
    public java.util.List<java.util.Date> updateTimeValues = null;
    public java.util.Date updateTimeFrom = null;
    public java.util.Date updateTimeTo = null;
    public com.ralvovo.ama.data.QueryOperEnum updateTimeOper = null;
    /**
    * FK to <code>Account</code>#<code>oid</code>
    */
    public Integer createUserOid = null;
    public java.util.List<Integer> createUserOidValues = null;
    public com.ralvovo.ama.data.QueryOperEnum createUserOidOper = null;
    /**
    * FK to <code>Account</code>#<code>oid</code>
    */
    public Integer updateUserOid = null;
    public java.util.List<Integer> updateUserOidValues = null;
    public com.ralvovo.ama.data.QueryOperEnum updateUserOidOper = null;
    public String tid = null;
    public java.util.List<String> tidValues = null;
    public com.ralvovo.ama.data.QueryOperEnum tidOper = null;
    public String businessKey = null;
    public java.util.List<String> businessKeyValues = null;
    public com.ralvovo.ama.data.QueryOperEnum businessKeyOper = null;
    public EformStateFsm eformState = null;
    public java.util.List<EformStateFsm> eformStateValues = null;
    public com.ralvovo.ama.data.QueryOperEnum eformStateOper = null;
    public EformSaveTypeEnum eformSaveType = null;
    public java.util.List<EformSaveTypeEnum> eformSaveTypeValues = null;
    public com.ralvovo.ama.data.QueryOperEnum eformSaveTypeOper = null;
    public EformAssignTypeEnum eformAssignType = null;
    public java.util.List<EformAssignTypeEnum> eformAssignTypeValues = null;
    public com.ralvovo.ama.data.QueryOperEnum eformAssignTypeOper = null;
    /**
     * The eform employee and department columns pair an Integer oid with String name and id
     * columns, and each has its own value, list and operator, so they can be filtered separately.
     */
    public Integer eformEmpOid = null;
    public java.util.List<Integer> eformEmpOidValues = null;
    public com.ralvovo.ama.data.QueryOperEnum eformEmpOidOper = null;
    public String eformEmpName = null;
    public java.util.List<String> eformEmpNameValues = null;
    public com.ralvovo.ama.data.QueryOperEnum eformEmpNameOper = null;
    public String eformEmpId = null;
    public java.util.List<String> eformEmpIdValues = null;
    public com.ralvovo.ama.data.QueryOperEnum eformEmpIdOper = null;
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
    /**
    * FK to <code>Account</code>#<code>oid</code>
    */
    public Integer flowApplyUserOid = null;
    public java.util.List<Integer> flowApplyUserOidValues = null;
    public com.ralvovo.ama.data.QueryOperEnum flowApplyUserOidOper = null;
    public java.util.Date flowApplyTime = null;
    public java.util.List<java.util.Date> flowApplyTimeValues = null;
    public java.util.Date flowApplyTimeFrom = null;
    public java.util.Date flowApplyTimeTo = null;
    public com.ralvovo.ama.data.QueryOperEnum flowApplyTimeOper = null;
    public OtReqStateFsm flowState = null;
    public java.util.List<OtReqStateFsm> flowStateValues = null;
    public com.ralvovo.ama.data.QueryOperEnum flowStateOper = null;
    public String flowStateType = null;
    public java.util.List<String> flowStateTypeValues = null;
    public com.ralvovo.ama.data.QueryOperEnum flowStateTypeOper = null;
    public java.util.Date flowStateChgTime = null;
    public java.util.List<java.util.Date> flowStateChgTimeValues = null;
    public java.util.Date flowStateChgTimeFrom = null;
    public java.util.Date flowStateChgTimeTo = null;
    public com.ralvovo.ama.data.QueryOperEnum flowStateChgTimeOper = null;
    /**
    * FK to <code>Account</code>#<code>oid</code>
    */
    public Integer flowSignUserOid = null;
    public java.util.List<Integer> flowSignUserOidValues = null;
    public com.ralvovo.ama.data.QueryOperEnum flowSignUserOidOper = null;
    /**
     * commentCnt is the only Integer column in this bean whose name does not end in Oid, so it is
     * the one counter-style numeric criterion.
     */
    public Integer commentCnt = null;
    public java.util.List<Integer> commentCntValues = null;
    public com.ralvovo.ama.data.QueryOperEnum commentCntOper = null;
    public String signRemark = null;
    public java.util.List<String> signRemarkValues = null;
    public com.ralvovo.ama.data.QueryOperEnum signRemarkOper = null;
    public OtDurationTypeEnum otDurationType = null;
    public java.util.List<OtDurationTypeEnum> otDurationTypeValues = null;
    public com.ralvovo.ama.data.QueryOperEnum otDurationTypeOper = null;
    /**
     * Every column from otReqTimeUi through monthlyRemainingOt is a String, including the totals
     * and remaining amounts, so criteria on them are given as text, not numbers.
     */
    public String otReqTimeUi = null;
    public java.util.List<String> otReqTimeUiValues = null;
    public com.ralvovo.ama.data.QueryOperEnum otReqTimeUiOper = null;
    public String otReqTimeRpt = null;
    public java.util.List<String> otReqTimeRptValues = null;
    public com.ralvovo.ama.data.QueryOperEnum otReqTimeRptOper = null;
    public String otDurationUi = null;
    public java.util.List<String> otDurationUiValues = null;
    public com.ralvovo.ama.data.QueryOperEnum otDurationUiOper = null;
    public String otDurationRpt = null;
    public java.util.List<String> otDurationRptValues = null;
    public com.ralvovo.ama.data.QueryOperEnum otDurationRptOper = null;
    public String approvalManager = null;
    public java.util.List<String> approvalManagerValues = null;
    public com.ralvovo.ama.data.QueryOperEnum approvalManagerOper = null;
    public String totalApplied = null;
    public java.util.List<String> totalAppliedValues = null;
    public com.ralvovo.ama.data.QueryOperEnum totalAppliedOper = null;
    public String totalApproved = null;
    public java.util.List<String> totalApprovedValues = null;
    public com.ralvovo.ama.data.QueryOperEnum totalApprovedOper = null;
    public String totalApprovedLeave = null;
    public java.util.List<String> totalApprovedLeaveValues = null;
    public com.ralvovo.ama.data.QueryOperEnum totalApprovedLeaveOper = null;
    public String totalApprovedPay = null;
    public java.util.List<String> totalApprovedPayValues = null;
    public com.ralvovo.ama.data.QueryOperEnum totalApprovedPayOper = null;
    public String totalRejected = null;
    public java.util.List<String> totalRejectedValues = null;
    public com.ralvovo.ama.data.QueryOperEnum totalRejectedOper = null;
    public String dailyRemainingOt = null;
    public java.util.List<String> dailyRemainingOtValues = null;
    public com.ralvovo.ama.data.QueryOperEnum dailyRemainingOtOper = null;
    public String monthlyRemainingOt = null;
    public java.util.List<String> monthlyRemainingOtValues = null;
    public com.ralvovo.ama.data.QueryOperEnum monthlyRemainingOtOper = null;
    /**
     * otY6dDateRange holds a Y6dRg value, but its From and To bounds are java.util.Date rather
     * than Y6dRg. otDateRange has the same split with DateRg, so both ranges are bounded by plain
     * dates.
     */
    public com.ralvovo.ama.data.Y6dRg otY6dDateRange = null;
    public java.util.List<com.ralvovo.ama.data.Y6dRg> otY6dDateRangeValues = null;
    public java.util.Date otY6dDateRangeFrom = null;
    public java.util.Date otY6dDateRangeTo = null;
    public com.ralvovo.ama.data.QueryOperEnum otY6dDateRangeOper = null;
    public com.ralvovo.ama.data.DateRg otDateRange = null;
    public java.util.List<com.ralvovo.ama.data.DateRg> otDateRangeValues = null;
    public java.util.Date otDateRangeFrom = null;
    public java.util.Date otDateRangeTo = null;
    public com.ralvovo.ama.data.QueryOperEnum otDateRangeOper = null;
    public OtQueryRangeEnum otQueryRange = null;
    public java.util.List<OtQueryRangeEnum> otQueryRangeValues = null;
    public com.ralvovo.ama.data.QueryOperEnum otQueryRangeOper = null;
    /**
    * FK to <code>HrsEmpType</code>#<code>oid</code>
    */
    public Integer empTypeOid = null;
    public java.util.List<Integer> empTypeOidValues = null;
    public com.ralvovo.ama.data.QueryOperEnum empTypeOidOper = null;
    /**
     * A Boolean criterion has three states (null, true or false), and its list form can hold both
     * true and false.
     */
    public Boolean disableCompensation = null;
    public java.util.List<Boolean> disableCompensationValues = null;
    public com.ralvovo.ama.data.QueryOperEnum disableCompensationOper = null;
    /**
     * CalDate columns use CalDate for the single value, the list and both bounds; otStartDate,
     * otEndDate, applyDate, leaveEffectiveDate and leaveExpiryDate all share this layout.
     */
    public com.ralvovo.ama.data.CalDate otStartDate = null;
    public java.util.List<com.ralvovo.ama.data.CalDate> otStartDateValues = null;
    public com.ralvovo.ama.data.CalDate otStartDateFrom = null;
    public com.ralvovo.ama.data.CalDate otStartDateTo = null;
    public com.ralvovo.ama.data.QueryOperEnum otStartDateOper = null;
    public com.ralvovo.ama.data.CalDate otEndDate = null;
    public java.util.List<com.ralvovo.ama.data.CalDate> otEndDateValues = null;
    public com.ralvovo.ama.data.CalDate otEndDateFrom = null;
    public com.ralvovo.ama.data.CalDate otEndDateTo = null;
    public com.ralvovo.ama.data.QueryOperEnum otEndDateOper = null;
    /**
    * HH:mm Start Time string
    */
    public String otStartHhmmStr = null;
    public java.util.List<String> otStartHhmmStrValues = null;
    public com.ralvovo.ama.data.QueryOperEnum otStartHhmmStrOper = null;
    /**
    * HH:mm End Time String
    */
    public String otEndHhmmStr = null;
    public java.util.List<String> otEndHhmmStrValues = null;
    public com.ralvovo.ama.data.QueryOperEnum otEndHhmmStrOper = null;
    /**
    * single compType
    */
    public CompensationTypeEnum otCompType = null;
    public java.util.List<CompensationTypeEnum> otCompTypeValues = null;
    public com.ralvovo.ama.data.QueryOperEnum otCompTypeOper = null;
    /**
     * Despite their names, the HhmmList, HhmmObjList and otCompTypeList columns each take a single
     * String, with a List<String> for several such strings.
     */
    public String otStartHhmmList = null;
    public java.util.List<String> otStartHhmmListValues = null;
    public com.ralvovo.ama.data.QueryOperEnum otStartHhmmListOper = null;
    public String otEndHhmmList = null;
    public java.util.List<String> otEndHhmmListValues = null;
    public com.ralvovo.ama.data.QueryOperEnum otEndHhmmListOper = null;
    public String otStartHhmmObjList = null;
    public java.util.List<String> otStartHhmmObjListValues = null;
    public com.ralvovo.ama.data.QueryOperEnum otStartHhmmObjListOper = null;
    public String otEndHhmmObjList = null;
    public java.util.List<String> otEndHhmmObjListValues = null;
    public com.ralvovo.ama.data.QueryOperEnum otEndHhmmObjListOper = null;
    public String otCompTypeList = null;
    public java.util.List<String> otCompTypeListValues = null;
    public com.ralvovo.ama.data.QueryOperEnum otCompTypeListOper = null;
    public com.ralvovo.ama.data.CalDate applyDate = null;
    public java.util.List<com.ralvovo.ama.data.CalDate> applyDateValues = null;
    public com.ralvovo.ama.data.CalDate applyDateFrom = null;
    public com.ralvovo.ama.data.CalDate applyDateTo = null;
    public com.ralvovo.ama.data.QueryOperEnum applyDateOper = null;
    public com.ralvovo.ama.data.CalTime applyTime = null;
    public java.util.List<com.ralvovo.ama.data.CalTime> applyTimeValues = null;
    public com.ralvovo.ama.data.CalTime applyTimeFrom = null;
    public com.ralvovo.ama.data.CalTime applyTimeTo = null;
    public com.ralvovo.ama.data.QueryOperEnum applyTimeOper = null;
    /**
     * Nested criteria for related records: empSqb and eformApproverSqb are both
     * HrsEmployeeQueryBean, and depSqb is HrsDepartmentQueryBean. Each starts null, so no nested
     * criteria exist until one is assigned.
     */
    public HrsEmployeeQueryBean empSqb = null;

    public HrsDepartmentQueryBean depSqb = null;

    public HrsEmployeeQueryBean eformApproverSqb = null;


    /**
     * Being protected, this constructor is reached through subclass construction; it sets the
     * inherited ordering fields before the subclass constructor body runs.
     */
    protected OvertimeReqCoreQueryBean() {
        // orderBy and ascendant are declared in BaseQueryBean. The empty string names no sort
        // column, and a caller that later sets only orderBy finds ascendant already true.
        this.orderBy = "";
        this.ascendant = true;
    }
}
