package com.belvalia.ers.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.GeoPoint;
import com.ralvovo.ama.data.Money;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.T3FileSet;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.Y6dRg;

import java.util.Date;
import java.util.List;

/**
 * Abstract query bean for expenses. Each searchable attribute has a single-value field, a "Values"
 * list and a QueryOperEnum "Oper" field that says how the attribute is matched. Date-like
 * attributes (dateRange, createTime, updateTime, applyTime, payDay, payTime, flowApplyTime,
 * flowStateChgTime, lastUpdateTime, totalDateRange) also have From and To bounds. Every field
 * starts null, so a new bean sets no criteria beyond the ordering defaults. previewUrls is a
 * String here, while the EBO holds a List of String. The nested EmployeeQueryBean,
 * DepartmentQueryBean and CompanyQueryBean fields carry criteria for related records.
 */
@SuppressWarnings("serial")
public abstract class ExpenseCoreQueryBean extends BaseQueryBean {

    /**
     * @Description - Expense ID
     */
    public String expenseId = null;

    /**
     * @Description - Values to be matched to <code>expenseId</code> if unary operation is not used
     */
    public List<String> expenseIdValues = null;

    /**
     * @Description - Operation to be applied on <code>expenseId</code> when it is matched with <code>expenseIdValues</code>
     */
    public QueryOperEnum expenseIdOper = null;

    /**
     * @Description - 標題
     */
    public String subject = null;

    /**
     * @Description - Values to be matched to <code>subject</code> if unary operation is not used
     */
    public List<String> subjectValues = null;

    /**
     * @Description - Operation to be applied on <code>subject</code> when it is matched with <code>subjectValues</code>
     */
    public QueryOperEnum subjectOper = null;

    /**
     * @Description - 花費期間
     */
    public Y6dRg dateRange = null;

    /**
     * @Description - Values to be matched to <code>dateRange</code> if unary operation is not used
     */
    public List<Y6dRg> dateRangeValues = null;

    /**
     * @Description - 花費期間
     */
    public Date dateRangeFrom = null;

    /**
     * @Description - 花費期間
     */
    public Date dateRangeTo = null;

    /**
     * @Description - Operation to be applied on <code>dateRange</code> when it is matched with <code>dateRangeValues</code>
     */
    public QueryOperEnum dateRangeOper = null;

    /**
     * @Description - 總計金額
     */
    public Money totalAmount = null;

    /**
     * @Description - Values to be matched to <code>totalAmount</code> if unary operation is not used
     */
    public List<Money> totalAmountValues = null;

    /**
     * @Description - Operation to be applied on <code>totalAmount</code> when it is matched with <code>totalAmountValues</code>
     */
    public QueryOperEnum totalAmountOper = null;

    /**
     * @Description - 幣別
     */
    public CurrencyEnum currency = null;

    /**
     * @Description - Values to be matched to <code>currency</code> if unary operation is not used
     */
    public List<CurrencyEnum> currencyValues = null;

    /**
     * @Description - Operation to be applied on <code>currency</code> when it is matched with <code>currencyValues</code>
     */
    public QueryOperEnum currencyOper = null;

    /**
     * @Description - 備註說明
     */
    public String remark = null;

    /**
     * @Description - Values to be matched to <code>remark</code> if unary operation is not used
     */
    public List<String> remarkValues = null;

    /**
     * @Description - Operation to be applied on <code>remark</code> when it is matched with <code>remarkValues</code>
     */
    public QueryOperEnum remarkOper = null;

    /**
     * @Description - 狀態
     */
    public ExpenseStateFsm state = null;

    /**
     * @Description - Values to be matched to <code>state</code> if unary operation is not used
     */
    public List<ExpenseStateFsm> stateValues = null;

    /**
     * @Description - Operation to be applied on <code>state</code> when it is matched with <code>stateValues</code>
     */
    public QueryOperEnum stateOper = null;

    /**
     * @Description - 公司OID
     */
    public Integer companyOid = null;

    /**
     * @Description - Values to be matched to <code>companyOid</code> if unary operation is not used
     */
    public List<Integer> companyOidValues = null;

    /**
     * @Description - Operation to be applied on <code>companyOid</code> when it is matched with <code>companyOidValues</code>
     */
    public QueryOperEnum companyOidOper = null;

    /**
     * @Description - 部門OID
     */
    public Integer depOid = null;

