/*
 * Holds one leave request as a bag of public, mutable, nullable fields that callers read and write
 * directly, since the class has no accessors or validation. The fields mix stored columns (ids,
 * dates, state, flags), display strings, query and report parameters, references to related
 * records, and child lists. No code here keeps related fields in step, such as an Integer id and
 * the object beside it, or a Date and its string form. The only behaviour is toString, which
 * prints a fixed subset of the fields for logging and falls back to a warning if building that
 * text throws.
 */
package com.belvalia.lvs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.Bitmap;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.CalTime;
import com.ralvovo.ama.data.DayHour;
import com.ralvovo.ama.data.Hhmm;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.T3FileSet;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 請假單
 */
public abstract class LeaveRequestCoreEbo extends AmaEbo
{
    /**
     * Shared by every instance and subclass object. Its only use in this class is the warning
     * logged when toString fails partway.
     */
    private static final Logger logger = LoggerFactory.getLogger(LeaveRequestCoreEbo.class);

    /**
     * Starts null and is not printed by toString, so log output tells instances apart by class
     * name and identity hash, not by this key.
     */
    public LeaveRequestPk pk = null;

	/**
	 * A per-instance field, not static or final, that starts as "LeaveRequest" on each new object.
	 * Overwriting it on one instance leaves the others unchanged. toString does not print it.
	 */
	public String tblName = "LeaveRequest";

	/**
	 * 請假單號
	 */
	public String leaveReqId = null;

	/**
	 * Left out of toString, unlike leaveReqId above it, so only the plain id appears in logged
	 * text.
	 */
	public String leaveReqIdEnc = null;

	/**
	 * 部門
	 */
	public Integer depOid = null;

	/**
	 * Not printed by toString. Nothing in this class derives it from depOid or checks it against
	 * depOid.
	 */
	public String depOidEnc = null;

	/**
	 * 員工
	 */
	public Integer empOid = null;

	/**
	 * Not printed by toString. Setting empOid does not update it.
	 */
	public String empOidEnc = null;

	/**
	 * 假別
	 */
	public Integer leaveTypeOid = null;

	/**
	 * Not printed by toString and independent of leaveTypeOid within this class.
	 */
	public String leaveTypeOidEnc = null;

	/**
	 * 請假開始時間
	 */
	public Date leaveFrom = null;

	/**
	 * 請假結束時間
	 */
	public Date leaveTo = null;

	/**
	 * 請假狀態
	 */
	public LeaveStateEnum leaveState = null;

	/**
	 * 轉呈
	 */
	public Boolean escalationFlag = null;

	/**
	 * 急假
	 */
	public Boolean urgentFlag = null;

	/**
	 * 連續假
	 */
	public Boolean longFlag = null;

	/**
	 * 產假
	 */
	public Boolean postFlag = null;

	/**
	 * 預先請假
	 */
	public Boolean advanceFlag = null;

	/**
	 * 簽核備註
	 */
	public String signRemark = null;

	/**
	 * 已被抽單
	 */
	public Boolean isWithdrawn = null;

	/**
	 * 主管
	 */
	public Integer lineManagerOid = null;

	/**
	 * Not printed by toString. It stays null unless a caller sets it, even when lineManagerOid is
	 * set.
	 */
	public String lineManagerOidEnc = null;

	/**
	 * 職務代理人
	 */
	public Integer deputyOid = null;

	/**
	 * 被抽單的flow_id
	 */
	public String withdrawnFlowId = null;

	/**
	 * 申請人
	 */
	public Integer applyEmpOid = null;

	/**
	 * Not printed by toString. Like the other string fields paired with an Integer id, nothing
	 * here converts between the two.
	 */
	public String applyEmpOidEnc = null;

	/**
	 * Tenant Type
	 */
	public TenantTypeEnum tenantType = null;

	/**
	 * 表定工時
	 */
	public DayHour balance = null;

	/**
	 * 表定工時
	 */
	public DayHour carryover = null;

	/**
	 * 起始時段。客制（ex. 上午、下午）
	 */
	public String leaveFromSlot = null;

	/**
	 * 結束時段。客制（ex. 中午）
	 */
	public String leaveToSlot = null;

	/**
	 * Has no default, like most fields here. toString prints it between leaveToSlot and itemId.
	 */
	public Integer signDepOid = null;

	public String itemId = null;

	public String content = null;

	/**
	 * toString prints it through the T3FileSet's own toString. Any exception from that call lands
	 * in toString's catch block, so the later fields are not printed.
	 */
	public T3FileSet images = null;

	/**
	 * Printed the same way as images, so the same partial-output case applies if its toString
	 * throws.
	 */
	public T3FileSet attFiles = null;

	public Integer eformApproverOid = null;

	/**
	 * Printed by toString. Nothing in this class relates it to withdrawnFlowId, which is a
	 * separate String.
	 */
	public String flowId = null;

