/*
 * Describes search criteria over Request records rather than a record itself. Most columns of
 * RequestCoreEbo appear here as a triple: one value, a list of values, and a QueryOperEnum
 * operator. Date columns add From and To bounds, and the Uid strings appear alone. Linked records
 * are filtered through nested query beans. All fields start as null, and the class does not check
 * which combination is set, so the code that reads the bean decides how value, list, operator and
 * bounds combine. The protected constructor sets the inherited ordering defaults.
 */
package com.belvalia.rfa.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.ExtEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

/**
 *
 * The core query bean class.
 */

public abstract class RequestCoreQueryBean extends BaseQueryBean
{
    /**
     * The triple pattern starts here: requestId holds one value, requestIdValues a list and
     * requestIdOper the operator. The same shape repeats for each column below, so a new column
     * needs all three fields to match the rest.
     */
    public String requestId = null;

    public List<String> requestIdValues = null;

    public com.ralvovo.ama.data.QueryOperEnum requestIdOper = null;

    public String requestContent = null;

    public List<String> requestContentValues = null;

    public com.ralvovo.ama.data.QueryOperEnum requestContentOper = null;

    public Integer depOid = null;

    public List<Integer> depOidValues = null;

    public com.ralvovo.ama.data.QueryOperEnum depOidOper = null;

    public Integer empOid = null;

    public List<Integer> empOidValues = null;

    public com.ralvovo.ama.data.QueryOperEnum empOidOper = null;

    public Integer createUserOid = null;

    public List<Integer> createUserOidValues = null;

    public com.ralvovo.ama.data.QueryOperEnum createUserOidOper = null;

    /**
     * createUserUid and the other Uid strings have no Values list or Oper field, unlike the Oid
     * columns beside them.
     */
    public String createUserUid;

    public Integer updateUserOid = null;

    public List<Integer> updateUserOidValues = null;

    public com.ralvovo.ama.data.QueryOperEnum updateUserOidOper = null;

    public String updateUserUid;

    /**
     * Date columns carry From and To fields on top of the triple, so a range can be expressed;
     * both bounds start as null.
     */
    public Date createTime = null;

    public List<Date> createTimeValues = null;

    public Date createTimeFrom = null;

    public Date createTimeTo = null;

    public com.ralvovo.ama.data.QueryOperEnum createTimeOper = null;

    public Date updateTime = null;

    public List<Date> updateTimeValues = null;

    public Date updateTimeFrom = null;

    public Date updateTimeTo = null;

    public com.ralvovo.ama.data.QueryOperEnum updateTimeOper = null;

    public TenantTypeEnum tenantType = null;

    public List<TenantTypeEnum> tenantTypeValues = null;

    public com.ralvovo.ama.data.QueryOperEnum tenantTypeOper = null;

    public ExtEnum category = null;

    public List<ExtEnum> categoryValues = null;

    public com.ralvovo.ama.data.QueryOperEnum categoryOper = null;

    public Integer signDepOid = null;

    public List<Integer> signDepOidValues = null;

    public com.ralvovo.ama.data.QueryOperEnum signDepOidOper = null;

    public String itemId = null;

    public List<String> itemIdValues = null;

    public com.ralvovo.ama.data.QueryOperEnum itemIdOper = null;

    public String subject = null;

    public List<String> subjectValues = null;

    public com.ralvovo.ama.data.QueryOperEnum subjectOper = null;

    public String content = null;

    public List<String> contentValues = null;

    public com.ralvovo.ama.data.QueryOperEnum contentOper = null;

    /**
     * The T3FileSet columns also get the full value, list and operator triple.
     */
    public com.ralvovo.ama.data.T3FileSet images = null;

    public List<com.ralvovo.ama.data.T3FileSet> imagesValues = null;

    public com.ralvovo.ama.data.QueryOperEnum imagesOper = null;

    public com.ralvovo.ama.data.T3FileSet attFiles = null;

    public List<com.ralvovo.ama.data.T3FileSet> attFilesValues = null;

    public com.ralvovo.ama.data.QueryOperEnum attFilesOper = null;

    public Integer eformApproverOid = null;

    public List<Integer> eformApproverOidValues = null;

    public com.ralvovo.ama.data.QueryOperEnum eformApproverOidOper = null;

    public String flowId = null;

    public List<String> flowIdValues = null;

    public com.ralvovo.ama.data.QueryOperEnum flowIdOper = null;

    public Date flowApplyTime = null;

    public List<Date> flowApplyTimeValues = null;

    public Date flowApplyTimeFrom = null;

    public Date flowApplyTimeTo = null;

    public com.ralvovo.ama.data.QueryOperEnum flowApplyTimeOper = null;

    public RequestFlowStateFsm flowState = null;

    public List<RequestFlowStateFsm> flowStateValues = null;

    public com.ralvovo.ama.data.QueryOperEnum flowStateOper = null;

    public String tid = null;

    public List<String> tidValues = null;

    public com.ralvovo.ama.data.QueryOperEnum tidOper = null;

    public String businessKey = null;

    public List<String> businessKeyValues = null;