    /**
     * @Description - Values to be matched to <code>depOid</code> if unary operation is not used
     */
    public List<Integer> depOidValues = null;

    /**
     * @Description - Operation to be applied on <code>depOid</code> when it is matched with <code>depOidValues</code>
     */
    public QueryOperEnum depOidOper = null;

    /**
     * @Description - 員工OID
     */
    public Integer empOid = null;

    /**
     * @Description - Values to be matched to <code>empOid</code> if unary operation is not used
     */
    public List<Integer> empOidValues = null;

    /**
     * @Description - Operation to be applied on <code>empOid</code> when it is matched with <code>empOidValues</code>
     */
    public QueryOperEnum empOidOper = null;

    /**
     * @Description - Create User OID
     */
    public Integer createUserOid = null;

    /**
     * @Description - Values to be matched to <code>createUserOid</code> if unary operation is not used
     */
    public List<Integer> createUserOidValues = null;

    /**
     * @Description - Operation to be applied on <code>createUserOid</code> when it is matched with <code>createUserOidValues</code>
     */
    public QueryOperEnum createUserOidOper = null;

    /**
     * @Description - Update User OID
     */
    public Integer updateUserOid = null;

    /**
     * @Description - Values to be matched to <code>updateUserOid</code> if unary operation is not used
     */
    public List<Integer> updateUserOidValues = null;

    /**
     * @Description - Operation to be applied on <code>updateUserOid</code> when it is matched with <code>updateUserOidValues</code>
     */
    public QueryOperEnum updateUserOidOper = null;

    /**
     * @Description - Create Date/Time
     */
    public Date createTime = null;

    /**
     * @Description - Values to be matched to <code>createTime</code> if unary operation is not used
     */
    public List<Date> createTimeValues = null;

    /**
     * @Description - Create Date/Time
     */
    public Date createTimeFrom = null;

    /**
     * @Description - Create Date/Time
     */
    public Date createTimeTo = null;

    /**
     * @Description - Operation to be applied on <code>createTime</code> when it is matched with <code>createTimeValues</code>
     */
    public QueryOperEnum createTimeOper = null;

    /**
     * @Description - Last Updated Date/Time
     */
    public Date updateTime = null;

    /**
     * @Description - Values to be matched to <code>updateTime</code> if unary operation is not used
     */
    public List<Date> updateTimeValues = null;

    /**
     * @Description - Last Updated Date/Time
     */
    public Date updateTimeFrom = null;

    /**
     * @Description - Last Updated Date/Time
     */
    public Date updateTimeTo = null;

    /**
     * @Description - Operation to be applied on <code>updateTime</code> when it is matched with <code>updateTimeValues</code>
     */
    public QueryOperEnum updateTimeOper = null;

    /**
     * @Description - 申請時間
     */
    public Date applyTime = null;

    /**
     * @Description - Values to be matched to <code>applyTime</code> if unary operation is not used
     */
    public List<Date> applyTimeValues = null;

    /**
     * @Description - 申請時間
     */
    public Date applyTimeFrom = null;

    /**
     * @Description - 申請時間
     */
    public Date applyTimeTo = null;

    /**
     * @Description - Operation to be applied on <code>applyTime</code> when it is matched with <code>applyTimeValues</code>
     */
    public QueryOperEnum applyTimeOper = null;

    /**
     * @Description - Tenant Type
     */
    public TenantTypeEnum tenantType = null;

    /**
     * @Description - Values to be matched to <code>tenantType</code> if unary operation is not used
     */
    public List<TenantTypeEnum> tenantTypeValues = null;

    /**
     * @Description - Operation to be applied on <code>tenantType</code> when it is matched with <code>tenantTypeValues</code>
     */
    public QueryOperEnum tenantTypeOper = null;

    /**
     * @Description - 報告部門
     */
    public Integer signDepOid = null;

    /**
     * @Description - Values to be matched to <code>signDepOid</code> if unary operation is not used
     */
    public List<Integer> signDepOidValues = null;

    /**
     * @Description - Operation to be applied on <code>signDepOid</code> when it is matched with <code>signDepOidValues</code>
     */
    public QueryOperEnum signDepOidOper = null;

    /**
     * @Description - Pay Day
     */
    public CalDate payDay = null;

    /**
     * @Description - Values to be matched to <code>payDay</code> if unary operation is not used
     */
    public List<CalDate> payDayValues = null;

