/*
 * Holds query criteria for leave balance requests as public fields. Each filterable column appears
 * as a group of three: a single value, a list of values, and a QueryOperEnum. scheduleDate,
 * createTime, startTime and stateChangeTime also carry From and To bounds. Every criterion starts
 * null, and leaveTypeSqb nests a LeaveTypeCodeQueryBean for the leave type side. The class is
 * abstract with a protected constructor, so callers build LeaveBalanceReqQueryBean instead.
 */
package com.belvalia.lvs.android.data;

public abstract class LeaveBalanceReqCoreQueryBean extends com.ralvovo.ama.data.BaseQueryBean {

	/**
	 * Request oid
	 */
	public Integer reqOid = null;

	/**
	 * Companion list for reqOid. Like every ...Values field here, it holds several candidate
	 * values of the same type as the single-value field above it, and it starts null.
	 */
	public java.util.List<Integer> reqOidValues = null;

	/**
	 * Operator paired with reqOid and reqOidValues. Every ...Oper field in this bean has the same
	 * QueryOperEnum type, so one enum serves every column.
	 */
	public com.ralvovo.ama.data.QueryOperEnum reqOidOper = null;
	/**
	 * 請假單向
	 */
	public LveBlnReqTypeEnum reqType = null;

	public java.util.List<LveBlnReqTypeEnum> reqTypeValues = null;

	public com.ralvovo.ama.data.QueryOperEnum reqTypeOper = null;
	/**
	 * Leave Type
	 */
	public Integer leaveTypeOid = null;

	public java.util.List<Integer> leaveTypeOidValues = null;

	public com.ralvovo.ama.data.QueryOperEnum leaveTypeOidOper = null;
	/**
	 * 排程作業執行時間點
	 */
	public com.ralvovo.ama.data.CalDate scheduleDate = null;

	/**
	 * scheduleDate is a CalDate rather than a java.util.Date, so its list and its From/To bounds
	 * below use CalDate too.
	 */
	public java.util.List<com.ralvovo.ama.data.CalDate> scheduleDateValues = null;

	/**
	 * Lower bound of a scheduleDate range, paired with scheduleDateTo. The two bounds are separate
	 * fields, so one can be set without the other.
	 */
	public com.ralvovo.ama.data.CalDate scheduleDateFrom = null;

	public com.ralvovo.ama.data.CalDate scheduleDateTo = null;

	public com.ralvovo.ama.data.QueryOperEnum scheduleDateOper = null;

	/**
	 * 觸發事件加發量
	 */
	public Float eventGrantHours = null;

	public java.util.List<Float> eventGrantHoursValues = null;

	public com.ralvovo.ama.data.QueryOperEnum eventGrantHoursOper = null;
	/**
	 * 發放頻率
	 */
	public GrantFrequencyEnum grantFrequency = null;

	public java.util.List<GrantFrequencyEnum> grantFrequencyValues = null;

	public com.ralvovo.ama.data.QueryOperEnum grantFrequencyOper = null;
	/**
	 * 每月發放日期
	 */
	public Integer monthlyGrantDay = null;

	public java.util.List<Integer> monthlyGrantDayValues = null;

	public com.ralvovo.ama.data.QueryOperEnum monthlyGrantDayOper = null;
	/**
	 * 每年發放日期 MMdd
	 */
	public String yearlyGrantDateStr = null;

	public java.util.List<String> yearlyGrantDateStrValues = null;

	public com.ralvovo.ama.data.QueryOperEnum yearlyGrantDateStrOper = null;

	/**
	 * 首次發放時間
	 */
	public FirstGrantTimeEnum firstGrantTime = null;

	public java.util.List<FirstGrantTimeEnum> firstGrantTimeValues = null;

	public com.ralvovo.ama.data.QueryOperEnum firstGrantTimeOper = null;
	/**
	 * 結轉方式
	 */
	public CarryOverModelEnum carryOverModel = null;

	public java.util.List<CarryOverModelEnum> carryOverModelValues = null;

	public com.ralvovo.ama.data.QueryOperEnum carryOverModelOper = null;

	/**
	 * 狀態變更開始計算的結轉年度 MMdd
	 */
	public String carryOverDateStr = null;

	public java.util.List<String> carryOverDateStrValues = null;

	public com.ralvovo.ama.data.QueryOperEnum carryOverDateStrOper = null;

	/**
	 * 結轉到期日期 MMdd
	 */
	public String carryOverExpDateStr = null;

	public java.util.List<String> carryOverExpDateStrValues = null;

	public com.ralvovo.ama.data.QueryOperEnum carryOverExpDateStrOper = null;

	/**
	 * Error code
	 */
	public String errCode = null;

	public java.util.List<String> errCodeValues = null;

	public com.ralvovo.ama.data.QueryOperEnum errCodeOper = null;
	/**
	 * Error message
	 */
	public String errMsg = null;

	public java.util.List<String> errMsgValues = null;

	public com.ralvovo.ama.data.QueryOperEnum errMsgOper = null;
	/**
	 * retry times
	 */
	public Integer retryTimes = null;

	public java.util.List<Integer> retryTimesValues = null;

