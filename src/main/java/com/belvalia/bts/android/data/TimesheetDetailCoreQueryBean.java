/*
 * Abstract query criteria for timesheet details on BaseQueryBean, using one value, one Values list
 * and one QueryOperEnum operator per column. From and To bounds are added for timesheetDate,
 * createTime and updateTime. Nested beans for the parent timesheet, project, employee and
 * department allow criteria on related records, and all fields start null.
 */
package com.belvalia.bts.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.QueryOperEnum;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public abstract class TimesheetDetailCoreQueryBean extends BaseQueryBean {
	/**
	 * Each column's three fields start null; a caller sets only the ones it needs, and nothing in
	 * this class checks that a value and its operator are given together.
	 */
	public Integer detailOid = null;
	public List<Integer> detailOidValues = null;
	public QueryOperEnum detailOidOper = null;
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
	public String content = null;
	public List<String> contentValues = null;
	public QueryOperEnum contentOper = null;
	public BigDecimal workHours = null;
	public List<BigDecimal> workHoursValues = null;
	public QueryOperEnum workHoursOper = null;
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
	public String remark = null;
	public List<String> remarkValues = null;
	public QueryOperEnum remarkOper = null;
	public String lvsLeavesInfo = null;
	public List<String> lvsLeavesInfoValues = null;
	public QueryOperEnum lvsLeavesInfoOper = null;
	public String otsOvertimesInfo = null;
	public List<String> otsOvertimesInfoValues = null;
	public QueryOperEnum otsOvertimesInfoOper = null;
	public String timesheetDateForRpt = null;
	public List<String> timesheetDateForRptValues = null;
	public QueryOperEnum timesheetDateForRptOper = null;
	public BigDecimal dailyWorkHours = null;
	public List<BigDecimal> dailyWorkHoursValues = null;
	public QueryOperEnum dailyWorkHoursOper = null;
	public DiscrepancyCheckEnum discrepancyCheck = null;
	public List<DiscrepancyCheckEnum> discrepancyCheckValues = null;
	public QueryOperEnum discrepancyCheckOper = null;
	/**
	 * Nested query beans for the parent timesheet and the related project, employee and
	 * department; each starts null.
	 */
	public TimesheetQueryBean timesheetSqb = null;
	public ProjectQueryBean projectSqb = null;
	public HrsEmployeeQueryBean employeeSqb = null;
	public HrsDepartmentQueryBean departmentSqb = null;

	/**
	 * Protected constructor that sets the inherited orderBy to an empty string and ascendant to
	 * true as the starting ordering values for every subclass.
	 */
	protected TimesheetDetailCoreQueryBean() {
		orderBy = "";
		ascendant = true;
	}
}