	/**
	 * Printed by toString as-is, and "null" when unset.
	 */
	public String tid = null;

	/**
	 * Printed by toString. It has no default and no format check.
	 */
	public String businessKey = null;

	/**
	 * 表單狀態
	 */
	public com.solrotor.abs.android.data.EformStateFsm eformState = null;

	/**
	 * 儲存方式
	 */
	public com.solrotor.abs.android.data.EformSaveTypeEnum eformSaveType = null;

	/**
	 * 指派類型
	 */
	public com.solrotor.abs.android.data.EformAssignTypeEnum eformAssignType = null;

	/**
	 * 員工
	 */
	public Integer eformEmpOid = null;

	/**
	 * 員工
	 */
	public String eformEmpName = null;

	/**
	 * 部門
	 */
	public Integer eformDepOid = null;

	/**
	 * 部門
	 */
	public String eformDepName = null;

	/**
	 * 指定單位/主管/職務代理人/表單填表人
	 */
	public String eformApproverUid = null;

	/**
	 * 指定單位/主管/職務代理人/表單填表人
	 */
	public String eformApproverName = null;

	/**
	 * 流程代碼
	 */
	public String flowCode = null;

	/**
	 * 申請人
	 */
	public Integer flowApplyUserOid = null;

	/**
	 * 申請時間
	 */
	public Date flowApplyTime = null;

	/**
	 * 單據狀態
	 */
	public LeaveStateEnum flowState = null;


	/**
	 * Held as a String beside the enum-typed flowState above. This class never converts one into
	 * the other.
	 */
	public String flowStateType = null;

	/**
	 * 狀態異動時間
	 */
	public Date flowStateChgTime = null;

	/**
	 * 狀態異動時間轉string
	 */
	public String flowStateChgTimeStr = null;

	/**
	 * 簽核人
	 */
	public Integer flowSignUserOid = null;

	/**
	 * 流程說明
	 */
	public String notes = null;

	/**
	 * An Integer, whereas signByOnLongLeave further down is a Boolean. Nothing here links the two.
	 */
	public Integer signBy = null;

	/**
	 * 開始日期
	 */
	public CalDate leaveFromDate = null;

	/**
	 * 客制（ex. 上午、下午）開始日期
	 */
	public CalDate custLeaveFromDate = null;

	/**
	 * A plain String next to the CalDate leaveFromDate. It is neither parsed nor checked against
	 * that date here.
	 */
	public String leaveFromTime = null;

	/**
	 * Pairs with custLeaveFromDate by position only. This class does not build or validate it.
	 */
	public String custLeaveFromTime = null;

	/**
	 * 結束日期
	 */
	public CalDate leaveToDate = null;

	/**
	 * 客制（ex. 上午、下午）結束日期
	 */
	public CalDate custLeaveToDate = null;

	/**
	 * A String counterpart to leaveToDate. Nothing here checks that the end time falls after
	 * leaveFromTime.
	 */
	public String leaveToTime = null;

	/**
	 * Pairs with custLeaveToDate by position only, with no derivation here.
	 */
	public String custLeaveToTime = null;

	/**
	 * A CalTime form of the start, stored independently of leaveFrom and leaveFromTime. Each must
	 * be set separately.
	 */
	public CalTime leaveFromCalTime = null;

	/**
	 * A CalTime form of the end. Nothing ties it to leaveTo.
	 */
	public CalTime leaveToCalTime = null;

	/**
	 * A string form kept beside leaveFromCalTime. Changing the CalTime does not refresh this
	 * string.
	 */
	public String leaveFromCalTimeStr = null;

	/**
	 * Has to be refreshed by hand whenever leaveToCalTime changes, because nothing here does it.
	 */
	public String leaveToCalTimeStr = null;

	/**
	 * 客制（ex. 上午、中午、下午）假別時段
	 */
	public String custLeaveDayRange = null;

	/**
	 * 假別時段
	 */
	public LeaveDayRangeTypeEnum leaveDayRange = null;

	/**
	 * 是否為連休假關係，應重新計算該筆的假別天數
	 */
	public Boolean continuousLeave = null;

	/**
	 * Starts null, not empty, so code that iterates it must check for null first. toString prints
	 * "null" when it is unset.
	 */
	public List<String> leaveFromTimeList = null;

	/**
	 * Starts null like leaveFromTimeList. This class does not require the two lists to have the
	 * same size.
	 */
	public List<String> leaveToTimeList = null;

	/**
	 * A list of Hhmm values that starts null. It is kept separately from the string list
	 * leaveFromTimeList.
	 */
	public List<Hhmm> leaveFromHhmmList = null;

	/**
	 * Starts null. Nothing here keeps it aligned with leaveToTimeList.
	 */
	public List<Hhmm> leaveToHhmmList = null;

	/**
	 * Starts null. toString prints it through the list's own toString.
	 */
	public List<String> timeSlotList = null;

	/**
	 * 請假總時長
	 */
	public Float totalDuration = null;