	public com.ralvovo.ama.data.QueryOperEnum retryTimesOper = null;
	/**
	 * State
	 */
	public AsyncReqStateFsm reqState = null;

	public java.util.List<AsyncReqStateFsm> reqStateValues = null;

	public com.ralvovo.ama.data.QueryOperEnum reqStateOper = null;
	/**
	 * Create time
	 */
	public java.util.Date createTime = null;

	public java.util.List<java.util.Date> createTimeValues = null;

	/**
	 * createTime, startTime and stateChangeTime each get java.util.Date From/To bounds alongside
	 * the list of exact dates.
	 */
	public java.util.Date createTimeFrom = null;

	public java.util.Date createTimeTo = null;

	public com.ralvovo.ama.data.QueryOperEnum createTimeOper = null;
	/**
	 * Executing start time
	 */
	public java.util.Date startTime = null;

	public java.util.List<java.util.Date> startTimeValues = null;

	public java.util.Date startTimeFrom = null;

	public java.util.Date startTimeTo = null;

	public com.ralvovo.ama.data.QueryOperEnum startTimeOper = null;
	/**
	 * State change time
	 */
	public java.util.Date stateChangeTime = null;

	public java.util.List<java.util.Date> stateChangeTimeValues = null;

	public java.util.Date stateChangeTimeFrom = null;

	public java.util.Date stateChangeTimeTo = null;

	public com.ralvovo.ama.data.QueryOperEnum stateChangeTimeOper = null;

	/**
	 * 發放量為零的資料，是否存入假別餘額明細資料(false:不存, true:存)
	 */
	public Boolean isGrantZero = null;

	/**
	 * Boolean columns still get a list and an operator, the same shape as every other column.
	 */
	public java.util.List<Boolean> isGrantZeroValues = null;

	public com.ralvovo.ama.data.QueryOperEnum isGrantZeroOper = null;
	/**
	 * 年資判斷基準(本公司:0,原廠:1,集團:2)
	 */
	public WorkExperienceTypeEnum workExperienceType = null;

	public java.util.List<WorkExperienceTypeEnum> workExperienceTypeValues = null;

	public com.ralvovo.ama.data.QueryOperEnum workExperienceTypeOper = null;
	/**
	 * 是否為預設發放(同一人同一假別只能有一筆有效的資料)
	 */
	public Boolean isDefaultGrant = null;

	public java.util.List<Boolean> isDefaultGrantValues = null;

	public com.ralvovo.ama.data.QueryOperEnum isDefaultGrantOper = null;

	/**
	 * 排程作業執行順序
	 */
	public LveBlnReqExecOrderEnum lveBlnReqExecOrder = null;

	public java.util.List<LveBlnReqExecOrderEnum> lveBlnReqExecOrderValues = null;

	public com.ralvovo.ama.data.QueryOperEnum lveBlnReqExecOrderOper = null;

	/**
	 * 結轉上限
	 */
	public com.ralvovo.ama.data.DayHour carryoverLimit = null;
	/**
	 * carryoverLimit is a DayHour, so its companion list holds DayHour objects. Unlike
	 * scheduleDate and the Date columns, it gets no From/To range.
	 */
	public java.util.List<com.ralvovo.ama.data.DayHour> carryoverLimitValues = null;
	public com.ralvovo.ama.data.QueryOperEnum carryoverLimitOper = null;

	/**
	 * 結轉規則
	 */
	public String tid = null;
	public java.util.List<String> tidValues = null;
	public com.ralvovo.ama.data.QueryOperEnum tidOper = null;

	/**
	 * 最大結轉餘額
	 */
	public Float maxCarryOverBalance = null;
	/**
	 * maxCarryOverBalance and maxGrantQuota are Float columns with no From/To bounds; only the
	 * single value, the list and the operator exist for them.
	 */
	public java.util.List<Float> maxCarryOverBalanceValues = null;
	public com.ralvovo.ama.data.QueryOperEnum maxCarryOverBalanceOper = null;

	/**
	 * Leave data unit
	 */
	public LeaveDataUnitEnum leaveDataUnit = null;
	public java.util.List<LeaveDataUnitEnum> leaveDataUnitValues = null;
	public com.ralvovo.ama.data.QueryOperEnum leaveDataUnitOper = null;

	/**
	 * 是否沿用下期發放規則
	 */
	public Boolean useNextGrantRule = null;
	public java.util.List<Boolean> useNextGrantRuleValues = null;
	public com.ralvovo.ama.data.QueryOperEnum useNextGrantRuleOper = null;

	/**
	 * 累計發放上限(天)
	 */
	public Float maxGrantQuota = null;
	public java.util.List<Float> maxGrantQuotaValues = null;
	public com.ralvovo.ama.data.QueryOperEnum maxGrantQuotaOper = null;

	/**
	 * Query beans for remote fields
	 */
	public LeaveTypeCodeQueryBean leaveTypeSqb = null;

	/**
	 * Constructor
	 */
	protected LeaveBalanceReqCoreQueryBean() {
		// super() runs first, so the ordering values set on the next two lines replace whatever
		// the base constructor assigned to the inherited orderBy and ascendant.
		super();
		this.orderBy = "";
		// Setting ascendant to true makes ascending the starting direction for a new bean.
		this.ascendant = true;
	}

}
