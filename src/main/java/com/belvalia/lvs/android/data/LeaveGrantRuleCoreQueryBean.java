/*
 * Describes search criteria for leave grant rule records, following the same pattern as the other
 * query beans here: each column has a null-defaulted value, a list of values and a QueryOperEnum
 * operator. Date columns add From and To bounds, and leave type criteria nest through a
 * LeaveTypeCodeQueryBean. A group of account-related fields holds single values only. Instances
 * come from subclasses through the protected constructor, which resets the inherited ordering.
 */
package com.belvalia.lvs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.DayHour;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

public abstract class LeaveGrantRuleCoreQueryBean extends BaseQueryBean {
	/**
	 * The three fields of a column are separate, and no code here checks how they combine, for
	 * example a value and a Values list set together.
	 */
	public Integer ruleOid = null;
	public List<Integer> ruleOidValues = null;
	public QueryOperEnum ruleOidOper = null;
	public Integer leaveOid = null;
	public List<Integer> leaveOidValues = null;
	public QueryOperEnum leaveOidOper = null;
	public Integer yearsLowerLimit = null;
	public List<Integer> yearsLowerLimitValues = null;
	public QueryOperEnum yearsLowerLimitOper = null;
	public Integer yearsUpperLimit = null;
	public List<Integer> yearsUpperLimitValues = null;
	public QueryOperEnum yearsUpperLimitOper = null;
	/**
	 * Only createTime and updateTime get From and To fields in addition to the value, Values and
	 * Oper trio. No code here ties the bounds to the operator or checks that From precedes To.
	 */
	public Date createTime = null;
	public List<Date> createTimeValues = null;
	public Date createTimeFrom = null;
	public Date createTimeTo = null;
	public QueryOperEnum createTimeOper = null;
	public Date updateTime = null;
	public List<Date> updateTimeValues = null;
	public Date updateTimeFrom = null;
	public Date updateTimeTo = null;
	public QueryOperEnum updateTimeOper = null;
	public Integer createAccountOid = null;
	public List<Integer> createAccountOidValues = null;
	public QueryOperEnum createAccountOidOper = null;
	public Integer updateAccountOid = null;
	public List<Integer> updateAccountOidValues = null;
	public QueryOperEnum updateAccountOidOper = null;
	public DayHour monthlyBalance = null;
	public List<DayHour> monthlyBalanceValues = null;
	public QueryOperEnum monthlyBalanceOper = null;
	public DayHour yearlyBalance = null;
	public List<DayHour> yearlyBalanceValues = null;
	public QueryOperEnum yearlyBalanceOper = null;
	public Float grantQuotaForGrid = null;
	public List<Float> grantQuotaForGridValues = null;
	public QueryOperEnum grantQuotaForGridOper = null;
	public String lowerLimit = null;
	public List<String> lowerLimitValues = null;
	public QueryOperEnum lowerLimitOper = null;
	public String upperLimit = null;
	public List<String> upperLimitValues = null;
	public QueryOperEnum upperLimitOper = null;
	public Float monthlyQuota = null;
	public List<Float> monthlyQuotaValues = null;
	public QueryOperEnum monthlyQuotaOper = null;
	public Float yearlyQuota = null;
	public List<Float> yearlyQuotaValues = null;
	public QueryOperEnum yearlyQuotaOper = null;
	public String monthlyBalanceStr = null;
	public List<String> monthlyBalanceStrValues = null;
	public QueryOperEnum monthlyBalanceStrOper = null;
	public String yearlyBalanceStr = null;
	public List<String> yearlyBalanceStrValues = null;
	public QueryOperEnum yearlyBalanceStrOper = null;
	public LeaveDataUnitEnum leaveDataUnit = null;
	public List<LeaveDataUnitEnum> leaveDataUnitValues = null;
	public QueryOperEnum leaveDataUnitOper = null;
	/**
	 * Nested criteria for the related leave type, held as its own LeaveTypeCodeQueryBean rather
	 * than as columns of this bean.
	 */
	public LeaveTypeCodeQueryBean leaveTypeSqb = null;

	/**
	 * These become the starting ordering values for every subclass, unless a subclass constructor
	 * changes them afterwards.
	 */
	protected LeaveGrantRuleCoreQueryBean() {
		this.orderBy = "";
		this.ascendant = true;
	}
	/**
	 * Unlike the columns above, these fields have no Values list, no Oper field and no explicit
	 * initialiser. As reference fields they still start as null.
	 */
	public Account createAccountEbo;
	public Account updateAccountEbo;
	public TenantMember createAccountMemberEbo;
	public TenantMember updateAccountMemberEbo;
	public String createAccountUid;
	public String updateAccountUid;
}