	/**
	 * 請假總時長(with unit)
	 */
	public String lveDurationForShow = null;

	/**
	 * 可用餘額
	 */
	public String leaveBlnForShow = null;

	/**
	 * 可展延
	 */
	public String carryOvForShow = null;

	/**
	 * 展延日期
	 */
	public String carryOvExpireForShow = null;

	/**
	 * 主管
	 */
	public String lineManager = null;

	/**
	 * Typed as a Date and printed by toString. It has no default.
	 */
	public Date durationForQuery = null;

	/**
	 * Printed by toString, whereas the typed flagForQuery below is left out.
	 */
	public String flagForShow = null;

	/**
	 * 可展延/到期日
	 */
	public String carryOvSlashExp = null;

	/**
	 * A String, separate from the enum fields leaveState and flowState. No mapping between them
	 * exists here.
	 */
	public String leaveReqState = null;

	/**
	 * Printed through T3File's toString, so an exception there cuts toString's output short at
	 * this point.
	 */
	public T3File empPhoto = null;

	/**
	 * A Bitmap over LveFlagEnum. It is omitted from toString, so its contents never appear in
	 * logged text.
	 */
	public Bitmap<LveFlagEnum> flagForQuery = null;

	/**
	 * Printed by toString. It is kept apart from the Boolean isWithdrawn.
	 */
	public String withdrawnForShow = null;

	/**
	 * Printed by toString. It starts null.
	 */
	public Integer loginIdForSign = null;

	/**
	 * 檢查請假當日出勤紀錄
	 */
	public String checkAttendRecord = null;

	/**
	 * A display string kept beside checkAttendRecord. Nothing here derives it.
	 */
	public String attendRecordForShow = null;

	/**
	 * 員工姓名
	 */
	public String empName = null;

	/**
	 * 請假單位(hr->leave_type_code.time_type)
	 */
	public LeaveDurationTypeEnum lveDurationType = null;

	/**
	 * 轉呈主管
	 */
	public String escalateEmp = null;

	/**
	 * An Integer id paired by position with escalateUserEbo and escalateUserUid further down. Only
	 * this id is printed.
	 */
	public Integer escalateUserOid = null;

	/**
	 * 申請時長動態加總(with or without unit)
	 */
	public Integer durationSum = null;

	/**
	 * 假別
	 */
	public String leaveTypeName = null;

	/**
	 * 部門
	 */
	public String depName = null;

	/**
	 * A Boolean that starts null, so a caller testing it with a plain if must guard against
	 * unboxing a null.
	 */
	public Boolean isAllowAdvance = null;

	/**
	 * 申請天數
	 */
	public String createDayForShow = null;

	/**
	 * 申請時間
	 */
	public String applyTime = null;

	/**
	 * Ex. 06/01 ~ 06/05
	 */
	public String workingDayInfo = null;

	/**
	 * Ex. 06/01 ~ 06/05
	 */
	public String nonWorkingDayInfo = null;

	/**
	 * 申請天數
	 */
	public CalDate createDayForQuery = null;

	/**
	 * yearly comp 的 long leave enable 依據是否有 adjust leave request判斷
	 */
	public Boolean hasAdjLveReq = null;

	/**
	 * 調班單
	 */
	public String adjLveIdForShow = null;

	/**
	 * 因為adj leave req造成long leave enable
	 */
	public Boolean longLeaveByAdjReq = null;

	/**
	 * ui enable long leave時回來的drtion for leave type long leave
	 */
	public Float longLeaveDayForUi = null;

	/**
	 * 若取得registry，則會給予是否auto escalate
	 */
	public Boolean isAutoEscalateForUi = null;

	/**
	 * 目前請假單的狀態是否有啟用流程
	 */
	public String actFlowState = null;

	/**
	 * 請假是否只有一天
	 */
	public Boolean isOneDayLeave = null;

	/**
	 * 假單天數是否大於等於１
	 */
	public Boolean isDurationInDayUnit = null;

	/**
	 * 請假日期
	 */
	public Date leaveDate = null;

	/**
	 * Starts null. Printing it gives "null" rather than 0.
	 */
	public Integer applicantNumber = null;

	/**
	 * A query-range enum, one of several range enums on this class (queryRange,
	 * overviewQueryRange, rptQueryRange). Each is set separately.
	 */
	public QueryRangeEnum queryRange = null;

	/**
	 * Typed as a single Date and printed by toString.
	 */
	public Date leaveRange = null;

	/**
	 * The report type enum. It starts null.
	 */
	public LveRptTypeEnum rptType = null;

	/**
	 * 合計
	 */
	public Float totalLeave = null;

	/**
	 * One of a UI/report pair of strings. The two are set and printed independently.
	 */
	public String leaveTypeInfoForUi = null;

	/**
	 * The report counterpart of leaveTypeInfoForUi.
	 */
	public String leaveTypeInfoForRpt = null;

