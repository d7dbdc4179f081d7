/*
 * Describes search criteria for leave grant extra records as a mutable bean whose public fields
 * callers fill in directly. Each column gets up to three fields, all defaulting to null: a single
 * value, a list of values and a QueryOperEnum operator. Criteria on the related leave type nest
 * through a LeaveTypeCodeQueryBean. The class is abstract, so instances come only from subclasses,
 * and each such construction passes through the protected constructor, which resets the inherited
 * ordering.
 */
package com.belvalia.lvs.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.DayHour;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.List;

public abstract class LeaveGrantExtraCoreQueryBean extends BaseQueryBean {
	/**
	 * The value, Values list and Oper fields of a column are independent, and no code here links
	 * them, so setting one leaves the other two as they were.
	 */
	public Integer extraOid = null;
	public List<Integer> extraOidValues = null;
	public QueryOperEnum extraOidOper = null;
	public Integer leaveOid = null;
	public List<Integer> leaveOidValues = null;
	public QueryOperEnum leaveOidOper = null;
	public Integer yearsLowerLimit = null;
	public List<Integer> yearsLowerLimitValues = null;
	public QueryOperEnum yearsLowerLimitOper = null;
	public DayHour bonusBalance = null;
	public List<DayHour> bonusBalanceValues = null;
	public QueryOperEnum bonusBalanceOper = null;
	public DayHour maxBalance = null;
	public List<DayHour> maxBalanceValues = null;
	public QueryOperEnum maxBalanceOper = null;
	public Float uiYearlyIncrease = null;
	public List<Float> uiYearlyIncreaseValues = null;
	public QueryOperEnum uiYearlyIncreaseOper = null;
	public Float maxGrantQuotaForUi = null;
	public List<Float> maxGrantQuotaForUiValues = null;
	public QueryOperEnum maxGrantQuotaForUiOper = null;
	public String lowerLimit = null;
	public List<String> lowerLimitValues = null;
	public QueryOperEnum lowerLimitOper = null;
	public Float yearlyIncreaseQuota = null;
	public List<Float> yearlyIncreaseQuotaValues = null;
	public QueryOperEnum yearlyIncreaseQuotaOper = null;
	public Float maxGrantQuota = null;
	public List<Float> maxGrantQuotaValues = null;
	public QueryOperEnum maxGrantQuotaOper = null;
	public String bonusBalanceStr = null;
	public List<String> bonusBalanceStrValues = null;
	public QueryOperEnum bonusBalanceStrOper = null;
	public String maxBalanceStr = null;
	public List<String> maxBalanceStrValues = null;
	public QueryOperEnum maxBalanceStrOper = null;
	public LeaveDataUnitEnum leaveDataUnit = null;
	public List<LeaveDataUnitEnum> leaveDataUnitValues = null;
	public QueryOperEnum leaveDataUnitOper = null;
	/**
	 * Nested criteria for the related leave type, kept as a separate bean instead of being
	 * flattened into columns here.
	 */
	public LeaveTypeCodeQueryBean leaveTypeSqb = null;

	/**
	 * orderBy and ascendant come from BaseQueryBean, and this sets them to an empty string and
	 * true. It runs before any subclass constructor body, so a subclass can still replace these
	 * defaults.
	 */
	protected LeaveGrantExtraCoreQueryBean() {
		this.orderBy = "";
		this.ascendant = true;
	}
}
