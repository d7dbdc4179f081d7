/*
 * Describes a filter over ProjectLog rows. Each column has a single value, a Values list and a
 * QueryOperEnum, and logTime also has From and To bounds. employeeSqb and projectSqb nest filters
 * on the related employee and project.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

public abstract class ProjectLogCoreQueryBean extends BaseQueryBean {
	public Integer logOid = null;

	public List<Integer> logOidValues = null;

	public QueryOperEnum logOidOper = null;

	public Date logTime = null;

	public List<Date> logTimeValues = null;

	/**
	 * Range bounds on logTime; a null bound leaves that side open.
	 */
	public Date logTimeFrom = null;

	public Date logTimeTo = null;

	public QueryOperEnum logTimeOper = null;

	public Integer prjOid = null;

	public List<Integer> prjOidValues = null;

	public QueryOperEnum prjOidOper = null;

	public String prjName = null;

	public List<String> prjNameValues = null;

	public QueryOperEnum prjNameOper = null;

	public PrjOperationEnum operation = null;

	/**
	 * Lets a query match several operation kinds at once.
	 */
	public List<PrjOperationEnum> operationValues = null;

	public QueryOperEnum operationOper = null;

	public String remark = null;

	public List<String> remarkValues = null;

	public QueryOperEnum remarkOper = null;

	public Integer createEmpOid = null;

	public List<Integer> createEmpOidValues = null;

	public QueryOperEnum createEmpOidOper = null;

	public Integer createUserOid = null;

	public List<Integer> createUserOidValues = null;

	public QueryOperEnum createUserOidOper = null;

	public Account createUserEbo;

	public TenantMember createUserMemberEbo;

	public String createUserUid;

	/**
	 * By default the newest entries come first, ordered by logOid descending; callers may change
	 * orderBy and ascendant.
	 */
	protected ProjectLogCoreQueryBean() {
		this.orderBy = "logOid";
		this.ascendant = false;
	}

	/**
	 * Nested filter on the employee who created the entry; null adds no condition.
	 */
	public EmployeeQueryBean employeeSqb = null;

	public ProjectQueryBean projectSqb = null;

}
