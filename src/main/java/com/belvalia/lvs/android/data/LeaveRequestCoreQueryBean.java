package com.belvalia.lvs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.Bitmap;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.CalTime;
import com.ralvovo.ama.data.DayHour;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.T3FileSet;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

/**
 * Holds leave-request query criteria as public fields, with no accessors. Most criteria come as a
 * group: a single value, a Values list of the same type, an Oper field, and, for date and time
 * types, a From and To pair. Each group is named after its base field, for example leaveFrom,
 * leaveFromValues, leaveFromFrom, leaveFromTo and leaveFromOper. Renaming any member of a group
 * breaks that naming pattern for every reader of the bean. Every criterion starts as null.
 */
public abstract class LeaveRequestCoreQueryBean extends BaseQueryBean {
	/**
	 * Each user link below comes as a set of three: Account, TenantMember and uid. Unlike the
	 * criteria fields they have no initializer, so they start null only through Java's default for
	 * reference fields.
	 */
	public Account createAccountEbo;
	public TenantMember createAccountMemberEbo;
	public String createAccountUid;
	public Account escalateUserEbo;
	public TenantMember escalateUserMemberEbo;
	public String escalateUserUid;
	public Account flowApplyUserEbo;
	public TenantMember flowApplyUserMemberEbo;
	public String flowApplyUserUid;
	public Account flowSignUserEbo;
	public TenantMember flowSignUserMemberEbo;
	public String flowSignUserUid;
	public Account updateAccountEbo;
	public TenantMember updateAccountMemberEbo;
	public String updateAccountUid;
	/**
	 * 
	 * 請假單序號
	 */
	public String leaveReqId = null;
	/**
	 * The Values list sits beside the single value as a separate field. Setting one of them does
	 * not clear or fill the other.
	 */
	public List<String> leaveReqIdValues = null;
	/**
	 * Oper has no default operator, so null here means no operator has been chosen for this
	 * criterion. The same holds for every Oper field in this class.
	 */
	public QueryOperEnum leaveReqIdOper = null; // Default: null
	/**
	 * 
	 * 申請人部門序號
	 */
	public Integer depOid = null;
	public List<Integer> depOidValues = null;
	public QueryOperEnum depOidOper = null; // Default: null
	/**
	 * 
	 * 員工序號
	 */
	public Integer empOid = null;
	public List<Integer> empOidValues = null;
	public QueryOperEnum empOidOper = null; // Default: null
	/**
	 * 
	 * 假別序號
	 */
	public Integer leaveTypeOid = null;
	public List<Integer> leaveTypeOidValues = null;
	public QueryOperEnum leaveTypeOidOper = null; // Default: null
	/**
	 * 
	 * 請假起始時間
	 */
	public Date leaveFrom = null;
	public List<Date> leaveFromValues = null;
	/**
	 * The From and To pair bounds the leaveFrom timestamp itself. They are separate from the
	 * leaveFromDate, leaveFromCalTime and leaveFromCalTimeStr criteria further down, which filter
	 * different fields.
	 */
	public Date leaveFromFrom = null;
	public Date leaveFromTo = null;
	/**
	 * Unlike the ID fields, this group has From and To members. Only the Date, CalDate and CalTime
	 * groups in this class have them.
	 */
	public QueryOperEnum leaveFromOper = null; // Default: null
	/**
	 * 
	 * 請假結束時間
	 */
	public Date leaveTo = null;
	public List<Date> leaveToValues = null;
	public Date leaveToFrom = null;
	public Date leaveToTo = null;
	public QueryOperEnum leaveToOper = null; // Default: null
	/**
	 * 
	 * 請假狀態
	 * 
	 * ctrl原本的輯: Query by state
	 */
	public LeaveStateEnum leaveState = null;
	/**
	 * The Values list holds LeaveStateEnum constants, the same type that flowStateValues uses
	 * further down. The two lists still filter different fields.
	 */
	public List<LeaveStateEnum> leaveStateValues = null;
	public QueryOperEnum leaveStateOper = null; // Default: null
	/**
	 * 
	 * 上簽請假(true)或下簽請假(false)
	 * 
	 */
	public Boolean escalationFlag = null;
	/**
	 * Boolean criteria also get a Values list and an Oper. The wrapper type lets null mean that
	 * this flag is not filtered.
	 */
	public List<Boolean> escalationFlagValues = null;
	public QueryOperEnum escalationFlagOper = null; // Default: null
	/**
	 * 
	 * 急假註記
	 * 
	 * ctrl原本的輯: True/False
	 */
	public Boolean urgentFlag = null;
	public List<Boolean> urgentFlagValues = null;
	public QueryOperEnum urgentFlagOper = null; // Default: null
	/**
	 * 
	 * 超過一定時間成立的註記
	 * 
	 * ctrl原本的輯: True/False
	 */
	public Boolean longFlag = null;
	public List<Boolean> longFlagValues = null;
	public QueryOperEnum longFlagOper = null; // Default: null
	/**
	 * 
	 * 事後補請假註記
	 * 
	 * ctrl原本的輯: True/False
	 */
	public Boolean postFlag = null;
	public List<Boolean> postFlagValues = null;
	public QueryOperEnum postFlagOper = null; // Default: null
	/**
	 * 
	 * 申請補休註記
	 * 
	 * ctrl原本的輯: True/False
	 */
	public Boolean advanceFlag = null;
	public List<Boolean> advanceFlagValues = null;
	public QueryOperEnum advanceFlagOper = null; // Default: null
	/**
	 * 
	 * 簽核意見
	 * 
	 * ctrl原本的輯: Sign remark
	 */
	public String signRemark = null;
	public List<String> signRemarkValues = null;
	public QueryOperEnum signRemarkOper = null; // Default: null
	/**
	 * 
	 * 請假單是否撤銷
	 * 
	 * ctrl原本的輯: True/False
	 */
	public Boolean isWithdrawn = null;
	public List<Boolean> isWithdrawnValues = null;
	public QueryOperEnum isWithdrawnOper = null; // Default: null
	/**
	 * 
	 * 主管序號
	 * 
	 * ctrl原本的輯: 主管序號
	 */
	public Integer lineManagerOid = null;
	public List<Integer> lineManagerOidValues = null;
	public QueryOperEnum lineManagerOidOper = null; // Default: null
	/**
	 * 
	 * 代理人序號
	 * 
	 * ctrl原本的輯: 代理人序號
	 */
	public Integer deputyOid = null;
	public List<Integer> deputyOidValues = null;
	public QueryOperEnum deputyOidOper = null; // Default: null
	/**
	 * 
	 * 撤銷的flow Id
	 */
	public String withdrawnFlowId = null;
	public List<String> withdrawnFlowIdValues = null;
	public QueryOperEnum withdrawnFlowIdOper = null; // Default: null
	/**
	 * 
	 * 該單的申請人序號
	 * 
	 * ctrl原本的輯: 申請者序號
	 */
	public Integer applyEmpOid = null;
	public List<Integer> applyEmpOidValues = null;
	public QueryOperEnum applyEmpOidOper = null; // Default: null
	/**
	 * 
	 * 租戶類型
	 * 
	 * ctrl原本的輯: 租戶型態
	 */
	public TenantTypeEnum tenantType = null;
	public List<TenantTypeEnum> tenantTypeValues = null;
	public QueryOperEnum tenantTypeOper = null; // Default: null
	/**
	 * 
	 * 剩下的額度,到createTime這個時間點
	 */
	public DayHour balance = null;
	public List<DayHour> balanceValues = null;
	public QueryOperEnum balanceOper = null; // Default: null
	/**
	 * 
	 * 剩下遞延的額度, 到createTime這個時間點
	 */
	public DayHour carryover = null;
	public List<DayHour> carryoverValues = null;
	public QueryOperEnum carryoverOper = null; // Default: null
	/**
	 * 
	 * 請假起始時段
	 */
	public String leaveFromSlot = null;
	public List<String> leaveFromSlotValues = null;
	public QueryOperEnum leaveFromSlotOper = null; // Default: null
	/**
	 * 
	 * 請假結束時段
	 */
	public String leaveToSlot = null;
	public List<String> leaveToSlotValues = null;
	public QueryOperEnum leaveToSlotOper = null; // Default: null
	/**
	 * 
	 * 簽核部門序號
	 */
	public Integer signDepOid = null;
	public List<Integer> signDepOidValues = null;
	public QueryOperEnum signDepOidOper = null; // Default: null
	/**
	 * 
	 * 頁面Item Id
	 * 原來ctrl 沒有
	 */
	public String itemId = null;
	public List<String> itemIdValues = null;
	public QueryOperEnum itemIdOper = null; // Default: null
	/**
	 * 
	 * ctrl原本的輯: 詳細敘述
	 */
	public String content = null;
	public List<String> contentValues = null;
	public QueryOperEnum contentOper = null; // Default: null
	/**
	 * 
	 * ctrl原本的輯: 圖片
	 */
	public T3FileSet images = null;
	public List<T3FileSet> imagesValues = null;
	public QueryOperEnum imagesOper = null; // Default: null
	/**
	 * 
	 * ctrl原本的輯: 附件
	 */
	public T3FileSet attFiles = null;
	public List<T3FileSet> attFilesValues = null;
	public QueryOperEnum attFilesOper = null; // Default: null
	/**
	 * 
	 * eform審核者的empoid
	 */
	public Integer eformApproverOid = null;
	public List<Integer> eformApproverOidValues = null;
	public QueryOperEnum eformApproverOidOper = null; // Default: null
	/**
	 * 
	 * EForm的 flow id
	 */
	public String flowId = null;
	public List<String> flowIdValues = null;
	public QueryOperEnum flowIdOper = null; // Default: null
	/**
	 * 
	 * Eform開單需要token
	 */
	public String tid = null;
	public List<String> tidValues = null;
	public QueryOperEnum tidOper = null; // Default: null
	/**
	 * 
	 * Use to contact Eform and LVS
	 */
	public String businessKey = null;
	public List<String> businessKeyValues = null;
	public QueryOperEnum businessKeyOper = null; // Default: null
	/**
	 * 
	 * eform flow state
	 */
	public EformStateFsm eformState = null;
	public List<EformStateFsm> eformStateValues = null;
	public QueryOperEnum eformStateOper = null; // Default: null
	/**
	 * 
	 * eform's save type, temporary or permanent one
	 */
	public EformSaveTypeEnum eformSaveType = null;
	public List<EformSaveTypeEnum> eformSaveTypeValues = null;
	public QueryOperEnum eformSaveTypeOper = null; // Default: null
	/**
	 * 
	 * eform's assignType
	 */
	public EformAssignTypeEnum eformAssignType = null;
	public List<EformAssignTypeEnum> eformAssignTypeValues = null;
	public QueryOperEnum eformAssignTypeOper = null; // Default: null
	/**
	 * 
	 * eform's employee oid
	 */
	public Integer eformEmpOid = null;
	public List<Integer> eformEmpOidValues = null;
	public QueryOperEnum eformEmpOidOper = null; // Default: null
	/**
	 * 
	 * eform's employee name
	 */
	public String eformEmpName = null;
	public List<String> eformEmpNameValues = null;
	public QueryOperEnum eformEmpNameOper = null; // Default: null
	/**
	 * 
	 * eform's department oid
	 */
	public Integer eformDepOid = null;
	public List<Integer> eformDepOidValues = null;
	public QueryOperEnum eformDepOidOper = null; // Default: null
	/**
	 * 
	 * eform's department Code and name
	 */
	public String eformDepName = null;
	public List<String> eformDepNameValues = null;
	public QueryOperEnum eformDepNameOper = null; // Default: null
	/**
	 * 
	 * eform's approver's user Id
	 */
	public String eformApproverUid = null;
	public List<String> eformApproverUidValues = null;
	public QueryOperEnum eformApproverUidOper = null; // Default: null
	/**
	 * 
	 * eform's approver name
	 */
	public String eformApproverName = null;
	public List<String> eformApproverNameValues = null;
	public QueryOperEnum eformApproverNameOper = null; // Default: null
	/**
	 * 
	 * eform's flowCode
	 */
	public String flowCode = null;
	public List<String> flowCodeValues = null;
	public QueryOperEnum flowCodeOper = null; // Default: null
	/**
	 * 
	 * eform's flowApplyUser oid
	 */
	public Integer flowApplyUserOid = null;
	public List<Integer> flowApplyUserOidValues = null;
	public QueryOperEnum flowApplyUserOidOper = null; // Default: null
	/**
	 * 
	 * eform's flow applyTime
	 */
	public Date flowApplyTime = null;
	public List<Date> flowApplyTimeValues = null;
	public Date flowApplyTimeFrom = null;
	public Date flowApplyTimeTo = null;
	public QueryOperEnum flowApplyTimeOper = null; // Default: null
	/**
	 * 
	 * EForm的狀態 (流程上的)
	 */
	public LeaveStateEnum flowState = null;
	public List<LeaveStateEnum> flowStateValues = null;
	public QueryOperEnum flowStateOper = null; // Default: null
	/**
	 * 
	 * EForm的狀態type
	 */
	public String flowStateType = null;
	public List<String> flowStateTypeValues = null;
	public QueryOperEnum flowStateTypeOper = null; // Default: null
	/**
	 * 
	 * EForm狀態改變時間
	 */
	public Date flowStateChgTime = null;
	public List<Date> flowStateChgTimeValues = null;
	public Date flowStateChgTimeFrom = null;
	public Date flowStateChgTimeTo = null;
	public QueryOperEnum flowStateChgTimeOper = null; // Default: null
	/**
	 * 
	 * EForm狀態改變時間，以字串方式顯示
	 */
	public String flowStateChgTimeStr = null;
	public List<String> flowStateChgTimeStrValues = null;
	public QueryOperEnum flowStateChgTimeStrOper = null; // Default: null
	/**
	 * 
	 * 決行者Oid
	 */
	public Integer flowSignUserOid = null;
	public List<Integer> flowSignUserOidValues = null;
	public QueryOperEnum flowSignUserOidOper = null; // Default: null
	/**
	 * 
	 * Eform的簽核意見
	 * ctrl原本的輯: Sign remark
	 */
	public String notes = null;
	public List<String> notesValues = null;
	public QueryOperEnum notesOper = null; // Default: null
	/**
	 * 
	 * 假單送簽者oid
	 */
	public Integer signBy = null;
	public List<Integer> signByValues = null;
	public QueryOperEnum signByOper = null; // Default: null
	/**
	 * 
	 * 起始日期
	 * ctrl原本的輯: LIST,CAL;
	 */
	public CalDate leaveFromDate = null;
	public List<CalDate> leaveFromDateValues = null;
	public CalDate leaveFromDateFrom = null;
	public CalDate leaveFromDateTo = null;
	public QueryOperEnum leaveFromDateOper = null; // Default: null
	/**
	 * 
	 * 顯示給使用者看的請假開始日期
	 * ctrl原本的輯: LIST,CAL;
	 */
	public CalDate custLeaveFromDate = null;
	public List<CalDate> custLeaveFromDateValues = null;
	public CalDate custLeaveFromDateFrom = null;
	public CalDate custLeaveFromDateTo = null;
	public QueryOperEnum custLeaveFromDateOper = null; // Default: null
	/**
	 * 
	 * 請假開始時間(僅時間)
	 */
	public String leaveFromTime = null;
	public List<String> leaveFromTimeValues = null;
	public QueryOperEnum leaveFromTimeOper = null; // Default: null
	/**
	 * 
	 * 顯示給使用者看的請假開始時間(僅時間)
	 */
	public String custLeaveFromTime = null;
	public List<String> custLeaveFromTimeValues = null;
	public QueryOperEnum custLeaveFromTimeOper = null; // Default: null
	/**
	 * 
	 * 結束日期
	 * ctrl原本的輯: LIST,CAL;
	 */
	public CalDate leaveToDate = null;
	public List<CalDate> leaveToDateValues = null;
	public CalDate leaveToDateFrom = null;
	public CalDate leaveToDateTo = null;
	public QueryOperEnum leaveToDateOper = null; // Default: null
	/**
	 * 
	 * 顯示給使用者看的請假結束日期
	 * ctrl原本的輯: LIST,CAL;
	 */
	public CalDate custLeaveToDate = null;
	public List<CalDate> custLeaveToDateValues = null;
	public CalDate custLeaveToDateFrom = null;
	public CalDate custLeaveToDateTo = null;
	public QueryOperEnum custLeaveToDateOper = null; // Default: null
	/**
	 * 
	 * 請假結束時間(僅時間)
	 */
	public String leaveToTime = null;
	public List<String> leaveToTimeValues = null;
	public QueryOperEnum leaveToTimeOper = null; // Default: null
	/**
	 * 
	 * 顯示給使用者看的請假結束時間(僅時間)
	 */
	public String custLeaveToTime = null;
	public List<String> custLeaveToTimeValues = null;
	public QueryOperEnum custLeaveToTimeOper = null; // Default: null
	/**
	 * 
	 * 開始時間(包含時分)
	 */
	public CalTime leaveFromCalTime = null;
	public List<CalTime> leaveFromCalTimeValues = null;
	public CalTime leaveFromCalTimeFrom = null;
	public CalTime leaveFromCalTimeTo = null;
	public QueryOperEnum leaveFromCalTimeOper = null; // Default: null
	/**
	 * 
	 * 結束時間(包含時分)
	 */
	public CalTime leaveToCalTime = null;
	public List<CalTime> leaveToCalTimeValues = null;
	public CalTime leaveToCalTimeFrom = null;
	public CalTime leaveToCalTimeTo = null;
	public QueryOperEnum leaveToCalTimeOper = null; // Default: null
	/**
	 * 
	 * 使用者認定的請假開始日期
	 */
	public String leaveFromCalTimeStr = null;
	public List<String> leaveFromCalTimeStrValues = null;
	public QueryOperEnum leaveFromCalTimeStrOper = null; // Default: null
	/**
	 * 
	 * 使用者認定的請假結束日期
	 */
	public String leaveToCalTimeStr = null;
	public List<String> leaveToCalTimeStrValues = null;
	public QueryOperEnum leaveToCalTimeStrOper = null; // Default: null
	/**
	 * 
	 * 單據編輯時的選擇的時間範圍
	 */
	public String custLeaveDayRange = null;
	public List<String> custLeaveDayRangeValues = null;
	public QueryOperEnum custLeaveDayRangeOper = null; // Default: null
	/**
	 * 
	 * 全天或半天請假
	 */
	public LeaveDayRangeTypeEnum leaveDayRange = null;
	public List<LeaveDayRangeTypeEnum> leaveDayRangeValues = null;
	public QueryOperEnum leaveDayRangeOper = null; // Default: null
	/**
	 * 
	 * 是否為接續上請假單的請假
	 */
	public Boolean continuousLeave = null;
	public List<Boolean> continuousLeaveValues = null;
	public QueryOperEnum continuousLeaveOper = null; // Default: null
	/**
	 * 
	 * 實際請假時間段陣列
	 */
	public String leaveFromTimeList = null;
	public List<String> leaveFromTimeListValues = null;
	public QueryOperEnum leaveFromTimeListOper = null; // Default: null
	/**
	 * 
	 * JSON response internal field: Actually leave to time list
	 */
	public String leaveToTimeList = null;
	public List<String> leaveToTimeListValues = null;
	public QueryOperEnum leaveToTimeListOper = null; // Default: null
	/**
	 * 
	 * JSON response internal field: Actually leave from hhmm list
	 */
	public String leaveFromHhmmList = null;
	public List<String> leaveFromHhmmListValues = null;
	public QueryOperEnum leaveFromHhmmListOper = null; // Default: null
	/**
	 * 
	 * JSON response internal field： Actually leave to hhmm list
	 */
	public String leaveToHhmmList = null;
	public List<String> leaveToHhmmListValues = null;
	public QueryOperEnum leaveToHhmmListOper = null; // Default: null
	/**
	 * 
	 * JSON response internal field： Actually leave time slot from lve req fld time slot list
	 */
	public String timeSlotList = null;
	public List<String> timeSlotListValues = null;
	public QueryOperEnum timeSlotListOper = null; // Default: null
	/**
	 * 
	 * 時數
	 * 
	 * ctrl原本的輯: Duration
	 */
	public Float totalDuration = null;
	public List<Float> totalDurationValues = null;
	public QueryOperEnum totalDurationOper = null; // Default: null
	/**
	 * 
	 * 顯示請假時數
	 */
	public String lveDurationForShow = null;
	public List<String> lveDurationForShowValues = null;
	public QueryOperEnum lveDurationForShowOper = null; // Default: null
	/**
	 * 
	 * 顯示該假別剩餘額度
	 */
	public String leaveBlnForShow = null;
	public List<String> leaveBlnForShowValues = null;
	public QueryOperEnum leaveBlnForShowOper = null; // Default: null
	/**
	 * 
	 * 顯示該假別剩餘遞延額度
	 */
	public String carryOvForShow = null;
	public List<String> carryOvForShowValues = null;
	public QueryOperEnum carryOvForShowOper = null; // Default: null
	/**
	 * 
	 * 顯示該假別剩餘休假之遞延額度剩餘有效期限
	 */
	public String carryOvExpireForShow = null;
	public List<String> carryOvExpireForShowValues = null;
	public QueryOperEnum carryOvExpireForShowOper = null; // Default: null
	/**
	 * 
	 * 主管
	 */
	public String lineManager = null;
	public List<String> lineManagerValues = null;
	public QueryOperEnum lineManagerOper = null; // Default: null
	/**
	 * 
	 * Calendar Query的查詢期間
	 */
	public Date durationForQuery = null;
	public List<Date> durationForQueryValues = null;
	public Date durationForQueryFrom = null;
	public Date durationForQueryTo = null;
	public QueryOperEnum durationForQueryOper = null; // Default: null
	/**
	 * 
	 * UI需要的欄位
	 */
	public String flagForShow = null;
	public List<String> flagForShowValues = null;
	public QueryOperEnum flagForShowOper = null; // Default: null
	/**
	 * 
	 * 遞延額度/到期日
	 */
	public String carryOvSlashExp = null;
	public List<String> carryOvSlashExpValues = null;
	public QueryOperEnum carryOvSlashExpOper = null; // Default: null
	/**
	 * 
	 * 最精簡的狀態
	 */
	public String leaveReqState = null;
	public List<String> leaveReqStateValues = null;
	public QueryOperEnum leaveReqStateOper = null; // Default: null
	/**
	 * The fields from here through attendRecordForShow have no descriptive comment. They follow
	 * the same value, Values and Oper layout as the rest.
	 */
	public T3File empPhoto = null;
	public List<T3File> empPhotoValues = null;
	public QueryOperEnum empPhotoOper = null; // Default: null
	/**
	 * The criterion value is a Bitmap over LveFlagEnum, and the Values list holds whole Bitmaps,
	 * not individual flags.
	 */
	public Bitmap<LveFlagEnum> flagForQuery = null;
	public List<Bitmap<LveFlagEnum>> flagForQueryValues = null;
	public QueryOperEnum flagForQueryOper = null; // Default: null
	public String withdrawnForShow = null;
	public List<String> withdrawnForShowValues = null;
	public QueryOperEnum withdrawnForShowOper = null; // Default: null
	/**
	 * An Integer criterion with the usual Values list and Oper.
	 */
	public Integer loginIdForSign = null;
	public List<Integer> loginIdForSignValues = null;
	public QueryOperEnum loginIdForSignOper = null; // Default: null
	public String checkAttendRecord = null;
	public List<String> checkAttendRecordValues = null;
	public QueryOperEnum checkAttendRecordOper = null; // Default: null
	public String attendRecordForShow = null;
	public List<String> attendRecordForShowValues = null;
	public QueryOperEnum attendRecordForShowOper = null; // Default: null
	/**
	 * 
	 * 員工代號 -> 顯示在申請者欄位
	 */
	public String empName = null;
	public List<String> empNameValues = null;
	public QueryOperEnum empNameOper = null; // Default: null
	/**
	 * 
	 * 請假時數單位
	 */
	public LeaveDurationTypeEnum lveDurationType = null;
	public List<LeaveDurationTypeEnum> lveDurationTypeValues = null;
	public QueryOperEnum lveDurationTypeOper = null; // Default: null
	/**
	 * 
	 * 上簽Employee的員工代號 -> 顯示在主管欄位
	 */
	public String escalateEmp = null;
	public List<String> escalateEmpValues = null;
	public QueryOperEnum escalateEmpOper = null; // Default: null
	/**
	 * 
	 * 上簽的Employee的oid
	 */
	public Integer escalateUserOid = null;
	public List<Integer> escalateUserOidValues = null;
	public QueryOperEnum escalateUserOidOper = null; // Default: null
	/**
	 * 
	 * 員工的休假時數
	 */
	public Integer durationSum = null;
	public List<Integer> durationSumValues = null;
	public QueryOperEnum durationSumOper = null; // Default: null
	/**
	 * 
	 * 假別名稱
	 */
	public String leaveTypeName = null;
	public List<String> leaveTypeNameValues = null;
	public QueryOperEnum leaveTypeNameOper = null; // Default: null
	/**
	 * 
	 * 部門名稱
	 */
	public String depName = null;
	public List<String> depNameValues = null;
	public QueryOperEnum depNameOper = null; // Default: null
	/**
	 * 
	 * 是否允許補休
	 */
	public Boolean isAllowAdvance = null;
	public List<Boolean> isAllowAdvanceValues = null;
	public QueryOperEnum isAllowAdvanceOper = null; // Default: null
	/**
	 * 
	 * 假單申請日期
	 */
	public String createDayForShow = null;
	public List<String> createDayForShowValues = null;
	public QueryOperEnum createDayForShowOper = null; // Default: null
	/**
	 * 
	 * ctrl原本的輯: 申請時間
	 */
	public String applyTime = null;
	public List<String> applyTimeValues = null;
	public QueryOperEnum applyTimeOper = null; // Default: null
	/**
	 * 
	 * 請假日中上班日資訊
	 */
	public String workingDayInfo = null;
	public List<String> workingDayInfoValues = null;
	public QueryOperEnum workingDayInfoOper = null; // Default: null
	/**
	 * 
	 * 請假日中非上班日資訊
	 */
	public String nonWorkingDayInfo = null;
	public List<String> nonWorkingDayInfoValues = null;
	public QueryOperEnum nonWorkingDayInfoOper = null; // Default: null
	/**
	 * 
	 * 假單建立日期
	 */
	public CalDate createDayForQuery = null;
	public List<CalDate> createDayForQueryValues = null;
	public CalDate createDayForQueryFrom = null;
	public CalDate createDayForQueryTo = null;
	public QueryOperEnum createDayForQueryOper = null; // Default: null
	/**
	 * 
	 * 是否有關聯的調整假請假單
	 */
	public Boolean hasAdjLveReq = null;
	public List<Boolean> hasAdjLveReqValues = null;
	public QueryOperEnum hasAdjLveReqOper = null; // Default: null
	/**
	 * 
	 * 調整假單的假單ID
	 */
	public String adjLveIdForShow = null;
	public List<String> adjLveIdForShowValues = null;
	public QueryOperEnum adjLveIdForShowOper = null; // Default: null
	/**
	 * 
	 * 長假且是由調整假單轉換而來
	 */
	public Boolean longLeaveByAdjReq = null;
	public List<Boolean> longLeaveByAdjReqValues = null;
	public QueryOperEnum longLeaveByAdjReqOper = null; // Default: null
	/**
	 * 
	 * 假單請假天數
	 */
	public Float longLeaveDayForUi = null;
	public List<Float> longLeaveDayForUiValues = null;
	public QueryOperEnum longLeaveDayForUiOper = null; // Default: null
	/**
	 * 
	 * 是否要自動上簽
	 */
	public Boolean isAutoEscalateForUi = null;
	public List<Boolean> isAutoEscalateForUiValues = null;
	public QueryOperEnum isAutoEscalateForUiOper = null; // Default: null
	/**
	 * 
	 * 單據在流程中的狀態
	 */
	public String actFlowState = null;
	public List<String> actFlowStateValues = null;
	public QueryOperEnum actFlowStateOper = null; // Default: null
	/**
	 * 
	 * true: 表示請假只需要填一欄的日期即可,
	 * false: 表示請假需要填請假起始日期和結束日期
	 */
	public Boolean isOneDayLeave = null;
	public List<Boolean> isOneDayLeaveValues = null;
	public QueryOperEnum isOneDayLeaveOper = null; // Default: null
	/**
	 * 
	 * true: 請假時數以天為單位
	 * false: 請假時數以小時為單位
	 */
	public Boolean isDurationInDayUnit = null;
	public List<Boolean> isDurationInDayUnitValues = null;
	public QueryOperEnum isDurationInDayUnitOper = null; // Default: null
	/**
	 * 
	 * 單日請假日期
	 */
	public Date leaveDate = null;
	public List<Date> leaveDateValues = null;
	public Date leaveDateFrom = null;
	public Date leaveDateTo = null;
	public QueryOperEnum leaveDateOper = null; // Default: null
	/**
	 * 
	 * 提案申請人數
	 */
	public Integer applicantNumber = null;
	public List<Integer> applicantNumberValues = null;
	public QueryOperEnum applicantNumberOper = null; // Default: null
	/**
	 * 
	 * 查詢期間
	 */
	public QueryRangeEnum queryRange = null;
	public List<QueryRangeEnum> queryRangeValues = null;
	public QueryOperEnum queryRangeOper = null; // Default: null
	/**
	 * 
	 * 請假時間，年月
	 */
	public Date leaveRange = null;
	public List<Date> leaveRangeValues = null;
	public Date leaveRangeFrom = null;
	public Date leaveRangeTo = null;
	public QueryOperEnum leaveRangeOper = null; // Default: null
	/**
	 * 
	 * 報表種類
	 */
	public LveRptTypeEnum rptType = null;
	public List<LveRptTypeEnum> rptTypeValues = null;
	public QueryOperEnum rptTypeOper = null; // Default: null
	/**
	 * 
	 * 請假總時數
	 * ctrl原本的輯：請假時數
	 */
	public Float totalLeave = null;
	public List<Float> totalLeaveValues = null;
	public QueryOperEnum totalLeaveOper = null; // Default: null
	/**
	 * 
	 * 請假單UI用，假別資訊
	 */
	public String leaveTypeInfoForUi = null;
	public List<String> leaveTypeInfoForUiValues = null;
	public QueryOperEnum leaveTypeInfoForUiOper = null; // Default: null
	/**
	 * 
	 * 請假單REPORT用，假別資訊
	 */
	public String leaveTypeInfoForRpt = null;
	public List<String> leaveTypeInfoForRptValues = null;
	public QueryOperEnum leaveTypeInfoForRptOper = null; // Default: null
	/**
	 * 
	 * 代理人姓名
	 * 
	 * ctrl原本的輯：代理人
	 */
	public String deputyNameForUi = null;
	public List<String> deputyNameForUiValues = null;
	public QueryOperEnum deputyNameForUiOper = null; // Default: null
	/**
	 * 
	 * 代理人姓名
	 */
	public String deputyNameForRpt = null;
	public List<String> deputyNameForRptValues = null;
	public QueryOperEnum deputyNameForRptOper = null; // Default: null
	/**
	 * 
	 * 查詢日期範圍
	 * 
	 * ctrl原本的輯: 日期範圍
	 */
	public Lvs038DateRangeEnum dateRangeType = null;
	public List<Lvs038DateRangeEnum> dateRangeTypeValues = null;
	public QueryOperEnum dateRangeTypeOper = null; // Default: null
	/**
	 * 
	 * ctrl原本的輯: 查詢月份
	 */
	public String monthSel = null;
	public List<String> monthSelValues = null;
	public QueryOperEnum monthSelOper = null; // Default: null
	/**
	 * 
	 * ctrl原本的輯: 排序
	 */
	public String orderBySel = null;
	public List<String> orderBySelValues = null;
	public QueryOperEnum orderBySelOper = null; // Default: null
	/**
	 * 
	 * 請假時間
	 * ctrl原本的輯：請假時間
	 */
	public String leaveTimeForUi = null;
	public List<String> leaveTimeForUiValues = null;
	public QueryOperEnum leaveTimeForUiOper = null; // Default: null
	/**
	 * 
	 * 請假時間
	 * ctrl原本的輯：請假時間
	 */
	public String leaveTimeForRpt = null;
	public List<String> leaveTimeForRptValues = null;
	public QueryOperEnum leaveTimeForRptOper = null; // Default: null
	/**
	 * 
	 * 顯示請假時數
	 */
	public String dispDuration = null;
	public List<String> dispDurationValues = null;
	public QueryOperEnum dispDurationOper = null; // Default: null
	/**
	 * 
	 * 時段別顯示的內容-天
	 */
	public LeaveDayTypeEnum leaveDayTypeForUi = null;
	public List<LeaveDayTypeEnum> leaveDayTypeForUiValues = null;
	public QueryOperEnum leaveDayTypeForUiOper = null; // Default: null
	/**
	 * 
	 * 可休額度顯示的內容-天(小時)
	 */
	public String availBlnForUi = null;
	public List<String> availBlnForUiValues = null;
	public QueryOperEnum availBlnForUiOper = null; // Default: null
	/**
	 * 
	 * UI001是否顯示遞延額度到期日
	 */
	public Boolean showCarryOvDateIn001 = null;
	public List<Boolean> showCarryOvDateIn001Values = null;
	public QueryOperEnum showCarryOvDateIn001Oper = null; // Default: null
	/**
	 * 
	 * 頂端主管提單加簽
	 */
	public Boolean topLevelMgrReq = null;
	public List<Boolean> topLevelMgrReqValues = null;
	public QueryOperEnum topLevelMgrReqOper = null; // Default: null
	/**
	 * 
	 * 是否可以幫別人提假單(表示可以選擇申請人)
	 */
	public Boolean canApplyOtherEmpReq = null;
	public List<Boolean> canApplyOtherEmpReqValues = null;
	public QueryOperEnum canApplyOtherEmpReqOper = null; // Default: null
	/**
	 * 
	 * 代理人驗證狀態
	 */
	public Integer validationStatus = null;
	public List<Integer> validationStatusValues = null;
	public QueryOperEnum validationStatusOper = null; // Default: null
	/**
	 * 
	 * A conventional "create time" field
	 */
	public Date createTime = null;
	public List<Date> createTimeValues = null;
	public Date createTimeFrom = null;
	public Date createTimeTo = null;
	public QueryOperEnum createTimeOper = null; // Default: null
	/**
	 * 
	 * A conventional "update time" field
	 */
	public Date updateTime = null;
	public List<Date> updateTimeValues = null;
	public Date updateTimeFrom = null;
	public Date updateTimeTo = null;
	public QueryOperEnum updateTimeOper = null; // Default: null
	/**
	 * 
	 * A conventional "creater" field
	 */
	public Integer createAccountOid = null;
	public List<Integer> createAccountOidValues = null;
	public QueryOperEnum createAccountOidOper = null; // Default: null
	/**
	 * 
	 * A conventional "last updater" field
	 */
	public Integer updateAccountOid = null;
	public List<Integer> updateAccountOidValues = null;
	public QueryOperEnum updateAccountOidOper = null; // Default: null
	/**
	 * 
	 * 該長假免上簽的旗標
	 */
	public Boolean signByOnLongLeave = null;
	public List<Boolean> signByOnLongLeaveValues = null;
	public QueryOperEnum signByOnLongLeaveOper = null; // Default: null
	/**
	 * 
	 * 查詢年分
	 */
	public Integer yearFrom = null;
	public List<Integer> yearFromValues = null;
	public QueryOperEnum yearFromOper = null; // Default: null
	/**
	 * 
	 * ctrl原本的輯: SINGLE CAL,LIST,CAL;
	 */
	public CalDate takeOffDate = null;
	public List<CalDate> takeOffDateValues = null;
	public CalDate takeOffDateFrom = null;
	public CalDate takeOffDateTo = null;
	public QueryOperEnum takeOffDateOper = null; // Default: null
	/**
	 * 
	 * ctrl原本的輯: DURATION
	 */
	public Float totalDays = null;
	public List<Float> totalDaysValues = null;
	public QueryOperEnum totalDaysOper = null; // Default: null
	/**
	 * 
	 * Calendar Query的查詢範圍
	 */
	public OverviewQueryRangeEnum overviewQueryRange = null;
	public List<OverviewQueryRangeEnum> overviewQueryRangeValues = null;
	public QueryOperEnum overviewQueryRangeOper = null; // Default: null
	/**
	 * 
	 * 是否為暫存單 (API 用)
	 */
	public Boolean tempLeaveReq = null;
	public List<Boolean> tempLeaveReqValues = null;
	public QueryOperEnum tempLeaveReqOper = null; // Default: null
	/**
	 * 
	 * 說明網址
	 */
	public String helpUrl = null;
	public List<String> helpUrlValues = null;
	public QueryOperEnum helpUrlOper = null; // Default: null
	/**
	 * 
	 * 選時或選天
	 */
	public LeaveTimeTypeEnum leaveTimeType = null;
	public List<LeaveTimeTypeEnum> leaveTimeTypeValues = null;
	public QueryOperEnum leaveTimeTypeOper = null; // Default: null
	/**
	 * 
	 * 查詢範圍
	 */
	public RptQueryRangeEnum rptQueryRange = null;
	public List<RptQueryRangeEnum> rptQueryRangeValues = null;
	public QueryOperEnum rptQueryRangeOper = null; // Default: null
	/**
	 * 
	 * 留言筆數
	 */
	public Integer commentCnt = null;
	public List<Integer> commentCntValues = null;
	public QueryOperEnum commentCntOper = null; // Default: null
	/**
	 * 
	 * 是否為暫存請假單
	 */
	public Boolean isTmp = null;
	public List<Boolean> isTmpValues = null;
	public QueryOperEnum isTmpOper = null; // Default: null
	/**
	 * 
	 * 剩下的額度, 到createTime這個時間點
	 */
	public Float leaveBlnDuration = null;
	/**
	 * A Float counterpart to balance, which is typed DayHour. The two fields are independent and
	 * nothing here keeps them consistent.
	 */
	public List<Float> leaveBlnDurationValues = null;
	public QueryOperEnum leaveBlnDurationOper = null; // Default: null
	/**
	 * 
	 * 剩下遞延的額度, 到createTime這個時間點
	 */
	public Float carryOverDuration = null;
	public List<Float> carryOverDurationValues = null;
	public QueryOperEnum carryOverDurationOper = null; // Default: null
	/**
	 * These two unit groups have no descriptive comment. LeaveDataUnitEnum and UiLeaveDataUnitEnum
	 * are distinct types, so a value of one cannot be assigned to the other.
	 */
	public LeaveDataUnitEnum leaveDataUnit = null;
	public List<LeaveDataUnitEnum> leaveDataUnitValues = null;
	public QueryOperEnum leaveDataUnitOper = null; // Default: null
	public UiLeaveDataUnitEnum uiLeaveDataUnit = null;
	public List<UiLeaveDataUnitEnum> uiLeaveDataUnitValues = null;
	public QueryOperEnum uiLeaveDataUnitOper = null; // Default: null
	/**
	 * 
	 * 假別序號
	 */
	public LeaveTypeCodeQueryBean leaveTypeSqb = null;
	/**
	 * 
	 * 員工序號
	 */
	public HrsEmployeeQueryBean empSqb = null;
	/**
	 * 
	 * 主管序號
	 * 
	 * ctrl原本的輯: 主管序號
	 */
	public HrsEmployeeQueryBean lineManagerSqb = null;
	/**
	 * 
	 * 申請人部門序號
	 */
	public HrsDepartmentQueryBean depSqb = null;
	/**
	 * 
	 * 該單的申請人序號
	 * 
	 * ctrl原本的輯: 申請者序號
	 */
	public HrsEmployeeQueryBean applyEmpSqb = null;

	/**
	 * Protected, so only subclasses can construct it, and this class is abstract anyway. A new
	 * query bean starts with every criterion null, an empty sort key and ascending order. Each
	 * subclass constructor should call this one so that orderBy and ascendant start from these
	 * values and not from whatever BaseQueryBean sets.
	 */
	protected LeaveRequestCoreQueryBean() {
		super();
		// orderBy is set to an empty string, not left null, so it always holds a String after
		// construction. Code that reads it should test for empty rather than for null when
		// deciding whether a sort column was chosen.
		orderBy  = "";
		// Ascending is the starting direction. A caller that wants descending order must set this
		// to false explicitly after construction.
		ascendant = true;
	}
}
