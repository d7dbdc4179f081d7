/*
 * Abstract criteria holder for querying timesheet log rows, built on BaseQueryBean. Each log
 * column has public fields for an exact value, a list of allowed values and a QueryOperEnum
 * operator. The two date columns also get From/To bounds. Nested query beans cover the linked
 * timesheet and employee, and further fields cover the creating user. The constructor sets a
 * default ordering.
 */
package com.belvalia.bts.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

abstract public class TimesheetLogCoreQueryBean extends BaseQueryBean {
	/**
	 * Sets the inherited sort fields so results default to logOid descending, newest id first,
	 * until a caller overrides them.
	 */
	protected TimesheetLogCoreQueryBean() {
		orderBy = "logOid";
		ascendant = false;
	}

	/**
	 * Each column follows the same triple of value, Values list and Oper, all starting null.
	 */
	public Integer logOid = null;
	public List<Integer> logOidValues = null;
	public QueryOperEnum logOidOper = null;

	/**
	 * Date columns add From and To fields, so a range can be given besides a single value or list.
	 */
	public Date logTime = null;
	public List<Date> logTimeValues = null;
	public Date logTimeFrom = null;
	public Date logTimeTo = null;
	public QueryOperEnum logTimeOper = null;

	public Integer timesheetOid = null;
	public List<Integer> timesheetOidValues = null;
	public QueryOperEnum timesheetOidOper = null;

	public Integer prjOid = null;
	public List<Integer> prjOidValues = null;
	public QueryOperEnum prjOidOper = null;

	public Integer empOid = null;
	public List<Integer> empOidValues = null;
	public QueryOperEnum empOidOper = null;

	public CalDate timesheetDate = null;
	public List<CalDate> timesheetDateValues = null;
	public CalDate timesheetDateFrom = null;
	public CalDate timesheetDateTo = null;
	public QueryOperEnum timesheetDateOper = null;

	public BigDecimal totalHours = null;
	public List<BigDecimal> totalHoursValues = null;
	public QueryOperEnum totalHoursOper = null;

	public TimesheetOperationEnum operation = null;
	public List<TimesheetOperationEnum> operationValues = null;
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

	/**
	 * association
	 */
	public TimesheetQueryBean timesheetSqb = null;

	/**
	 * association
	 */
	public HrsEmployeeQueryBean employeeSqb = null;

	/**
	 * Association
	 */
	public String createUserUid;
	/**
	 * Unlike the column fields, these have no Values or Oper companions and no explicit
	 * initialiser, though as reference fields they still default to null.
	 */
	public TenantMember createUserMemberEbo;
	public Account createUserEbo;
}