	/**
	 * The UI form of the deputy name. Nothing here derives it from deputyOid.
	 */
	public String deputyNameForUi = null;

	/**
	 * The report form of the deputy name. It is set separately.
	 */
	public String deputyNameForRpt = null;

	/**
	 * 日期
	 */
	public Lvs038DateRangeEnum dateRangeType = null;

	/**
	 * A free-form String selection that is not parsed here.
	 */
	public String monthSel = null;

	/**
	 * A String sort selection that is printed as-is and not validated.
	 */
	public String orderBySel = null;

	/**
	 * 請假時間
	 */
	public String leaveTimeForUi = null;

	/**
	 * 請假時間
	 */
	public String leaveTimeForRpt = null;

	/**
	 * A display string kept separately from the numeric totalDuration.
	 */
	public String dispDuration = null;

	/**
	 * An enum for UI use that starts null.
	 */
	public LeaveDayTypeEnum leaveDayTypeForUi = null;

	/**
	 * A String, unlike the Float balance fields leaveBlnDuration and carryOverDuration.
	 */
	public String availBlnForUi = null;

	/**
	 * 包含可展延到期日
	 */
	public Boolean showCarryOvDateIn001 = null;

	/**
	 * 最高主管
	 */
	public Boolean topLevelMgrReq = null;

	/**
	 * 可填寫他人請假單
	 */
	public Boolean canApplyOtherEmpReq = null;

	/**
	 * 驗證狀態
	 */
	public Integer validationStatus = null;

	/**
	 * Not set automatically on construction. It stays null until a caller assigns it.
	 */
	public Date createTime = null;

	/**
	 * Like createTime, it is never updated by this class.
	 */
	public Date updateTime = null;

	/**
	 * An Integer id paired by position with createAccountEbo and createAccountUid. Only this id is
	 * printed.
	 */
	public Integer createAccountOid = null;

	/**
	 * Paired by position with updateAccountEbo and updateAccountUid. Only this id appears in
	 * toString.
	 */
	public Integer updateAccountOid = null;

	/**
	 * 連休天數自動刪除/刪除假別即刪除此假別連休檔
	 */
	public Boolean signByOnLongLeave = null;

	/**
	 * 此筆連休假所在年別，判斷是否需要重新計算
	 */
	public Integer yearFrom = null;

	/**
	 * 休假日
	 */
	public CalDate takeOffDate = null;

	/**
	 * 連休扣除特休天數，計算方式：（連休日期-休假日期）* 比重
	 */
	public Float totalDays = null;

	/**
	 * A third range enum alongside queryRange and rptQueryRange. Each is independent.
	 */
	public OverviewQueryRangeEnum overviewQueryRange = null;

	/**
	 * 臨時請假單
	 */
	public Boolean tempLeaveReq = null;

	/**
	 * A String printed by toString. Its format is not checked here.
	 */
	public String helpUrl = null;

	/**
	 * An enum that starts null, like the other enum-typed fields.
	 */
	public LeaveTimeTypeEnum leaveTimeType = null;

	/**
	 * The report-side range enum. It is independent of the other range fields.
	 */
	public RptQueryRangeEnum rptQueryRange = null;

	/**
	 * Leave Request Comment Count
	 */
	public Integer commentCnt = null;

	/**
	 * 用來判斷是否在建立中的key in假單
	 */
	public Boolean isTmp = null;

	/**
	 * 指定假別之期初
	 */
	public Float leaveBlnDuration = null;

	/**
	 * 指定假別之展延
	 */
	public Float carryOverDuration = null;

	/**
	 * leaveDefaultUnit
	 */
	public LeaveDataUnitEnum leaveDataUnit = null;

	/**
	 * 請假單中用來顯示資料的使用單位
	 */
	public UiLeaveDataUnitEnum uiLeaveDataUnit = null;


    /**
     * The only collection field created eagerly: each instance gets its own empty HashMap, so
     * callers can put entries without a null check. HashMap accepts null keys and values and is
     * not synchronized. The map is not printed by toString.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    /**
     * Starts null and is not printed. Nothing here checks that it matches depOid.
     */
    public HrsDepartmentEbo depEbo = null;
    /**
     * A String kept beside depEbo. Nothing here fills it in.
     */
    public String depAppId = null;

    /**
     * A related employee object that is not printed by toString. Changing empOid does not clear or
     * reload it.
     */
    public HrsEmployeeEbo empEbo = null;
    /**
     * Stays null unless a caller sets it.
     */
    public String empAppId = null;

    /**
     * A leave-type object that is not printed and has no link to leaveTypeOid enforced here.
     */
    public LeaveTypeCodeEbo leaveTypeEbo = null;
    /**
     * Kept beside leaveTypeEbo with no derivation.
     */
    public String leaveTypeAppId = null;

