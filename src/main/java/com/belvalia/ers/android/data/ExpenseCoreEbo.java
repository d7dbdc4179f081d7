package com.belvalia.ers.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.GeoPoint;
import com.ralvovo.ama.data.Money;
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
 * Abstract data object for one expense record: flat public fields, all null until set, plus
 * related objects for companies, departments, employees and users. Subclasses add behaviour; this
 * class only holds the values and renders them for logging.
 */
@SuppressWarnings("serial")
public abstract class ExpenseCoreEbo extends AmaEbo {

    /**
     * One logger for the class, used only to report a failure inside toString.
     */
    private static final Logger logger = LoggerFactory.getLogger(ExpenseCoreEbo.class);


    /**
     * @Description - Expense ID
     */
    public String expenseId = null;



    /**
     * @Description - 標題
     */
    public String subject = null;



    /**
     * @Description - 花費期間
     */
    public Y6dRg dateRange = null;



    /**
     * @Description - 總計金額
     */
    public Money totalAmount = null;



    /**
     * @Description - 幣別
     */
    public CurrencyEnum currency = null;



    /**
     * @Description - 備註說明
     */
    public String remark = null;



    /**
     * @Description - 狀態
     */
    public ExpenseStateFsm state = null;



    /**
     * @Description - 公司OID
     */
    public Integer companyOid = null;



    /**
     * @Description - 部門OID
     */
    public Integer depOid = null;



    /**
     * @Description - 員工OID
     */
    public Integer empOid = null;



    /**
     * @Description - Create User OID
     */
    public Integer createUserOid = null;



    /**
     * @Description - Update User OID
     */
    public Integer updateUserOid = null;



    /**
     * @Description - Create Date/Time
     */
    public Date createTime = null;



    /**
     * @Description - Last Updated Date/Time
     */
    public Date updateTime = null;



    /**
     * @Description - 申請時間
     */
    public Date applyTime = null;



    /**
     * @Description - Tenant Type
     */
    public TenantTypeEnum tenantType = null;



    /**
     * @Description - 報告部門
     */
    public Integer signDepOid = null;



    /**
     * @Description - Pay Day
     */
    public CalDate payDay = null;



    /**
     * @Description - Pay Time
     */
    public Date payTime = null;



    /**
     * @Description - Expense Item ID
     */
    public String itemId = null;



    /**
     * @Description - Expense Item Sequence
     */
    public Integer itemSeq = null;



    /**
     * @Description - 內容說明
     */
    public String content = null;



    /**
     * @Description - 收據圖片
     */
    public T3FileSet images = null;



    /**
     * @Description - 附加檔案
     */
    public T3FileSet attFiles = null;



    /**
     * @Description - 審核負責人OID
     */
    public Integer eformApproverOid = null;



    /**
     * @Description - 對應的流程Key
     */
    public String flowId = null;



    /**
     * @Description - 流程Key
     */
    public String tid = null;



    /**
     * @Description - Record Locator
     */
    public String businessKey = null;



    /**
     * @Description - 最新狀態
     */
    public com.solrotor.abs.android.data.EformStateFsm eformState = null;



    /**
     * @Description - 最新存檔類型
     */
    public com.solrotor.abs.android.data.EformSaveTypeEnum eformSaveType = null;



    /**
     * @Description - 審核類型
     */
    public com.solrotor.abs.android.data.EformAssignTypeEnum eformAssignType = null;



    /**
     * @Description - 員工OID
     */
    public Integer eformEmpOid = null;



    /**
     * @Description - 申請人姓名
     */
    public String eformEmpName = null;



    /**
     * @Description - 管理部門
     */
    public Integer eformDepOid = null;



    /**
     * @Description - 管理部門
     */
    public String eformDepName = null;



    /**
     * @Description - 審核人帳號
     */
    public String eformApproverUid = null;



    /**
     * @Description - 審核人
     */
    public String eformApproverName = null;



    /**
     * @Description - 對應的流程Key
     */
    public String flowCode = null;