    /**
     * @Description - Pay Day
     */
    public CalDate payDayFrom = null;

    /**
     * @Description - Pay Day
     */
    public CalDate payDayTo = null;

    /**
     * @Description - Operation to be applied on <code>payDay</code> when it is matched with <code>payDayValues</code>
     */
    public QueryOperEnum payDayOper = null;

    /**
     * @Description - Pay Time
     */
    public Date payTime = null;

    /**
     * @Description - Values to be matched to <code>payTime</code> if unary operation is not used
     */
    public List<Date> payTimeValues = null;

    /**
     * @Description - Pay Time
     */
    public Date payTimeFrom = null;

    /**
     * @Description - Pay Time
     */
    public Date payTimeTo = null;

    /**
     * @Description - Operation to be applied on <code>payTime</code> when it is matched with <code>payTimeValues</code>
     */
    public QueryOperEnum payTimeOper = null;

    /**
     * @Description - Expense Item ID
     */
    public String itemId = null;

    /**
     * @Description - Values to be matched to <code>itemId</code> if unary operation is not used
     */
    public List<String> itemIdValues = null;

    /**
     * @Description - Operation to be applied on <code>itemId</code> when it is matched with <code>itemIdValues</code>
     */
    public QueryOperEnum itemIdOper = null;

    /**
     * @Description - Expense Item Sequence
     */
    public Integer itemSeq = null;

    /**
     * @Description - Values to be matched to <code>itemSeq</code> if unary operation is not used
     */
    public List<Integer> itemSeqValues = null;

    /**
     * @Description - Operation to be applied on <code>itemSeq</code> when it is matched with <code>itemSeqValues</code>
     */
    public QueryOperEnum itemSeqOper = null;

    /**
     * @Description - 內容說明
     */
    public String content = null;

    /**
     * @Description - Values to be matched to <code>content</code> if unary operation is not used
     */
    public List<String> contentValues = null;

    /**
     * @Description - Operation to be applied on <code>content</code> when it is matched with <code>contentValues</code>
     */
    public QueryOperEnum contentOper = null;

    /**
     * @Description - 收據圖片
     */
    public T3FileSet images = null;

    /**
     * @Description - Values to be matched to <code>images</code> if unary operation is not used
     */
    public List<T3FileSet> imagesValues = null;

    /**
     * @Description - Operation to be applied on <code>images</code> when it is matched with <code>imagesValues</code>
     */
    public QueryOperEnum imagesOper = null;

    /**
     * @Description - 附加檔案
     */
    public T3FileSet attFiles = null;

    /**
     * @Description - Values to be matched to <code>attFiles</code> if unary operation is not used
     */
    public List<T3FileSet> attFilesValues = null;

    /**
     * @Description - Operation to be applied on <code>attFiles</code> when it is matched with <code>attFilesValues</code>
     */
    public QueryOperEnum attFilesOper = null;

    /**
     * @Description - 審核負責人OID
     */
    public Integer eformApproverOid = null;

    /**
     * @Description - Values to be matched to <code>eformApproverOid</code> if unary operation is not used
     */
    public List<Integer> eformApproverOidValues = null;

    /**
     * @Description - Operation to be applied on <code>eformApproverOid</code> when it is matched with <code>eformApproverOidValues</code>
     */
    public QueryOperEnum eformApproverOidOper = null;

    /**
     * @Description - 對應的流程Key
     */
    public String flowId = null;

    /**
     * @Description - Values to be matched to <code>flowId</code> if unary operation is not used
     */
    public List<String> flowIdValues = null;

    /**
     * @Description - Operation to be applied on <code>flowId</code> when it is matched with <code>flowIdValues</code>
     */
    public QueryOperEnum flowIdOper = null;

    /**
     * @Description - 流程Key
     */
    public String tid = null;

    /**
     * @Description - Values to be matched to <code>tid</code> if unary operation is not used
     */
    public List<String> tidValues = null;

    /**
     * @Description - Operation to be applied on <code>tid</code> when it is matched with <code>tidValues</code>
     */
    public QueryOperEnum tidOper = null;

    /**
     * @Description - Record Locator
     */
    public String businessKey = null;

    /**
     * @Description - Values to be matched to <code>businessKey</code> if unary operation is not used
     */
    public List<String> businessKeyValues = null;