    /**
     * Shares its type with empEbo and applyEmpEbo, so the three can hold the same or different
     * employee objects.
     */
    public HrsEmployeeEbo lineManagerEbo = null;
    /**
     * Stays null unless a caller sets it.
     */
    public String lineManagerAppId = null;

    /**
     * Not printed by toString and not synchronized with applyEmpOid.
     */
    public HrsEmployeeEbo applyEmpEbo = null;
    /**
     * Set only by callers.
     */
    public String applyEmpAppId = null;

    /**
     * An Account reference. Like the other Account fields it is omitted from toString.
     */
    public Account flowApplyUserEbo = null;
    /**
     * A String kept next to flowApplyUserEbo. Nothing here links it to flowApplyUserOid.
     */
    public String flowApplyUserUid = null;

    /**
     * An Account that is not printed. It is separate from flowSignUserOid.
     */
    public Account flowSignUserEbo = null;
    /**
     * Set only by callers.
     */
    public String flowSignUserUid = null;

    /**
     * An Account that is not printed and stays null until assigned.
     */
    public Account escalateUserEbo = null;
    /**
     * Kept by position beside escalateUserEbo.
     */
    public String escalateUserUid = null;

    /**
     * Not printed, and not filled from createAccountOid here.
     */
    public Account createAccountEbo = null;
    /**
     * Stays null unless set.
     */
    public String createAccountUid = null;

    /**
     * An Account that is not printed and is independent of updateAccountOid.
     */
    public Account updateAccountEbo = null;
    /**
     * Set only by callers.
     */
    public String updateAccountUid = null;

    /**
     * A TenantMember kept alongside the Account of the same role. Neither is printed by toString.
     */
    public TenantMember flowApplyUserMemberEbo = null;

    /**
     * Not printed and starts null.
     */
    public TenantMember flowSignUserMemberEbo = null;

    /**
     * Not printed and starts null.
     */
    public TenantMember escalateUserMemberEbo = null;

    /**
     * Not printed. Nothing here relates it to createAccountEbo.
     */
    public TenantMember createAccountMemberEbo = null;

    /**
     * Not printed. Nothing here relates it to updateAccountEbo.
     */
    public TenantMember updateAccountMemberEbo = null;

    /**
     * Starts null rather than empty, unlike fileInfoMap, so callers must create the list before
     * adding to it.
     */
    public List<LeaveRequestAttEbo> leaveRequestAttList = null;

    /**
     * A child list that starts null and is left out of toString.
     */
    public List<LeaveFlowLogEbo> leaveFlowLogList = null;

    /**
     * Starts null and is not printed.
     */
    public List<LeaveReqStatisticEbo> leaveReqStatisticList = null;

    /**
     * Starts null and is not printed, so its elements never appear in logged text.
     */
    public List<OvertimeBlnRecEbo> overtimeBlnRecList = null;