    /**
     * @Description - Apply User OID
     */
    public Integer flowApplyUserOid = null;



    /**
     * @Description - 申請時間
     */
    public Date flowApplyTime = null;



    /**
     * @Description - 最新狀態
     */
    public ExpenseStateFsm flowState = null;



    /**
     * @Description - 狀態類別顯示
     */
    public String flowStateType = null;



    /**
     * @Description - 狀態最後異動時間
     */
    public Date flowStateChgTime = null;



    /**
     * @Description - 簽核人OID
     */
    public Integer flowSignUserOid = null;



    /**
     * @Description - 員工OID
     */
    public Integer signEmpOid = null;



    /**
     * @Description - Last Updated Date/Time
     */
    public Date lastUpdateTime = null;



    /**
     * @Description - GEO Point
     */
    public GeoPoint geoPoint = null;



    /**
     * @Description - GEO Place Name
     */
    public String geoPlace = null;



    /**
     * @Description - BPM Activity UUID
     */
    public String activityUuid = null;



    /**
     * @Description - BPM Activity Content
     */
    public String activityContent = null;



    /**
     * @Description - Tenant Name
     */
    public String tenantName = null;



    /**
     * @Description - Is Comment
     */
    public Boolean isComment = null;



    /**
     * @Description - Comment Count
     */
    public Integer commentCnt = null;



    /**
     * @Description - Is Like
     */
    public Boolean isLike = null;



    /**
     * @Description - Like Count
     */
    public Integer likeCnt = null;



    /**
     * @Description - Is Read
     */
    public Boolean isRead = null;



    /**
     * @Description - Read Count
     */
    public Integer readCnt = null;



    /**
     * @Description - Member Count
     */
    public Integer memberCnt = null;



    /**
     * @Description - Preview Urls
     */
    public List<String> previewUrls = null;



    /**
     * @Description - Highlight
     */
    public String highlight = null;



    /**
     * @Description - Total Amount
     */
    public String totalAmountStr = null;



    /**
     * @Description - Total Amount String By Currency Code
     */
    public String totalAmountStrByCode = null;



    /**
     * @Description - Total Date Range
     */
    public Y6dRg totalDateRange = null;



    /**
     * @Description - Total Date Range
     */
    public String totalDateRangeStr = null;



    /**
     * @Description - Applicant Name
     */
    public String applicantName = null;



    /**
     * @Description - Save Type
     */
    public SaveTypeEnum saveType = null;



    /**
     * @Description - Assign Type
     */
    public AssignTypeEnum assignType = null;



    /**
     * @Description - Sign Remark
     */
    public String signRemark = null;



    /**
     * @Description - Report Target
     */
    public ReportTargetEnum reportTarget = null;



    /**
     * @Description - Apply Time Str
     */
    public String applyTimeStr = null;



    /**
     * @Description - Pay Time Str
     */
    public String payTimeStr = null;



    /**
     * @Description - Job Title
     */
    public String jobTitle = null;



    /**
     * @Description - Primary Key
     */
    public ExpensePk pk = null;



    /**
     * @Description - Expense Entity Table Name
     */
    public String tblName = "Expense";



    /**
     * @Description - File Info Map for Display
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    /**
     * @Description - Approver Employee
     */
    public EmployeeEbo signEmployeeEbo = null;

    /**
     * @Description - App ID of the associated Approver Employee
     */
    public String signEmployeeAppId = null;

    /**
     * @Description - Employee
     */
    public EmployeeEbo employeeEbo = null;

    /**
     * @Description - App ID of the associated Employee
     */
    public String employeeAppId = null;

    /**
     * @Description - Approver Employee
     */
    public EmployeeEbo eformApprEmployeeEbo = null;

    /**
     * @Description - App ID of the associated Approver Employee
     */
    public String eformApprEmployeeAppId = null;

    /**
     * @Description - Company
     */
    public CompanyEbo companyEbo = null;

    /**
     * @Description - App ID of the associated Company
     */
    public String companyAppId = null;