    /**
     * @Description - Operation to be applied on <code>businessKey</code> when it is matched with <code>businessKeyValues</code>
     */
    public QueryOperEnum businessKeyOper = null;

    /**
     * @Description - 最新狀態
     */
    public EformStateFsm eformState = null;

    /**
     * @Description - Values to be matched to <code>eformState</code> if unary operation is not used
     */
    public List<EformStateFsm> eformStateValues = null;

    /**
     * @Description - Operation to be applied on <code>eformState</code> when it is matched with <code>eformStateValues</code>
     */
    public QueryOperEnum eformStateOper = null;

    /**
     * @Description - 最新存檔類型
     */
    public EformSaveTypeEnum eformSaveType = null;

    /**
     * @Description - Values to be matched to <code>eformSaveType</code> if unary operation is not used
     */
    public List<EformSaveTypeEnum> eformSaveTypeValues = null;

    /**
     * @Description - Operation to be applied on <code>eformSaveType</code> when it is matched with <code>eformSaveTypeValues</code>
     */
    public QueryOperEnum eformSaveTypeOper = null;

    /**
     * @Description - 審核類型
     */
    public EformAssignTypeEnum eformAssignType = null;

    /**
     * @Description - Values to be matched to <code>eformAssignType</code> if unary operation is not used
     */
    public List<EformAssignTypeEnum> eformAssignTypeValues = null;

    /**
     * @Description - Operation to be applied on <code>eformAssignType</code> when it is matched with <code>eformAssignTypeValues</code>
     */
    public QueryOperEnum eformAssignTypeOper = null;

    /**
     * @Description - 員工OID
     */
    public Integer eformEmpOid = null;

    /**
     * @Description - Values to be matched to <code>eformEmpOid</code> if unary operation is not used
     */
    public List<Integer> eformEmpOidValues = null;

    /**
     * @Description - Operation to be applied on <code>eformEmpOid</code> when it is matched with <code>eformEmpOidValues</code>
     */
    public QueryOperEnum eformEmpOidOper = null;

    /**
     * @Description - 申請人姓名
     */
    public String eformEmpName = null;

    /**
     * @Description - Values to be matched to <code>eformEmpName</code> if unary operation is not used
     */
    public List<String> eformEmpNameValues = null;

    /**
     * @Description - Operation to be applied on <code>eformEmpName</code> when it is matched with <code>eformEmpNameValues</code>
     */
    public QueryOperEnum eformEmpNameOper = null;

    /**
     * @Description - 管理部門
     */
    public Integer eformDepOid = null;

    /**
     * @Description - Values to be matched to <code>eformDepOid</code> if unary operation is not used
     */
    public List<Integer> eformDepOidValues = null;

    /**
     * @Description - Operation to be applied on <code>eformDepOid</code> when it is matched with <code>eformDepOidValues</code>
     */
    public QueryOperEnum eformDepOidOper = null;

    /**
     * @Description - 管理部門
     */
    public String eformDepName = null;

    /**
     * @Description - Values to be matched to <code>eformDepName</code> if unary operation is not used
     */
    public List<String> eformDepNameValues = null;

    /**
     * @Description - Operation to be applied on <code>eformDepName</code> when it is matched with <code>eformDepNameValues</code>
     */
    public QueryOperEnum eformDepNameOper = null;

    /**
     * @Description - 審核人帳號
     */
    public String eformApproverUid = null;

    /**
     * @Description - Values to be matched to <code>eformApproverUid</code> if unary operation is not used
     */
    public List<String> eformApproverUidValues = null;

    /**
     * @Description - Operation to be applied on <code>eformApproverUid</code> when it is matched with <code>eformApproverUidValues</code>
     */
    public QueryOperEnum eformApproverUidOper = null;

    /**
     * @Description - 審核人
     */
    public String eformApproverName = null;

    /**
     * @Description - Values to be matched to <code>eformApproverName</code> if unary operation is not used
     */
    public List<String> eformApproverNameValues = null;

    /**
     * @Description - Operation to be applied on <code>eformApproverName</code> when it is matched with <code>eformApproverNameValues</code>
     */
    public QueryOperEnum eformApproverNameOper = null;

    /**
     * @Description - 對應的流程Key
     */
    public String flowCode = null;

    /**
     * @Description - Values to be matched to <code>flowCode</code> if unary operation is not used
     */
    public List<String> flowCodeValues = null;