    /**
     * Builds a debug string in the style of Object.toString followed by a bracketed name=value
     * list of most scalar and display fields. It leaves out pk, tblName, the Enc strings,
     * flagForQuery, fileInfoMap, every related-object reference and every child list.
     */
    public String toString()
    {
        // Created before the try so that text built before an exception is still returned by the
        // final return.
        StringBuilder sb = new StringBuilder();

        try
        {
            // getClass returns the runtime class, which is always a subclass because this class is
            // abstract, so logs show the concrete type.
            sb.append(getClass().getName());
            sb.append('@');
            // identityHashCode ignores any hashCode override, so two instances with identical
            // field values still print different prefixes.
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            // Each field is written as name=value followed by a comma, and append(Object) writes
            // "null" for a null field. For example, with leaveReqId "L001" and depOid 12, the text
            // continues "[leaveReqId=L001,depOid=12,empOid=null,...".
            sb.append("leaveReqId=");
            sb.append(this.leaveReqId);
            sb.append(",");
            sb.append("depOid=");
            sb.append(this.depOid);
            sb.append(",");
            sb.append("empOid=");
            sb.append(this.empOid);
            sb.append(",");
            sb.append("leaveTypeOid=");
            sb.append(this.leaveTypeOid);
            sb.append(",");
            sb.append("leaveFrom=");
            sb.append(this.leaveFrom);
            sb.append(",");
            sb.append("leaveTo=");
            sb.append(this.leaveTo);
            sb.append(",");
            sb.append("leaveState=");
            sb.append(this.leaveState);
            sb.append(",");
            sb.append("escalationFlag=");
            sb.append(this.escalationFlag);
            sb.append(",");
            sb.append("urgentFlag=");
            sb.append(this.urgentFlag);
            sb.append(",");
            sb.append("longFlag=");
            sb.append(this.longFlag);
            sb.append(",");
            sb.append("postFlag=");
            sb.append(this.postFlag);
            sb.append(",");
            sb.append("advanceFlag=");
            sb.append(this.advanceFlag);
            sb.append(",");
            sb.append("signRemark=");
            sb.append(this.signRemark);
            sb.append(",");
            sb.append("isWithdrawn=");
            sb.append(this.isWithdrawn);
            sb.append(",");
            sb.append("lineManagerOid=");
            sb.append(this.lineManagerOid);
            sb.append(",");
            sb.append("deputyOid=");
            sb.append(this.deputyOid);
            sb.append(",");
            sb.append("withdrawnFlowId=");
            sb.append(this.withdrawnFlowId);
            sb.append(",");
            sb.append("applyEmpOid=");
            sb.append(this.applyEmpOid);
            sb.append(",");
            sb.append("tenantType=");
            sb.append(this.tenantType);
            sb.append(",");
            sb.append("balance=");
            sb.append(this.balance);
            sb.append(",");
            sb.append("carryover=");
            sb.append(this.carryover);
            sb.append(",");
            sb.append("leaveFromSlot=");
            sb.append(this.leaveFromSlot);
            sb.append(",");
            sb.append("leaveToSlot=");
            sb.append(this.leaveToSlot);
            sb.append(",");
            sb.append("signDepOid=");
            sb.append(this.signDepOid);
            sb.append(",");
            sb.append("itemId=");
            sb.append(this.itemId);
            sb.append(",");
            sb.append("content=");
            sb.append(this.content);
            sb.append(",");
            // The first append that calls a toString from outside this class and java.lang. An
            // exception there skips every field after it.
            sb.append("images=");
            sb.append(this.images);
            sb.append(",");
            sb.append("attFiles=");
            sb.append(this.attFiles);
            sb.append(",");
            sb.append("eformApproverOid=");
            sb.append(this.eformApproverOid);
            sb.append(",");
            sb.append("flowId=");
            sb.append(this.flowId);
            sb.append(",");
            sb.append("tid=");
            sb.append(this.tid);
            sb.append(",");
            sb.append("businessKey=");
            sb.append(this.businessKey);
            sb.append(",");
            sb.append("eformState=");
            sb.append(this.eformState);
            sb.append(",");
            sb.append("eformSaveType=");
            sb.append(this.eformSaveType);
            sb.append(",");
            sb.append("eformAssignType=");
            sb.append(this.eformAssignType);
            sb.append(",");
            sb.append("eformEmpOid=");
            sb.append(this.eformEmpOid);
            sb.append(",");
            sb.append("eformEmpName=");
            sb.append(this.eformEmpName);
            sb.append(",");
            sb.append("eformDepOid=");
            sb.append(this.eformDepOid);
            sb.append(",");
            sb.append("eformDepName=");
            sb.append(this.eformDepName);
            sb.append(",");
            sb.append("eformApproverUid=");
            sb.append(this.eformApproverUid);
            sb.append(",");
            sb.append("eformApproverName=");
            sb.append(this.eformApproverName);
            sb.append(",");
            sb.append("flowCode=");
            sb.append(this.flowCode);
            sb.append(",");
            sb.append("flowApplyUserOid=");
            sb.append(this.flowApplyUserOid);
            sb.append(",");
            sb.append("flowApplyTime=");
            sb.append(this.flowApplyTime);
            sb.append(",");
            sb.append("flowState=");
            sb.append(this.flowState);
            sb.append(",");
            sb.append("flowStateType=");
            sb.append(this.flowStateType);
            sb.append(",");
            sb.append("flowStateChgTime=");
            sb.append(this.flowStateChgTime);
            sb.append(",");
            sb.append("flowStateChgTimeStr=");
            sb.append(this.flowStateChgTimeStr);
            sb.append(",");
            sb.append("flowSignUserOid=");
            sb.append(this.flowSignUserOid);
            sb.append(",");
            sb.append("notes=");
            sb.append(this.notes);
            sb.append(",");
            sb.append("signBy=");
            sb.append(this.signBy);
            sb.append(",");
            sb.append("leaveFromDate=");
            sb.append(this.leaveFromDate);
            sb.append(",");
            sb.append("custLeaveFromDate=");
            sb.append(this.custLeaveFromDate);
            sb.append(",");
            sb.append("leaveFromTime=");
            sb.append(this.leaveFromTime);
            sb.append(",");
            sb.append("custLeaveFromTime=");
            sb.append(this.custLeaveFromTime);
            sb.append(",");
            sb.append("leaveToDate=");
            sb.append(this.leaveToDate);
            sb.append(",");
            sb.append("custLeaveToDate=");
            sb.append(this.custLeaveToDate);
            sb.append(",");
            sb.append("leaveToTime=");
            sb.append(this.leaveToTime);
            sb.append(",");
            sb.append("custLeaveToTime=");
            sb.append(this.custLeaveToTime);
            sb.append(",");
            sb.append("leaveFromCalTime=");
            sb.append(this.leaveFromCalTime);
            sb.append(",");
            sb.append("leaveToCalTime=");
            sb.append(this.leaveToCalTime);
            sb.append(",");
            sb.append("leaveFromCalTimeStr=");
            sb.append(this.leaveFromCalTimeStr);
            sb.append(",");
            sb.append("leaveToCalTimeStr=");
            sb.append(this.leaveToCalTimeStr);
            sb.append(",");
            sb.append("custLeaveDayRange=");
            sb.append(this.custLeaveDayRange);
            sb.append(",");
            sb.append("leaveDayRange=");
            sb.append(this.leaveDayRange);
            sb.append(",");
            sb.append("continuousLeave=");
            sb.append(this.continuousLeave);
            sb.append(",");
            sb.append("leaveFromTimeList=");
            sb.append(this.leaveFromTimeList);
            sb.append(",");
            sb.append("leaveToTimeList=");
            sb.append(this.leaveToTimeList);
            sb.append(",");
            sb.append("leaveFromHhmmList=");
            sb.append(this.leaveFromHhmmList);
            sb.append(",");
            sb.append("leaveToHhmmList=");
            sb.append(this.leaveToHhmmList);
            sb.append(",");
            sb.append("timeSlotList=");
            sb.append(this.timeSlotList);
            sb.append(",");
            sb.append("totalDuration=");
            sb.append(this.totalDuration);
            sb.append(",");
            sb.append("lveDurationForShow=");
            sb.append(this.lveDurationForShow);
            sb.append(",");
            sb.append("leaveBlnForShow=");
            sb.append(this.leaveBlnForShow);
            sb.append(",");
            sb.append("carryOvForShow=");
            sb.append(this.carryOvForShow);
            sb.append(",");
            sb.append("carryOvExpireForShow=");
            sb.append(this.carryOvExpireForShow);
            sb.append(",");
            sb.append("lineManager=");
            sb.append(this.lineManager);
            sb.append(",");
            sb.append("durationForQuery=");
            sb.append(this.durationForQuery);
            sb.append(",");
            sb.append("flagForShow=");
            sb.append(this.flagForShow);
            sb.append(",");
            sb.append("carryOvSlashExp=");
            sb.append(this.carryOvSlashExp);
            sb.append(",");
            sb.append("leaveReqState=");
            sb.append(this.leaveReqState);
            sb.append(",");
            sb.append("empPhoto=");
            sb.append(this.empPhoto);
            sb.append(",");
            sb.append("withdrawnForShow=");
            sb.append(this.withdrawnForShow);
            sb.append(",");
            sb.append("loginIdForSign=");
            sb.append(this.loginIdForSign);
            sb.append(",");
            sb.append("checkAttendRecord=");
            sb.append(this.checkAttendRecord);
            sb.append(",");
            sb.append("attendRecordForShow=");
            sb.append(this.attendRecordForShow);
            sb.append(",");
            sb.append("empName=");
            sb.append(this.empName);
            sb.append(",");
            sb.append("lveDurationType=");
            sb.append(this.lveDurationType);
            sb.append(",");
            sb.append("escalateEmp=");
            sb.append(this.escalateEmp);
            sb.append(",");
            sb.append("escalateUserOid=");
            sb.append(this.escalateUserOid);
            sb.append(",");
            sb.append("durationSum=");
            sb.append(this.durationSum);
            sb.append(",");
            sb.append("leaveTypeName=");
            sb.append(this.leaveTypeName);
            sb.append(",");
            sb.append("depName=");
            sb.append(this.depName);
            sb.append(",");
            sb.append("isAllowAdvance=");
            sb.append(this.isAllowAdvance);
            sb.append(",");
            sb.append("createDayForShow=");
            sb.append(this.createDayForShow);
            sb.append(",");
            sb.append("applyTime=");
            sb.append(this.applyTime);
            sb.append(",");
            sb.append("workingDayInfo=");
            sb.append(this.workingDayInfo);
            sb.append(",");
            sb.append("nonWorkingDayInfo=");
            sb.append(this.nonWorkingDayInfo);
            sb.append(",");
            sb.append("createDayForQuery=");
            sb.append(this.createDayForQuery);
            sb.append(",");
            sb.append("hasAdjLveReq=");
            sb.append(this.hasAdjLveReq);
            sb.append(",");
            sb.append("adjLveIdForShow=");
            sb.append(this.adjLveIdForShow);
            sb.append(",");
            sb.append("longLeaveByAdjReq=");
            sb.append(this.longLeaveByAdjReq);
            sb.append(",");
            sb.append("longLeaveDayForUi=");
            sb.append(this.longLeaveDayForUi);
            sb.append(",");
            sb.append("isAutoEscalateForUi=");
            sb.append(this.isAutoEscalateForUi);
            sb.append(",");
            sb.append("actFlowState=");
            sb.append(this.actFlowState);
            sb.append(",");
            sb.append("isOneDayLeave=");
            sb.append(this.isOneDayLeave);
            sb.append(",");
            sb.append("isDurationInDayUnit=");
            sb.append(this.isDurationInDayUnit);
            sb.append(",");
            sb.append("leaveDate=");
            sb.append(this.leaveDate);
            sb.append(",");
            sb.append("applicantNumber=");
            sb.append(this.applicantNumber);
            sb.append(",");
            sb.append("queryRange=");
            sb.append(this.queryRange);
            sb.append(",");
            sb.append("leaveRange=");
            sb.append(this.leaveRange);
            sb.append(",");
            sb.append("rptType=");
            sb.append(this.rptType);
            sb.append(",");
            sb.append("totalLeave=");
            sb.append(this.totalLeave);
            sb.append(",");
            sb.append("leaveTypeInfoForUi=");
            sb.append(this.leaveTypeInfoForUi);
            sb.append(",");
            sb.append("leaveTypeInfoForRpt=");
            sb.append(this.leaveTypeInfoForRpt);
            sb.append(",");
            sb.append("deputyNameForUi=");
            sb.append(this.deputyNameForUi);
            sb.append(",");
            sb.append("deputyNameForRpt=");
            sb.append(this.deputyNameForRpt);
            sb.append(",");
            sb.append("dateRangeType=");
            sb.append(this.dateRangeType);
            sb.append(",");
            sb.append("monthSel=");
            sb.append(this.monthSel);
            sb.append(",");
            sb.append("orderBySel=");
            sb.append(this.orderBySel);
            sb.append(",");
            sb.append("leaveTimeForUi=");
            sb.append(this.leaveTimeForUi);
            sb.append(",");
            sb.append("leaveTimeForRpt=");
            sb.append(this.leaveTimeForRpt);
            sb.append(",");
            sb.append("dispDuration=");
            sb.append(this.dispDuration);
            sb.append(",");
            sb.append("leaveDayTypeForUi=");
            sb.append(this.leaveDayTypeForUi);
            sb.append(",");
            sb.append("availBlnForUi=");
            sb.append(this.availBlnForUi);
            sb.append(",");
            sb.append("showCarryOvDateIn001=");
            sb.append(this.showCarryOvDateIn001);
            sb.append(",");
            sb.append("topLevelMgrReq=");
            sb.append(this.topLevelMgrReq);
            sb.append(",");
            sb.append("canApplyOtherEmpReq=");
            sb.append(this.canApplyOtherEmpReq);
            sb.append(",");
            sb.append("validationStatus=");
            sb.append(this.validationStatus);
            sb.append(",");
            sb.append("createTime=");
            sb.append(this.createTime);
            sb.append(",");
            sb.append("updateTime=");
            sb.append(this.updateTime);
            sb.append(",");
            sb.append("createAccountOid=");
            sb.append(this.createAccountOid);
            sb.append(",");
            sb.append("updateAccountOid=");
            sb.append(this.updateAccountOid);
            sb.append(",");
            sb.append("signByOnLongLeave=");
            sb.append(this.signByOnLongLeave);
            sb.append(",");
            sb.append("yearFrom=");
            sb.append(this.yearFrom);
            sb.append(",");
            sb.append("takeOffDate=");
            sb.append(this.takeOffDate);
            sb.append(",");
            sb.append("totalDays=");
            sb.append(this.totalDays);
            sb.append(",");
            sb.append("overviewQueryRange=");
            sb.append(this.overviewQueryRange);
            sb.append(",");
            sb.append("tempLeaveReq=");
            sb.append(this.tempLeaveReq);
            sb.append(",");
            sb.append("helpUrl=");
            sb.append(this.helpUrl);
            sb.append(",");
            sb.append("leaveTimeType=");
            sb.append(this.leaveTimeType);
            sb.append(",");
            sb.append("rptQueryRange=");
            sb.append(this.rptQueryRange);
            sb.append(",");
            sb.append("commentCnt=");
            sb.append(this.commentCnt);
            sb.append(",");
            sb.append("isTmp=");
            sb.append(this.isTmp);
            sb.append(",");
            sb.append("leaveBlnDuration=");
            sb.append(this.leaveBlnDuration);
            sb.append(",");
            sb.append("carryOverDuration=");
            sb.append(this.carryOverDuration);
            sb.append(",");
            sb.append("leaveDataUnit=");
            sb.append(this.leaveDataUnit);
            sb.append(",");
            // The last field has no trailing comma, so a complete string ends
            // "uiLeaveDataUnit=...]".
            sb.append("uiLeaveDataUnit=");
            sb.append(this.uiLeaveDataUnit);

            // Reached only if every append succeeded. After an exception the returned text stops
            // mid-list with no closing bracket.
            sb.append("]");
        }
        catch (Exception e)
        {
            // Catches Exception but not Error. It logs at warn level with the stack trace and does
            // not rethrow, so printing an instance whose field toString fails never fails the
            // caller.
            logger.warn("dbgstr failed", e);
        }

        // Never returns null. At minimum the result holds whatever prefix was built before a
        // failure.
        return sb.toString();
    }
}