    /**
     * @Description - Department
     */
    public DepartmentEbo departmentEbo = null;

    /**
     * @Description - App ID of the associated Department
     */
    public String departmentAppId = null;

    /**
     * @Description - Expense Flow Log
     */
    public List<ExpenseFlowLogEbo> expenseFlowLogList;

    /**
     * @Description - Expense Item
     */
    public List<ExpenseItemEbo> expenseItemList;

    /**
     * @Description - Create User
     */
    public Account createUserEbo;

    /**
     * @Description - App ID of the associated Create User
     */
    public String createUserUid;

    /**
     * @Description - Create User Member
     */
    public TenantMember createUserMemberEbo;

    /**
     * @Description - Update User
     */
    public Account updateUserEbo;

    /**
     * @Description - App ID of the associated Update User
     */
    public String updateUserUid;

    /**
     * @Description - Update User Member
     */
    public TenantMember updateUserMemberEbo;

    /**
     * @Description - Flow Apply User
     */
    public Account flowApplyUserEbo;

    /**
     * @Description - App ID of the associated Apply User
     */
    public String flowApplyUserUid;

    /**
     * @Description - Flow Apply User Member
     */
    public TenantMember flowApplyUserMemberEbo;

    /**
     * @Description - Flow Sign User
     */
    public Account flowSignUserEbo;

    /**
     * @Description - App ID of the associated Sign User
     */
    public String flowSignUserUid;

    /**
     * @Description - Flow Sign User Member
     */
    public TenantMember flowSignUserMemberEbo;