    /**
     * @Description - Operation to be applied on <code>flowCode</code> when it is matched with <code>flowCodeValues</code>
     */
    public QueryOperEnum flowCodeOper = null;

    /**
     * @Description - Apply User OID
     */
    public Integer flowApplyUserOid = null;

    /**
     * @Description - Values to be matched to <code>flowApplyUserOid</code> if unary operation is not used
     */
    public List<Integer> flowApplyUserOidValues = null;

    /**
     * @Description - Operation to be applied on <code>flowApplyUserOid</code> when it is matched with <code>flowApplyUserOidValues</code>
     */
    public QueryOperEnum flowApplyUserOidOper = null;

    /**
     * @Description - 申請時間
     */
    public Date flowApplyTime = null;

    /**
     * @Description - Values to be matched to <code>flowApplyTime</code> if unary operation is not used
     */
    public List<Date> flowApplyTimeValues = null;

    /**
     * @Description - 申請時間
     */
    public Date flowApplyTimeFrom = null;

    /**
     * @Description - 申請時間
     */
    public Date flowApplyTimeTo = null;

    /**
     * @Description - Operation to be applied on <code>flowApplyTime</code> when it is matched with <code>flowApplyTimeValues</code>
     */
    public QueryOperEnum flowApplyTimeOper = null;

    /**
     * @Description - 最新狀態
     */
    public ExpenseStateFsm flowState = null;

    /**
     * @Description - Values to be matched to <code>flowState</code> if unary operation is not used
     */
    public List<ExpenseStateFsm> flowStateValues = null;

    /**
     * @Description - Operation to be applied on <code>flowState</code> when it is matched with <code>flowStateValues</code>
     */
    public QueryOperEnum flowStateOper = null;

    /**
     * @Description - 狀態類別顯示
     */
    public String flowStateType = null;

    /**
     * @Description - Values to be matched to <code>flowStateType</code> if unary operation is not used
     */
    public List<String> flowStateTypeValues = null;

    /**
     * @Description - Operation to be applied on <code>flowStateType</code> when it is matched with <code>flowStateTypeValues</code>
     */
    public QueryOperEnum flowStateTypeOper = null;

    /**
     * @Description - 狀態最後異動時間
     */
    public Date flowStateChgTime = null;

    /**
     * @Description - Values to be matched to <code>flowStateChgTime</code> if unary operation is not used
     */
    public List<Date> flowStateChgTimeValues = null;

    /**
     * @Description - 狀態最後異動時間
     */
    public Date flowStateChgTimeFrom = null;

    /**
     * @Description - 狀態最後異動時間
     */
    public Date flowStateChgTimeTo = null;

    /**
     * @Description - Operation to be applied on <code>flowStateChgTime</code> when it is matched with <code>flowStateChgTimeValues</code>
     */
    public QueryOperEnum flowStateChgTimeOper = null;

    /**
     * @Description - 簽核人OID
     */
    public Integer flowSignUserOid = null;

    /**
     * @Description - Values to be matched to <code>flowSignUserOid</code> if unary operation is not used
     */
    public List<Integer> flowSignUserOidValues = null;

    /**
     * @Description - Operation to be applied on <code>flowSignUserOid</code> when it is matched with <code>flowSignUserOidValues</code>
     */
    public QueryOperEnum flowSignUserOidOper = null;

    /**
     * @Description - 員工OID
     */
    public Integer signEmpOid = null;

    /**
     * @Description - Values to be matched to <code>signEmpOid</code> if unary operation is not used
     */
    public List<Integer> signEmpOidValues = null;

    /**
     * @Description - Operation to be applied on <code>signEmpOid</code> when it is matched with <code>signEmpOidValues</code>
     */
    public QueryOperEnum signEmpOidOper = null;

    /**
     * @Description - Last Updated Date/Time
     */
    public Date lastUpdateTime = null;

    /**
     * @Description - Values to be matched to <code>lastUpdateTime</code> if unary operation is not used
     */
    public List<Date> lastUpdateTimeValues = null;

    /**
     * @Description - Last Updated Date/Time
     */
    public Date lastUpdateTimeFrom = null;

    /**
     * @Description - Last Updated Date/Time
     */
    public Date lastUpdateTimeTo = null;

    /**
     * @Description - Operation to be applied on <code>lastUpdateTime</code> when it is matched with <code>lastUpdateTimeValues</code>
     */
    public QueryOperEnum lastUpdateTimeOper = null;

