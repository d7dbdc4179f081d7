/*
 * Describes search criteria for employee leave records, with one group of public fields per column
 * of the employee entity. Each column has a single value, a list of values and a QueryOperEnum
 * operator, and the two timestamps add From and To bounds. Every criterion field starts null.
 * Nested query beans carry criteria for the related employee, department and leave-type records.
 */
package com.belvalia.lvs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

public abstract class LvsEmployeeCoreQueryBean extends BaseQueryBean {
	/**
	 * Starts with an empty orderBy and ascending order; both fields come from BaseQueryBean.
	 */
	protected LvsEmployeeCoreQueryBean() {
		orderBy = "";
		ascendant = true;
	}

	/**
	 * The audit account objects have no initializer and default to null.
	 */
	public Account createAccountEbo;
	public TenantMember createAccountMemberEbo;
	public String createAccountUid;
	public Account updateAccountEbo;
	public TenantMember updateAccountMemberEbo;
	public String updateAccountUid;
	/**
	 * Every column below follows this pattern of value, Values list and Oper, e.g. empOid,
	 * empOidValues and empOidOper.
	 */
	public Integer empOid = null;
	public List<Integer> empOidValues = null;
	public QueryOperEnum empOidOper = null;
	public Integer depOid = null;
	public List<Integer> depOidValues = null;
	public QueryOperEnum depOidOper = null;
	public Integer deputy1stOid = null;
	public List<Integer> deputy1stOidValues = null;
	public QueryOperEnum deputy1stOidOper = null;
	public String deputy1stName = null;
	public List<String> deputy1stNameValues = null;
	public QueryOperEnum deputy1stNameOper = null;
	public Integer deputy2ndOid = null;
	public List<Integer> deputy2ndOidValues = null;
	public QueryOperEnum deputy2ndOidOper = null;
	public String deputy2ndName = null;
	public List<String> deputy2ndNameValues = null;
	public QueryOperEnum deputy2ndNameOper = null;
	/**
	 * Timestamp columns also carry From and To fields, such as createTimeFrom and createTimeTo,
	 * alongside the usual trio.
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
	public String empId = null;
	public List<String> empIdValues = null;
	public QueryOperEnum empIdOper = null;
	public Boolean subscribeLveReq = null;
	public List<Boolean> subscribeLveReqValues = null;
	public QueryOperEnum subscribeLveReqOper = null;
	public String deputyForQuery = null;
	public List<String> deputyForQueryValues = null;
	public QueryOperEnum deputyForQueryOper = null;
	public String empName = null;
	public List<String> empNameValues = null;
	public QueryOperEnum empNameOper = null;
	public Integer manualLeaveTypeOid = null;
	public List<Integer> manualLeaveTypeOidValues = null;
	public QueryOperEnum manualLeaveTypeOidOper = null;
	public Float manualBalance = null;
	public List<Float> manualBalanceValues = null;
	public QueryOperEnum manualBalanceOper = null;
	public Boolean isLeaveUnitDay = null;
	public List<Boolean> isLeaveUnitDayValues = null;
	public QueryOperEnum isLeaveUnitDayOper = null;
	public String empTypeNameWithId = null;
	public List<String> empTypeNameWithIdValues = null;
	public QueryOperEnum empTypeNameWithIdOper = null;
	public Float workHour = null;
	public List<Float> workHourValues = null;
	public QueryOperEnum workHourOper = null;
	/**
	 * The enum column uses the same trio, typed with LeaveDurationTypeEnum.
	 */
	public LeaveDurationTypeEnum lveDurationType = null;
	public List<LeaveDurationTypeEnum> lveDurationTypeValues = null;
	public QueryOperEnum lveDurationTypeOper = null;
	public String tid = null;
	public List<String> tidValues = null;
	public QueryOperEnum tidOper = null;
	
	

	/**
	 * These sub-queries are typed to match the linked objects of LvsEmployeeCoreEbo: empEbo,
	 * depEbo, leaveTypeEbo and the two deputy employee records.
	 */
	public HrsEmployeeQueryBean empSqb = null;
	public HrsDepartmentQueryBean depSqb = null;
	public LeaveTypeCodeQueryBean leaveTypeSqb = null;
	public HrsEmployeeQueryBean deputy1stEmpSqb = null;
	public HrsEmployeeQueryBean deputy2ndEmpSqb = null;
	
}