    /**
     * Builds a debug string of the scalar fields, from expenseId through jobTitle. pk, tblName,
     * fileInfoMap, the related EBOs, their app IDs, the flow log and item lists and the Account
     * and TenantMember fields are not printed, so those objects are never expanded here. A field
     * added to the class shows up here only if a line is added for it.
     */
    @Override
    public String toString() {
        // The builder is created outside the try so that whatever was appended before an exception
        // is still returned.
        final StringBuilder result = new StringBuilder();

        // format: ClassName@HashCode[field=value,...]
        try {
            // Uses the runtime class name, so a subclass instance prints its own name, not
            // ExpenseCoreEbo.
            result.append(getClass().getName());
            result.append('@');
            // The identity hash is used rather than hashCode(), so the prefix does not change if a
            // subclass overrides hashCode, and two objects with equal fields still print different
            // prefixes.
            result.append(Integer.toHexString(System.identityHashCode(this)));
            result.append("[");
            // StringBuilder.append(Object) writes "null" for a null field, so unset fields appear
            // as "expenseId=null" and do not throw.
            result.append("expenseId=").append(this.expenseId).append(",");
            result.append("subject=").append(this.subject).append(",");
            result.append("dateRange=").append(this.dateRange).append(",");
            result.append("totalAmount=").append(this.totalAmount).append(",");
            result.append("currency=").append(this.currency).append(",");
            result.append("remark=").append(this.remark).append(",");
            result.append("state=").append(this.state).append(",");
            result.append("companyOid=").append(this.companyOid).append(",");
            result.append("depOid=").append(this.depOid).append(",");
            result.append("empOid=").append(this.empOid).append(",");
            result.append("createUserOid=").append(this.createUserOid).append(",");
            result.append("updateUserOid=").append(this.updateUserOid).append(",");
            result.append("createTime=").append(this.createTime).append(",");
            result.append("updateTime=").append(this.updateTime).append(",");
            result.append("applyTime=").append(this.applyTime).append(",");
            result.append("tenantType=").append(this.tenantType).append(",");
            result.append("signDepOid=").append(this.signDepOid).append(",");
            result.append("payDay=").append(this.payDay).append(",");
            result.append("payTime=").append(this.payTime).append(",");
            result.append("itemId=").append(this.itemId).append(",");
            result.append("itemSeq=").append(this.itemSeq).append(",");
            result.append("content=").append(this.content).append(",");
            // T3FileSet values print through their own toString; if one throws, output stops here
            // and the catch below takes over.
            result.append("images=").append(this.images).append(",");
            result.append("attFiles=").append(this.attFiles).append(",");
            result.append("eformApproverOid=").append(this.eformApproverOid).append(",");
            result.append("flowId=").append(this.flowId).append(",");
            result.append("tid=").append(this.tid).append(",");
            result.append("businessKey=").append(this.businessKey).append(",");
            // The eForm state and type fields come from another package and print through their
            // own toString.
            result.append("eformState=").append(this.eformState).append(",");
            result.append("eformSaveType=").append(this.eformSaveType).append(",");
            result.append("eformAssignType=").append(this.eformAssignType).append(",");
            result.append("eformEmpOid=").append(this.eformEmpOid).append(",");
            result.append("eformEmpName=").append(this.eformEmpName).append(",");
            result.append("eformDepOid=").append(this.eformDepOid).append(",");
            result.append("eformDepName=").append(this.eformDepName).append(",");
            result.append("eformApproverUid=").append(this.eformApproverUid).append(",");
            result.append("eformApproverName=").append(this.eformApproverName).append(",");
            result.append("flowCode=").append(this.flowCode).append(",");
            result.append("flowApplyUserOid=").append(this.flowApplyUserOid).append(",");
            result.append("flowApplyTime=").append(this.flowApplyTime).append(",");
            result.append("flowState=").append(this.flowState).append(",");
            result.append("flowStateType=").append(this.flowStateType).append(",");
            result.append("flowStateChgTime=").append(this.flowStateChgTime).append(",");
            result.append("flowSignUserOid=").append(this.flowSignUserOid).append(",");
            result.append("signEmpOid=").append(this.signEmpOid).append(",");
            result.append("lastUpdateTime=").append(this.lastUpdateTime).append(",");
            result.append("geoPoint=").append(this.geoPoint).append(",");
            result.append("geoPlace=").append(this.geoPlace).append(",");
            result.append("activityUuid=").append(this.activityUuid).append(",");
            result.append("activityContent=").append(this.activityContent).append(",");
            result.append("tenantName=").append(this.tenantName).append(",");
            result.append("isComment=").append(this.isComment).append(",");
            result.append("commentCnt=").append(this.commentCnt).append(",");
            result.append("isLike=").append(this.isLike).append(",");
            result.append("likeCnt=").append(this.likeCnt).append(",");
            result.append("isRead=").append(this.isRead).append(",");
            result.append("readCnt=").append(this.readCnt).append(",");
            result.append("memberCnt=").append(this.memberCnt).append(",");
            // A List prints through List.toString, for example "[a, b]", so the commas inside it
            // are not field separators.
            result.append("previewUrls=").append(this.previewUrls).append(",");
            result.append("highlight=").append(this.highlight).append(",");
            result.append("totalAmountStr=").append(this.totalAmountStr).append(",");
            result.append("totalAmountStrByCode=").append(this.totalAmountStrByCode).append(",");
            result.append("totalDateRange=").append(this.totalDateRange).append(",");
            result.append("totalDateRangeStr=").append(this.totalDateRangeStr).append(",");
            result.append("applicantName=").append(this.applicantName).append(",");
            result.append("saveType=").append(this.saveType).append(",");
            result.append("assignType=").append(this.assignType).append(",");
            result.append("signRemark=").append(this.signRemark).append(",");
            result.append("reportTarget=").append(this.reportTarget).append(",");
            result.append("applyTimeStr=").append(this.applyTimeStr).append(",");
            result.append("payTimeStr=").append(this.payTimeStr).append(",");
            // The closing bracket comes only with the last field. A string cut short by an
            // exception therefore has no trailing "]".
            result.append("jobTitle=").append(this.jobTitle).append("]");
        } catch (Exception ex) {
            // avoid uncaught exception from DTO.toString()
            logger.warn("dbgstr failed", ex);
        }
        // Always returns a string, possibly partial or holding only the class name and hash,
        // because the exception is logged and not rethrown.
        return result.toString();
    }

}
