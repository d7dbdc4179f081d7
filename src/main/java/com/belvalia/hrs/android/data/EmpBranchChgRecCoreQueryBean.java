/*
 * Describes search criteria for employee branch change records and runs no query itself. Each
 * column has a single value, a list of values and an operator field. The date and time columns
 * also carry From and To bounds. Nested employee and branch office query beans hold criteria on
 * the linked records. Every field starts as null, so a criterion stays unset until a caller
 * assigns it.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

public abstract class EmpBranchChgRecCoreQueryBean extends BaseQueryBean {

	// -------------------- Field ------------------------
	public Integer recOid = null;
	/**
	 * Companion list and operator for recOid. The same trio of value, list and operator repeats
	 * for every column below.
	 */
	public List<Integer> recOidValues = null;
	public QueryOperEnum recOidOper = null;
	public Integer empOid = null;
	public List<Integer> empOidValues = null;
	public QueryOperEnum empOidOper = null;
	public CalDate effectiveDate = null;
	public List<CalDate> effectiveDateValues = null;
	/**
	 * From and To bound a range on effectiveDate, kept apart from the single value and the value
	 * list.
	 */
	public CalDate effectiveDateFrom = null;
	public CalDate effectiveDateTo = null;
	public QueryOperEnum effectiveDateOper = null;
	public Integer fromBranchOid = null;
	public List<Integer> fromBranchOidValues = null;
	public QueryOperEnum fromBranchOidOper = null;
	public Integer toBranchOid = null;
	public List<Integer> toBranchOidValues = null;
	public QueryOperEnum toBranchOidOper = null;
	public String remark = null;
	public List<String> remarkValues = null;
	public QueryOperEnum remarkOper = null;
	public CalDate branchEffectDate = null;
	public List<CalDate> branchEffectDateValues = null;
	public CalDate branchEffectDateFrom = null;
	public CalDate branchEffectDateTo = null;
	public QueryOperEnum branchEffectDateOper = null;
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
	/**
	 * Account and tenant member objects for the creating and updating accounts, each with a uid
	 * string.
	 */
	public Account createAccountEbo = null;
	public String createAccountUid = null;
	public Account updateAccountEbo = null;
	public String updateAccountUid = null;
	public TenantMember createAccountMemberEbo = null;
	public TenantMember updateAccountMemberEbo = null;
	/**
	 * Criteria on the linked employee and on the source and target branch offices, each held in
	 * its own query bean.
	 */
	public EmployeeQueryBean employeeSqb = null;
	public BranchOfficeQueryBean fromSqb = null;
	public BranchOfficeQueryBean toSqb = null;

	/**
	 * Protected, so only subclasses such as the empty concrete query bean create instances. It
	 * replaces the inherited ordering with an empty orderBy and ascending direction.
	 */
	protected EmpBranchChgRecCoreQueryBean() {
		super();
		this.orderBy = "";
		this.ascendant = true;
	}
};
