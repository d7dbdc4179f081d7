/*
 * Holds search criteria for overtime request records. For each column of the record there is a
 * single match value, a Values list and a QueryOperEnum operator, and Date or CalDate columns also
 * get From and To bounds. Sorting uses the inherited orderBy and ascendant fields, which the
 * protected constructor sets to an empty string and true. Nested employee, line-manager and
 * department query beans hold criteria for related records, and the account and tenant-member
 * fields mirror those of OvertimeReqCoreEbo. Every field declared here starts null.
 */
package com.belvalia.lvs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.T3FileSet;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

/**
 * Core QueryBean.
 */
public abstract class OvertimeReqCoreQueryBean extends BaseQueryBean 
{
    /**
     * 单据Id
     */
    public String otReqId = null;
    /**
     * Every column follows one pattern: the bare field holds one value, the Values list holds
     * several, and the Oper field holds the operator; the three are independent, so setting the
     * list does not clear the single value.
     */
    public List<String> otReqIdValues = null;
    /**
     * The operator starts null, like every other criteria field here.
     */
    public QueryOperEnum otReqIdOper = null;
    /**
     * 部门Oid
     */
    public Integer depOid = null;
    public List<Integer> depOidValues = null;
    public QueryOperEnum depOidOper = null;
    /**
     * 员工Oid
     */
    public Integer empOid = null;
    public List<Integer> empOidValues = null;
    public QueryOperEnum empOidOper = null;
    /**
     * 申请类型
     */
    public OtApplyTypeEnum applyType = null;
    public List<OtApplyTypeEnum> applyTypeValues = null;
    public QueryOperEnum applyTypeOper = null;
    /**
     * 加班时段起始
     */
    public Date otFrom = null;
    public List<Date> otFromValues = null;
    /**
     * Only Date and CalDate columns get From and To fields, a lower and an upper bound; for
     * example, otFromFrom and otFromTo bracket the otFrom column.
     */
    public Date otFromFrom = null;
    public Date otFromTo = null;
    public QueryOperEnum otFromOper = null;
    /**
     * 加班时段结束
     */
    public Date otTo = null;
    public List<Date> otToValues = null;
    public Date otToFrom = null;
    public Date otToTo = null;
    public QueryOperEnum otToOper = null;
    /**
     * 加班时数
     */
    public Float duration = null;
    public List<Float> durationValues = null;
    public QueryOperEnum durationOper = null;
    /**
     * 加班状态
     */
    public OtStateEnum otState = null;
    public List<OtStateEnum> otStateValues = null;
    public QueryOperEnum otStateOper = null;
    /**
     * 审核意见
     */
    public String signRemark = null;
    public List<String> signRemarkValues = null;
    public QueryOperEnum signRemarkOper = null;
    /**
     * 主管Oid
     */
    public Integer lineManagerOid = null;
    public List<Integer> lineManagerOidValues = null;
    public QueryOperEnum lineManagerOidOper = null;
    /**
     * 此假別计假起始日
     */
    public CalDate lveEffectiveDate = null;
    /**
     * CalDate columns follow the same pattern as Date ones, with Values, From, To and Oper fields.
     */
    public List<CalDate> lveEffectiveDateValues = null;
    public CalDate lveEffectiveDateFrom = null;
    public CalDate lveEffectiveDateTo = null;
    public QueryOperEnum lveEffectiveDateOper = null;
    /**
     * 此假別计假到期日
     */
    public CalDate lveExpireDate = null;
    public List<CalDate> lveExpireDateValues = null;
    public CalDate lveExpireDateFrom = null;
    public CalDate lveExpireDateTo = null;
    public QueryOperEnum lveExpireDateOper = null;
    /**
     * 注册日起可用假额
     */
    public Float lveBln = null;
    public List<Float> lveBlnValues = null;
    public QueryOperEnum lveBlnOper = null;
    /**
     * 剩余可用假额
     */
    public Float lveBlnRemain = null;
    public List<Float> lveBlnRemainValues = null;
    public QueryOperEnum lveBlnRemainOper = null;
    /**
     * 注册日期
     */
    public Date createTime = null;
    public List<Date> createTimeValues = null;
    public Date createTimeFrom = null;
    public Date createTimeTo = null;
    public QueryOperEnum createTimeOper = null;
    /**
     * 修改日期
     */
    public Date updateTime = null;
    public List<Date> updateTimeValues = null;
    public Date updateTimeFrom = null;
    public Date updateTimeTo = null;
    public QueryOperEnum updateTimeOper = null;
    /**
     * 创建人
     */
    public Integer createAccountOid = null;
    public List<Integer> createAccountOidValues = null;
    public QueryOperEnum createAccountOidOper = null;
    /**
     * 修改人
     */
    public Integer updateAccountOid = null;
    public List<Integer> updateAccountOidValues = null;
    public QueryOperEnum updateAccountOidOper = null;
    /**
     * 主管
     */
    public String lineManager = null;
    public List<String> lineManagerValues = null;
    public QueryOperEnum lineManagerOper = null;
    /**
     * 加班开始日期Fram
     */
    public CalDate otFromDate = null;
    public List<CalDate> otFromDateValues = null;
    public CalDate otFromDateFrom = null;
    public CalDate otFromDateTo = null;
    public QueryOperEnum otFromDateOper = null;
    /**
     * 加班开始时间
     */
    public String otFromTime = null;
    public List<String> otFromTimeValues = null;
    public QueryOperEnum otFromTimeOper = null;
    /**
     * 加班结束日期To
     */
    public CalDate otToDate = null;
    public List<CalDate> otToDateValues = null;
    public CalDate otToDateFrom = null;
    public CalDate otToDateTo = null;
    public QueryOperEnum otToDateOper = null;
    /**
     * 加班结束时间
     */
    public String otToTime = null;
    public List<String> otToTimeValues = null;
    public QueryOperEnum otToTimeOper = null;
    /**
     * 加班开始时间UI
     */
    public String otFromTimeList = null;
    /**
     * Here otFromTimeList is a single String, while the record class holds a List<String> under
     * the same name; this Values list gives the multi-value form, and otToTimeList below has the
     * same split.
     */
    public List<String> otFromTimeListValues = null;
    public QueryOperEnum otFromTimeListOper = null;
    /**
     * 加班结束时间UI
     */
    public String otToTimeList = null;
    public List<String> otToTimeListValues = null;
    public QueryOperEnum otToTimeListOper = null;
    /**
     * 申请
     */
    public Float totalApplied = null;
    public List<Float> totalAppliedValues = null;
    public QueryOperEnum totalAppliedOper = null;
    /**
     * 核准
     */
    public Float totalApproved = null;
    public List<Float> totalApprovedValues = null;
    public QueryOperEnum totalApprovedOper = null;
    /**
     * 补休
     */
    public Float totalApvLeave = null;
    public List<Float> totalApvLeaveValues = null;
    public QueryOperEnum totalApvLeaveOper = null;
    /**
     * 给付
     */
    public Float totalApvPay = null;
    public List<Float> totalApvPayValues = null;
    public QueryOperEnum totalApvPayOper = null;
    /**
     * 驳回
     */
    public Float totalRejected = null;
    public List<Float> totalRejectedValues = null;
    public QueryOperEnum totalRejectedOper = null;
    /**
     * 每日可加班时数
     */
    public Float remainHoursPerDay = null;
    public List<Float> remainHoursPerDayValues = null;
    public QueryOperEnum remainHoursPerDayOper = null;
    /**
     * 每月可加班时数
     */
    public Float remainHoursPerMon = null;
    public List<Float> remainHoursPerMonValues = null;
    public QueryOperEnum remainHoursPerMonOper = null;
    /**
     * 加班时数
     */
    public Date durationForQuery = null;
    /**
     * durationForQuery is a Date column, unlike the Float duration, so it gets From and To range
     * fields, while duration has only a value, a list and an operator.
     */
    public List<Date> durationForQueryValues = null;
    public Date durationForQueryFrom = null;
    public Date durationForQueryTo = null;
    public QueryOperEnum durationForQueryOper = null;
    /**
     * 人员类别Oid
     */
    public Integer empTypeOid = null;
    public List<Integer> empTypeOidValues = null;
    public QueryOperEnum empTypeOidOper = null;
    public Integer loginIdForSign = null;
    public List<Integer> loginIdForSignValues = null;
    public QueryOperEnum loginIdForSignOper = null;
    /**
     * 记录创联&修改时间
     */
    public String reqTimeForUi = null;
    public List<String> reqTimeForUiValues = null;
    public QueryOperEnum reqTimeForUiOper = null;
    /**
     * 迁入租户类型
     */
    public TenantTypeEnum tenantType = null;
    public List<TenantTypeEnum> tenantTypeValues = null;
    public QueryOperEnum tenantTypeOper = null;
    public String itemId = null;
    public List<String> itemIdValues = null;
    public QueryOperEnum itemIdOper = null;
    public String content = null;
    public List<String> contentValues = null;
    public QueryOperEnum contentOper = null;
    /**
     * T3FileSet columns use the same value, list and operator triple as the scalar columns, with
     * no range fields.
     */
    public T3FileSet images = null;
    public List<T3FileSet> imagesValues = null;
    public QueryOperEnum imagesOper = null;
    public T3FileSet attFiles = null;
    public List<T3FileSet> attFilesValues = null;
    public QueryOperEnum attFilesOper = null;
    /**
     * 审核人Oid
     */
    public Integer eformApproverOid = null;
    public List<Integer> eformApproverOidValues = null;
    public QueryOperEnum eformApproverOidOper = null;
    /**
     * 审核流程Id
     */
    public String flowId = null;
    public List<String> flowIdValues = null;
    public QueryOperEnum flowIdOper = null;
    /**
     * 交易Id
     */
    public String tid = null;
    public List<String> tidValues = null;
    public QueryOperEnum tidOper = null;
    /**
     * businessKey
     */
    public String businessKey = null;
    public List<String> businessKeyValues = null;
    public QueryOperEnum businessKeyOper = null;
    /**
     * 审核状态
     */
    public EformStateFsm eformState = null;
    /**
     * EformStateFsm, EformSaveTypeEnum and EformAssignTypeEnum are named here without a package
     * and are not imported, so they resolve to types in com.belvalia.lvs.android.data, whereas the
     * record class names same-named types in com.solrotor.abs.android.data.
     */
    public List<EformStateFsm> eformStateValues = null;
    public QueryOperEnum eformStateOper = null;
    /**
     * 储存种类
     */
    public EformSaveTypeEnum eformSaveType = null;
    public List<EformSaveTypeEnum> eformSaveTypeValues = null;
    public QueryOperEnum eformSaveTypeOper = null;
    /**
     * 派送类别
     */
    public EformAssignTypeEnum eformAssignType = null;
    public List<EformAssignTypeEnum> eformAssignTypeValues = null;
    public QueryOperEnum eformAssignTypeOper = null;
    /**
     * 提案人Oid
     */
    public Integer eformEmpOid = null;
    public List<Integer> eformEmpOidValues = null;
    public QueryOperEnum eformEmpOidOper = null;
    /**
     * 提案人姓名
     */
    public String eformEmpName = null;
    public List<String> eformEmpNameValues = null;
    public QueryOperEnum eformEmpNameOper = null;
    /**
     * 提案人部门Oid
     */
    public Integer eformDepOid = null;
    public List<Integer> eformDepOidValues = null;
    public QueryOperEnum eformDepOidOper = null;
    /**
     * 提案人部门名称
     */
    public String eformDepName = null;
    public List<String> eformDepNameValues = null;
    public QueryOperEnum eformDepNameOper = null;
    /**
     * 审核人Uid
     */
    public String eformApproverUid = null;
    public List<String> eformApproverUidValues = null;
    public QueryOperEnum eformApproverUidOper = null;
    /**
     * 审核人名称
     */
    public String eformApproverName = null;
    public List<String> eformApproverNameValues = null;
    public QueryOperEnum eformApproverNameOper = null;
    /**
     * 流程编号
     */
    public String flowCode = null;
    public List<String> flowCodeValues = null;
    public QueryOperEnum flowCodeOper = null;
    /**
     * 申请人Oid
     */
    public Integer flowApplyUserOid = null;
    public List<Integer> flowApplyUserOidValues = null;
    public QueryOperEnum flowApplyUserOidOper = null;
    /**
     * 单据申请时间
     */
    public Date flowApplyTime = null;
    public List<Date> flowApplyTimeValues = null;
    public Date flowApplyTimeFrom = null;
    public Date flowApplyTimeTo = null;
    public QueryOperEnum flowApplyTimeOper = null;
    /**
     * 单据状态
     */
    public OtStateEnum flowState = null;
    /**
     * flowState uses the same OtStateEnum type as otState, so both columns accept the same set of
     * values.
     */
    public List<OtStateEnum> flowStateValues = null;
    public QueryOperEnum flowStateOper = null;
    /**
     * 单据状态Type
     */
    public String flowStateType = null;
    public List<String> flowStateTypeValues = null;
    public QueryOperEnum flowStateTypeOper = null;
    /**
     * 单据状态改变时间
     */
    public Date flowStateChgTime = null;
    public List<Date> flowStateChgTimeValues = null;
    public Date flowStateChgTimeFrom = null;
    public Date flowStateChgTimeTo = null;
    public QueryOperEnum flowStateChgTimeOper = null;
    /**
     * 签审人Oid
     */
    public Integer flowSignUserOid = null;
    public List<Integer> flowSignUserOidValues = null;
    public QueryOperEnum flowSignUserOidOper = null;
    /**
     * 备注
     */
    public String notes = null;
    public List<String> notesValues = null;
    public QueryOperEnum notesOper = null;


    /**
     * Nested query beans for the related employee, line manager and department; each stays null
     * until a caller assigns one.
     */
    public HrsEmployeeQueryBean empSqb = null;
    public HrsEmployeeQueryBean lineManagerSqb = null;
    public HrsDepartmentQueryBean depSqb = null;


    /**
     * Protected, so only a subclass such as OvertimeReqQueryBean can be instantiated; all field
     * initializers have already run when this body executes.
     */
    protected OvertimeReqCoreQueryBean()
    {
        // orderBy and ascendant are inherited from BaseQueryBean, and a caller can overwrite them
        // after construction.
        this.orderBy = "";
        this.ascendant = true;
    }

    /**
     * These fields are declared after the constructor but still default to null, because a field's
     * position in the source does not change Java initialization.
     */
    public Account createAccountEbo;
    public String createAccountUid;

    public TenantMember createAccountMemberEbo;

    public Account updateAccountEbo;
    public String updateAccountUid;

    public TenantMember updateAccountMemberEbo;

    public Account flowApplyUserEbo;
    public String flowApplyUserUid;

    public TenantMember flowApplyUserMemberEbo;

    public Account flowSignUserEbo;
    public String flowSignUserUid;

    public TenantMember flowSignUserMemberEbo;
}