    /**
     * @Description - GEO Point
     */
    public GeoPoint geoPoint = null;

    /**
     * @Description - Values to be matched to <code>geoPoint</code> if unary operation is not used
     */
    public List<GeoPoint> geoPointValues = null;

    /**
     * @Description - Operation to be applied on <code>geoPoint</code> when it is matched with <code>geoPointValues</code>
     */
    public QueryOperEnum geoPointOper = null;

    /**
     * @Description - GEO Place Name
     */
    public String geoPlace = null;

    /**
     * @Description - Values to be matched to <code>geoPlace</code> if unary operation is not used
     */
    public List<String> geoPlaceValues = null;

    /**
     * @Description - Operation to be applied on <code>geoPlace</code> when it is matched with <code>geoPlaceValues</code>
     */
    public QueryOperEnum geoPlaceOper = null;

    /**
     * @Description - BPM Activity UUID
     */
    public String activityUuid = null;

    /**
     * @Description - Values to be matched to <code>activityUuid</code> if unary operation is not used
     */
    public List<String> activityUuidValues = null;

    /**
     * @Description - Operation to be applied on <code>activityUuid</code> when it is matched with <code>activityUuidValues</code>
     */
    public QueryOperEnum activityUuidOper = null;

    /**
     * @Description - BPM Activity Content
     */
    public String activityContent = null;

    /**
     * @Description - Values to be matched to <code>activityContent</code> if unary operation is not used
     */
    public List<String> activityContentValues = null;

    /**
     * @Description - Operation to be applied on <code>activityContent</code> when it is matched with <code>activityContentValues</code>
     */
    public QueryOperEnum activityContentOper = null;

    /**
     * @Description - Tenant Name
     */
    public String tenantName = null;

    /**
     * @Description - Values to be matched to <code>tenantName</code> if unary operation is not used
     */
    public List<String> tenantNameValues = null;

    /**
     * @Description - Operation to be applied on <code>tenantName</code> when it is matched with <code>tenantNameValues</code>
     */
    public QueryOperEnum tenantNameOper = null;

    /**
     * @Description - Is Comment
     */
    public Boolean isComment = null;

    /**
     * @Description - Values to be matched to <code>isComment</code> if unary operation is not used
     */
    public List<Boolean> isCommentValues = null;

    /**
     * @Description - Operation to be applied on <code>isComment</code> when it is matched with <code>isCommentValues</code>
     */
    public QueryOperEnum isCommentOper = null;

    /**
     * @Description - Comment Count
     */
    public Integer commentCnt = null;

    /**
     * @Description - Values to be matched to <code>commentCnt</code> if unary operation is not used
     */
    public List<Integer> commentCntValues = null;

    /**
     * @Description - Operation to be applied on <code>commentCnt</code> when it is matched with <code>commentCntValues</code>
     */
    public QueryOperEnum commentCntOper = null;

    /**
     * @Description - Is Like
     */
    public Boolean isLike = null;

    /**
     * @Description - Values to be matched to <code>isLike</code> if unary operation is not used
     */
    public List<Boolean> isLikeValues = null;

    /**
     * @Description - Operation to be applied on <code>isLike</code> when it is matched with <code>isLikeValues</code>
     */
    public QueryOperEnum isLikeOper = null;

    /**
     * @Description - Like Count
     */
    public Integer likeCnt = null;

    /**
     * @Description - Values to be matched to <code>likeCnt</code> if unary operation is not used
     */
    public List<Integer> likeCntValues = null;

    /**
     * @Description - Operation to be applied on <code>likeCnt</code> when it is matched with <code>likeCntValues</code>
     */
    public QueryOperEnum likeCntOper = null;

    /**
     * @Description - Is Read
     */
    public Boolean isRead = null;

    /**
     * @Description - Values to be matched to <code>isRead</code> if unary operation is not used
     */
    public List<Boolean> isReadValues = null;

    /**
     * @Description - Operation to be applied on <code>isRead</code> when it is matched with <code>isReadValues</code>
     */
    public QueryOperEnum isReadOper = null;

    /**
     * @Description - Read Count
     */
    public Integer readCnt = null;

    /**
     * @Description - Values to be matched to <code>readCnt</code> if unary operation is not used
     */
    public List<Integer> readCntValues = null;

    /**
     * @Description - Operation to be applied on <code>readCnt</code> when it is matched with <code>readCntValues</code>
     */
    public QueryOperEnum readCntOper = null;

