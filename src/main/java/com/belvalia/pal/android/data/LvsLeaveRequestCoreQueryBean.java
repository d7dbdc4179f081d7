/*
 * Collects filter criteria for leave-request queries. For each column there is a single value, a
 * list of values and a QueryOperEnum, and the two Date columns also get From/To bounds for ranges.
 * Every criterion starts null, and the constructor sets the default sort.
 */
package com.belvalia.pal.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.DayHour;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

public abstract class LvsLeaveRequestCoreQueryBean extends BaseQueryBean {
	/**
	 * Value, Values and Oper fields come in triples per column, in the same order as the entity's
	 * fields.
	 */
	public String leaveReqId = null;
	public List<String> leaveReqIdValues = null;
	public QueryOperEnum leaveReqIdOper = null;
	public Integer depOid = null;
	public List<Integer> depOidValues = null;
	public QueryOperEnum depOidOper = null;
	public Integer empOid = null;
	public List<Integer> empOidValues = null;
	public QueryOperEnum empOidOper = null;
	public Integer leaveTypeOid = null;
	public List<Integer> leaveTypeOidValues = null;
	public QueryOperEnum leaveTypeOidOper = null;
	public Date leaveFrom = null;
	public List<Date> leaveFromValues = null;
	/**
	 * leaveFromFrom and leaveFromTo bound a range on the leaveFrom column; only the two Date
	 * columns get such bounds.
	 */
	public Date leaveFromFrom = null;
	public Date leaveFromTo = null;
	public QueryOperEnum leaveFromOper = null;
	public Date leaveTo = null;
	public List<Date> leaveToValues = null;
	/**
	 * Range pair for the leaveTo column, named like the leaveFrom pair above.
	 */
	public Date leaveToFrom = null;
	public Date leaveToTo = null;
	public QueryOperEnum leaveToOper = null;
	public DayHour balance = null;
	public List<DayHour> balanceValues = null;
	public QueryOperEnum balanceOper = null;
	public DayHour carryover = null;
	public List<DayHour> carryoverValues = null;
	public QueryOperEnum carryoverOper = null;
	public LeaveStateEnum leaveState = null;
	public List<LeaveStateEnum> leaveStateValues = null;
	public QueryOperEnum leaveStateOper = null;
	public String empName = null;
	public List<String> empNameValues = null;
	public QueryOperEnum empNameOper = null;
	public String leaveTypeName = null;
	public List<String> leaveTypeNameValues = null;
	public QueryOperEnum leaveTypeNameOper = null;
	public LeaveDurationTypeEnum leaveDurationType = null;
	public List<LeaveDurationTypeEnum> leaveDurationTypeValues = null;
	public QueryOperEnum leaveDurationTypeOper = null;
	public LeaveDataUnitEnum leaveDataUnit = null;
	public List<LeaveDataUnitEnum> leaveDataUnitValues = null;
	public QueryOperEnum leaveDataUnitOper = null;
	public DayHour duration = null;
	public List<DayHour> durationValues = null;
	public QueryOperEnum durationOper = null;
	public String durationForUi = null;
	public List<String> durationForUiValues = null;
	public QueryOperEnum durationForUiOper = null;
	public String leaveTimeForUi = null;
	public List<String> leaveTimeForUiValues = null;
	public QueryOperEnum leaveTimeForUiOper = null;
	public Boolean leaveStateChanged = null;
	public List<Boolean> leaveStateChangedValues = null;
	public QueryOperEnum leaveStateChangedOper = null;
	public ChooseStateEnum chooseState = null;
	public List<ChooseStateEnum> chooseStateValues = null;
	public QueryOperEnum chooseStateOper = null;
	public Long refCnt = null;
	public List<Long> refCntValues = null;
	public QueryOperEnum refCntOper = null;
	public String calcDuration = null;
	public List<String> calcDurationValues = null;
	public QueryOperEnum calcDurationOper = null;

	protected LvsLeaveRequestCoreQueryBean() {
		super();
		// Set after super(), so these override whatever BaseQueryBean's constructor chose. Results
		// sort by leaveReqId with ascendant false, i.e. descending, unless a caller changes these
		// fields afterwards.
		this.orderBy = "leaveReqId";
		this.ascendant = false;
	}
}