    public com.ralvovo.ama.data.QueryOperEnum businessKeyOper = null;

    /**
     * Unlike RequestCoreEbo, these eform types resolve to classes in this package rather than
     * com.solrotor.abs.android.data.
     */
    public EformStateFsm eformState = null;

    public List<EformStateFsm> eformStateValues = null;

    public com.ralvovo.ama.data.QueryOperEnum eformStateOper = null;

    public EformSaveTypeEnum eformSaveType = null;

    public List<EformSaveTypeEnum> eformSaveTypeValues = null;

    public com.ralvovo.ama.data.QueryOperEnum eformSaveTypeOper = null;

    public EformAssignTypeEnum eformAssignType = null;

    public List<EformAssignTypeEnum> eformAssignTypeValues = null;

    public com.ralvovo.ama.data.QueryOperEnum eformAssignTypeOper = null;

    public Integer eformEmpOid = null;

    public List<Integer> eformEmpOidValues = null;

    public com.ralvovo.ama.data.QueryOperEnum eformEmpOidOper = null;

    public String eformEmpName = null;

    public List<String> eformEmpNameValues = null;

    public com.ralvovo.ama.data.QueryOperEnum eformEmpNameOper = null;

    public Integer eformDepOid = null;

    public List<Integer> eformDepOidValues = null;

    public com.ralvovo.ama.data.QueryOperEnum eformDepOidOper = null;

    public String eformDepName = null;

    public List<String> eformDepNameValues = null;

    public com.ralvovo.ama.data.QueryOperEnum eformDepNameOper = null;

    public String eformApproverUid = null;

    public List<String> eformApproverUidValues = null;

    public com.ralvovo.ama.data.QueryOperEnum eformApproverUidOper = null;

    public String eformApproverName = null;

    public List<String> eformApproverNameValues = null;

    public com.ralvovo.ama.data.QueryOperEnum eformApproverNameOper = null;

    public String flowCode = null;

    public List<String> flowCodeValues = null;

    public com.ralvovo.ama.data.QueryOperEnum flowCodeOper = null;

    public Integer flowApplyUserOid = null;

    public List<Integer> flowApplyUserOidValues = null;

    public com.ralvovo.ama.data.QueryOperEnum flowApplyUserOidOper = null;

    public String flowApplyUserUid;

    public String flowStateType = null;

    public List<String> flowStateTypeValues = null;

    public com.ralvovo.ama.data.QueryOperEnum flowStateTypeOper = null;

    public Date flowStateChgTime = null;

    public List<Date> flowStateChgTimeValues = null;

    public Date flowStateChgTimeFrom = null;

    public Date flowStateChgTimeTo = null;

    public com.ralvovo.ama.data.QueryOperEnum flowStateChgTimeOper = null;

    public Integer flowSignUserOid = null;

    public List<Integer> flowSignUserOidValues = null;

    public com.ralvovo.ama.data.QueryOperEnum flowSignUserOidOper = null;

    public String flowSignUserUid;

    public String remark = null;

    public List<String> remarkValues = null;

    public com.ralvovo.ama.data.QueryOperEnum remarkOper = null;

    public String signRemark = null;

    public List<String> signRemarkValues = null;

    public com.ralvovo.ama.data.QueryOperEnum signRemarkOper = null;

    public Integer commentCnt = null;

    public List<Integer> commentCntValues = null;

    public com.ralvovo.ama.data.QueryOperEnum commentCntOper = null;

    public String applicantName = null;

    public List<String> applicantNameValues = null;

    public com.ralvovo.ama.data.QueryOperEnum applicantNameOper = null;

    public Integer approverUserOid = null;

    public List<Integer> approverUserOidValues = null;

    public com.ralvovo.ama.data.QueryOperEnum approverUserOidOper = null;

    public String approverUserUid;

    /**
     * departmentSqb, employeeSqb and eformApprEmployeeSqb hold nested query beans for the linked
     * department and employee records, in parallel with departmentEbo, employeeEbo and
     * eformApprEmployeeEbo in RequestCoreEbo.
     */
    public DepartmentQueryBean departmentSqb = null;

    public EmployeeQueryBean employeeSqb = null;

    public EmployeeQueryBean eformApprEmployeeSqb = null;

    /**
     * These Account and TenantMember fields match RequestCoreEbo's by name and type and have no
     * Values or Oper companions.
     */
    public Account createUserEbo;

    public TenantMember createUserMemberEbo;

    public Account updateUserEbo;

    public TenantMember updateUserMemberEbo;

    public Account approverUserEbo;

    public TenantMember approverUserMemberEbo;

    public Account flowApplyUserEbo;

    public TenantMember flowApplyUserMemberEbo;

    public Account flowSignUserEbo;

    public TenantMember flowSignUserMemberEbo;

    /**
     * Being protected, it can only be called through a subclass such as RequestQueryBean; it sets
     * the inherited ordering fields before any subclass constructor body runs.
     */
    protected RequestCoreQueryBean()
    {
        // orderBy starts as an empty string rather than null, so code that reads it can test for
        // empty without a null check.
        orderBy = "";

        ascendant = true;
    }

}