    /**
     * @Description - Member Count
     */
    public Integer memberCnt = null;

    /**
     * @Description - Values to be matched to <code>memberCnt</code> if unary operation is not used
     */
    public List<Integer> memberCntValues = null;

    /**
     * @Description - Operation to be applied on <code>memberCnt</code> when it is matched with <code>memberCntValues</code>
     */
    public QueryOperEnum memberCntOper = null;

    /**
     * @Description - Preview Urls
     */
    public String previewUrls = null;

    /**
     * @Description - Values to be matched to <code>previewUrls</code> if unary operation is not used
     */
    public List<String> previewUrlsValues = null;

    /**
     * @Description - Operation to be applied on <code>previewUrls</code> when it is matched with <code>previewUrlsValues</code>
     */
    public QueryOperEnum previewUrlsOper = null;

    /**
     * @Description - Highlight
     */
    public String highlight = null;

    /**
     * @Description - Values to be matched to <code>highlight</code> if unary operation is not used
     */
    public List<String> highlightValues = null;

    /**
     * @Description - Operation to be applied on <code>highlight</code> when it is matched with <code>highlightValues</code>
     */
    public QueryOperEnum highlightOper = null;

    /**
     * @Description - Total Amount
     */
    public String totalAmountStr = null;

    /**
     * @Description - Values to be matched to <code>totalAmountStr</code> if unary operation is not used
     */
    public List<String> totalAmountStrValues = null;

    /**
     * @Description - Operation to be applied on <code>totalAmountStr</code> when it is matched with <code>totalAmountStrValues</code>
     */
    public QueryOperEnum totalAmountStrOper = null;

    /**
     * @Description - Total Amount String By Currency Code
     */
    public String totalAmountStrByCode = null;

    /**
     * @Description - Values to be matched to <code>totalAmountStrByCode</code> if unary operation is not used
     */
    public List<String> totalAmountStrByCodeValues = null;

    /**
     * @Description - Operation to be applied on <code>totalAmountStrByCode</code> when it is matched with <code>totalAmountStrByCodeValues</code>
     */
    public QueryOperEnum totalAmountStrByCodeOper = null;

    /**
     * @Description - Total Date Range
     */
    public Y6dRg totalDateRange = null;

    /**
     * @Description - Values to be matched to <code>totalDateRange</code> if unary operation is not used
     */
    public List<Y6dRg> totalDateRangeValues = null;

    /**
     * @Description - Total Date Range
     */
    public Date totalDateRangeFrom = null;

    /**
     * @Description - Total Date Range
     */
    public Date totalDateRangeTo = null;

    /**
     * @Description - Operation to be applied on <code>totalDateRange</code> when it is matched with <code>totalDateRangeValues</code>
     */
    public QueryOperEnum totalDateRangeOper = null;

    /**
     * @Description - Total Date Range
     */
    public String totalDateRangeStr = null;

    /**
     * @Description - Values to be matched to <code>totalDateRangeStr</code> if unary operation is not used
     */
    public List<String> totalDateRangeStrValues = null;

    /**
     * @Description - Operation to be applied on <code>totalDateRangeStr</code> when it is matched with <code>totalDateRangeStrValues</code>
     */
    public QueryOperEnum totalDateRangeStrOper = null;

    /**
     * @Description - Applicant Name
     */
    public String applicantName = null;

    /**
     * @Description - Values to be matched to <code>applicantName</code> if unary operation is not used
     */
    public List<String> applicantNameValues = null;

    /**
     * @Description - Operation to be applied on <code>applicantName</code> when it is matched with <code>applicantNameValues</code>
     */
    public QueryOperEnum applicantNameOper = null;

    /**
     * @Description - Save Type
     */
    public SaveTypeEnum saveType = null;

    /**
     * @Description - Values to be matched to <code>saveType</code> if unary operation is not used
     */
    public List<SaveTypeEnum> saveTypeValues = null;

    /**
     * @Description - Operation to be applied on <code>saveType</code> when it is matched with <code>saveTypeValues</code>
     */
    public QueryOperEnum saveTypeOper = null;

    /**
     * @Description - Assign Type
     */
    public AssignTypeEnum assignType = null;

    /**
     * @Description - Values to be matched to <code>assignType</code> if unary operation is not used
     */
    public List<AssignTypeEnum> assignTypeValues = null;

