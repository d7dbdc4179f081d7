/*
 * Describes search criteria for employee company change records and runs no query itself. Each
 * column has a single value, a list of values and an operator. The date and time columns add From
 * and To range bounds. Nested employee and company query beans carry criteria on linked records.
 * All fields start as null, meaning no criterion until assigned.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

public abstract class EmpCompanyChgRecCoreQueryBean extends BaseQueryBean {

	// -------------------- Field ------------------------
	public Integer recOid = null;
	/**
	 * Value list and operator for recOid. This value, list and operator trio repeats for each
	 * column.
	 */
	public List<Integer> recOidValues = null;
	public QueryOperEnum recOidOper = null;
	public Integer empOid = null;
	public List<Integer> empOidValues = null;
	public QueryOperEnum empOidOper = null;
	public CalDate effectiveDate = null;
	public List<CalDate> effectiveDateValues = null;
	/**
	 * Lower and upper bounds for a range on effectiveDate. compEffectDate, createTime and
	 * updateTime get the same pair.
	 */
	public CalDate effectiveDateFrom = null;
	public CalDate effectiveDateTo = null;
	public QueryOperEnum effectiveDateOper = null;
	public Integer fromCompanyOid = null;
	public List<Integer> fromCompanyOidValues = null;
	public QueryOperEnum fromCompanyOidOper = null;
	public Integer toCompanyOid = null;
	public List<Integer> toCompanyOidValues = null;
	public QueryOperEnum toCompanyOidOper = null;
	public String remark = null;
	public List<String> remarkValues = null;
	public QueryOperEnum remarkOper = null;
	public CalDate compEffectDate = null;
	public List<CalDate> compEffectDateValues = null;
	public CalDate compEffectDateFrom = null;
	public CalDate compEffectDateTo = null;
	public QueryOperEnum compEffectDateOper = null;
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
	 * Account objects, uids and tenant members for the creating and updating accounts.
	 */
	public Account createAccountEbo = null;
	public String createAccountUid = null;
	public Account updateAccountEbo = null;
	public String updateAccountUid = null;
	public TenantMember createAccountMemberEbo = null;
	public TenantMember updateAccountMemberEbo = null;
	/**
	 * Criteria on the linked employee and on the source and target companies.
	 */
	public EmployeeQueryBean employeeSqb = null;
	public CompanyQueryBean fromSqb = null;
	public CompanyQueryBean toSqb = null;

	/**
	 * Protected constructor used by the empty concrete subclass. It resets the inherited ordering
	 * to an empty orderBy with ascending direction.
	 */
	protected EmpCompanyChgRecCoreQueryBean() {
		super();
		this.orderBy = "";
		this.ascendant = true;
	}
};
