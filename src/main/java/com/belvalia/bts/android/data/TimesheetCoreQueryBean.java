/*
 * Abstract query criteria for timesheets, built on BaseQueryBean. Each timesheet column has three
 * public fields: a single value, a list of values and a QueryOperEnum operator. The date and time
 * columns timesheetDate, createTime and updateTime also carry From and To bounds. The projectSqb,
 * employeeSqb and departmentSqb fields hold nested query beans for related records, and the user
 * fields hold uid, account and member objects. All criteria start null; the constructor sets only
 * the inherited ordering defaults.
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

public abstract class TimesheetCoreQueryBean extends BaseQueryBean {
	/**
	 * Pattern for every column below: the plain field holds one value, the Values list holds
	 * several, and the Oper field holds the comparison to apply; nothing in this class combines
	 * them.
	 */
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
	/**
	 * Only date and time columns get From and To range bounds alongside the single value and list.
	 */
	public CalDate timesheetDateFrom = null;
	public CalDate timesheetDateTo = null;
	public QueryOperEnum timesheetDateOper = null;
	public BigDecimal totalHours = null;
	public List<BigDecimal> totalHoursValues = null;
	public QueryOperEnum totalHoursOper = null;
	public String remark = null;
	public List<String> remarkValues = null;
	public QueryOperEnum remarkOper = null;
	public Integer updateEmpOid = null;
	public List<Integer> updateEmpOidValues = null;
	public QueryOperEnum updateEmpOidOper = null;
	public Integer createUserOid = null;
	public List<Integer> createUserOidValues = null;
	public QueryOperEnum createUserOidOper = null;
	public Integer updateUserOid = null;
	public List<Integer> updateUserOidValues = null;
	public QueryOperEnum updateUserOidOper = null;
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
	public Integer depOid = null;
	public List<Integer> depOidValues = null;
	public QueryOperEnum depOidOper = null;
	public String lvsLeavesInfo = null;
	public List<String> lvsLeavesInfoValues = null;
	public QueryOperEnum lvsLeavesInfoOper = null;
	public String otsOvertimesInfo = null;
	public List<String> otsOvertimesInfoValues = null;
	public QueryOperEnum otsOvertimesInfoOper = null;
	public String timesheetDateForRpt = null;
	public List<String> timesheetDateForRptValues = null;
	public QueryOperEnum timesheetDateForRptOper = null;
	public AlertTypeEnum alertType = null;
	public List<AlertTypeEnum> alertTypeValues = null;
	public QueryOperEnum alertTypeOper = null;
	public String alertMsg = null;
	public List<String> alertMsgValues = null;
	public QueryOperEnum alertMsgOper = null;
	public QueryDateRangeEnum queryDateRange = null;
	public List<QueryDateRangeEnum> queryDateRangeValues = null;
	public QueryOperEnum queryDateRangeOper = null;
	public BigDecimal dailyWorkHours = null;
	public List<BigDecimal> dailyWorkHoursValues = null;
	public QueryOperEnum dailyWorkHoursOper = null;
	public DiscrepancyCheckEnum discrepancyCheck = null;
	public List<DiscrepancyCheckEnum> discrepancyCheckValues = null;
	public QueryOperEnum discrepancyCheckOper = null;
	public WorkDayTypeEnum workDayType = null;
	public List<WorkDayTypeEnum> workDayTypeValues = null;
	public QueryOperEnum workDayTypeOper = null;
	public BigDecimal leaveHoursOfDay = null;
	public List<BigDecimal> leaveHoursOfDayValues = null;
	public QueryOperEnum leaveHoursOfDayOper = null;
	public BigDecimal workHoursOfDay = null;
	public List<BigDecimal> workHoursOfDayValues = null;
	public QueryOperEnum workHoursOfDayOper = null;
	public BigDecimal totalHoursOfDay = null;
	public List<BigDecimal> totalHoursOfDayValues = null;
	public QueryOperEnum totalHoursOfDayOper = null;
	public BigDecimal stdHoursOfDay = null;
	public List<BigDecimal> stdHoursOfDayValues = null;
	public QueryOperEnum stdHoursOfDayOper = null;
	public BigDecimal maxHoursOfDay = null;
	public List<BigDecimal> maxHoursOfDayValues = null;
	public QueryOperEnum maxHoursOfDayOper = null;
	/**
	 * Nested query beans for the related project, employee and department; each starts null.
	 */
	public ProjectQueryBean projectSqb = null;
	public HrsEmployeeQueryBean employeeSqb = null;
	public HrsDepartmentQueryBean departmentSqb = null;
	/**
	 * User criteria are plain fields without Values lists or operators, unlike the columns above.
	 */
	public String createUserUid;
	public Account createUserEbo;
	public TenantMember createUserMemberEbo;
	public String updateUserUid;
	public Account updateUserEbo;
	public TenantMember updateUserMemberEbo;

	/**
	 * Protected constructor for subclasses; it sets the inherited orderBy to an empty string and
	 * ascendant to true, so every subclass starts from those ordering values before callers change
	 * them.
	 */
	protected TimesheetCoreQueryBean() {
		orderBy = "";
		ascendant = true;
	}
}