    /**
     * @Description - Operation to be applied on <code>assignType</code> when it is matched with <code>assignTypeValues</code>
     */
    public QueryOperEnum assignTypeOper = null;

    /**
     * @Description - Sign Remark
     */
    public String signRemark = null;

    /**
     * @Description - Values to be matched to <code>signRemark</code> if unary operation is not used
     */
    public List<String> signRemarkValues = null;

    /**
     * @Description - Operation to be applied on <code>signRemark</code> when it is matched with <code>signRemarkValues</code>
     */
    public QueryOperEnum signRemarkOper = null;

    /**
     * @Description - Report Target
     */
    public ReportTargetEnum reportTarget = null;

    /**
     * @Description - Values to be matched to <code>reportTarget</code> if unary operation is not used
     */
    public List<ReportTargetEnum> reportTargetValues = null;

    /**
     * @Description - Operation to be applied on <code>reportTarget</code> when it is matched with <code>reportTargetValues</code>
     */
    public QueryOperEnum reportTargetOper = null;

    /**
     * @Description - Apply Time Str
     */
    public String applyTimeStr = null;

    /**
     * @Description - Values to be matched to <code>applyTimeStr</code> if unary operation is not used
     */
    public List<String> applyTimeStrValues = null;

    /**
     * @Description - Operation to be applied on <code>applyTimeStr</code> when it is matched with <code>applyTimeStrValues</code>
     */
    public QueryOperEnum applyTimeStrOper = null;

    /**
     * @Description - Pay Time Str
     */
    public String payTimeStr = null;

    /**
     * @Description - Values to be matched to <code>payTimeStr</code> if unary operation is not used
     */
    public List<String> payTimeStrValues = null;

    /**
     * @Description - Operation to be applied on <code>payTimeStr</code> when it is matched with <code>payTimeStrValues</code>
     */
    public QueryOperEnum payTimeStrOper = null;

    /**
     * @Description - Job Title
     */
    public String jobTitle = null;

    /**
     * @Description - Values to be matched to <code>jobTitle</code> if unary operation is not used
     */
    public List<String> jobTitleValues = null;

    /**
     * @Description - Operation to be applied on <code>jobTitle</code> when it is matched with <code>jobTitleValues</code>
     */
    public QueryOperEnum jobTitleOper = null;

    /**
     * @Description - Approver Employee
     */
    public EmployeeQueryBean eformApprEmployeeSqb = null;

    /**
     * @Description - Approver Employee
     */
    public EmployeeQueryBean signEmployeeSqb = null;

    /**
     * @Description - Employee
     */
    public EmployeeQueryBean employeeSqb = null;

    /**
     * @Description - Department
     */
    public DepartmentQueryBean departmentSqb = null;

    /**
     * @Description - Company
     */
    public CompanyQueryBean companySqb = null;

    /**
     * @Description - Create User EBO
     */
    public Account createUserEbo;

    /**
     * @Description - App ID of the associated Create User
     */
    public String createUserUid;

    /**
     * @Description - Create User Member EBO
     */
    public TenantMember createUserMemberEbo;

    /**
     * @Description - Update User EBO
     */
    public Account updateUserEbo;

    /**
     * @Description - App ID of the associated Update User
     */
    public String updateUserUid;

    /**
     * @Description - Update User Member EBO
     */
    public TenantMember updateUserMemberEbo;

    /**
     * @Description - Flow Apply User EBO
     */
    public Account flowApplyUserEbo;

    /**
     * @Description - App ID of the associated Flow Apply User
     */
    public String flowApplyUserUid;

    /**
     * @Description - Flow Apply User Member EBO
     */
    public TenantMember flowApplyUserMemberEbo;

    /**
     * @Description - Flow Sign User EBO
     */
    public Account flowSignUserEbo;

    /**
     * @Description - App ID of the associated Flow Sign User
     */
    public String flowSignUserUid;

    /**
     * @Description - Flow Sign User Member EBO
     */
    public TenantMember flowSignUserMemberEbo;
    /**
     * Protected because the class is abstract; only subclasses construct it.
     */
    protected ExpenseCoreQueryBean() {
        // orderBy is inherited from BaseQueryBean and starts as an empty string rather than null.
        orderBy = "";
        // ascendant is inherited and starts true, so results sort ascending unless a caller
        // changes it.
        ascendant = true;
    }
}
