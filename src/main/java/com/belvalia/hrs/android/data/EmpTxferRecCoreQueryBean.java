/*
 * Collects search criteria for EmpTxferRec records without running anything. Each column offers a
 * single value, a list of values and a QueryOperEnum operator, and every date column adds From and
 * To bounds. Nested employee and department query beans carry criteria for linked records. All
 * fields start null except what the constructor sets.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

public abstract class EmpTxferRecCoreQueryBean extends BaseQueryBean {
	public Integer recOid = null;
	public List<Integer> recOidValues = null;
	public QueryOperEnum recOidOper = null;

	public Integer empOid = null;
	public List<Integer> empOidValues = null;
	public QueryOperEnum empOidOper = null;

	public CalDate effectiveDate = null;
	public List<CalDate> effectiveDateValues = null;
	public CalDate effectiveDateFrom = null;
	public CalDate effectiveDateTo = null;
	public QueryOperEnum effectiveDateOper = null;

	public Integer fromDepOid = null;
	public List<Integer> fromDepOidValues = null;
	public QueryOperEnum fromDepOidOper = null;

	public Integer toDepOid = null;
	public List<Integer> toDepOidValues = null;
	public QueryOperEnum toDepOidOper = null;

	public String remark = null;
	public List<String> remarkValues = null;
	public QueryOperEnum remarkOper = null;

	public CalDate depEffectDate = null;
	public List<CalDate> depEffectDateValues = null;
	public CalDate depEffectDateFrom = null;
	public CalDate depEffectDateTo = null;
	public QueryOperEnum depEffectDateOper = null;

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
	 * Account, member and uid fields have no Values or Oper companions, unlike the column criteria
	 * above.
	 */
	public Account createAccountEbo;

	public TenantMember createAccountMemberEbo;

	public String createAccountUid;

	public Account updateAccountEbo;

	public TenantMember updateAccountMemberEbo;

	public String updateAccountUid;

	/**
	 * One nested query bean per linked record: the employee here, then the from and to
	 * departments, both typed DepartmentQueryBean.
	 */
	public EmployeeQueryBean employeeSqb = null;

	public DepartmentQueryBean fromDepSqb = null;

	public DepartmentQueryBean toDepSqb = null;

	/**
	 * Protected, so only subclasses such as EmpTxferRecQueryBean create instances. It sets orderBy
	 * to an empty string and ascendant to true after super(), so these values replace any the base
	 * constructor chose.
	 */
	protected EmpTxferRecCoreQueryBean() {
		super();
		orderBy = "";
		ascendant = true;
	}
}
