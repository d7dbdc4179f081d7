/*
 * Abstract timesheet record extending AmaEbo that carries the row's column values as public
 * fields. It also holds related objects (employee, project, department, creating and updating
 * users), each beside an id or uid string, plus child detail and log lists and a map of upload
 * file info. Callers read and write the fields directly. The only behavior is toString, which
 * renders the scalar columns for logging and skips the key, related objects, lists and file map.
 */
package com.belvalia.bts.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class TimesheetCoreEbo extends AmaEbo {
	private static final Logger logger = LoggerFactory.getLogger(TimesheetCoreEbo.class);

	/**
	 * Starts null; nothing here fills it from timesheetOid, so the two must be set separately.
	 */
	public TimesheetPk pk = null;
	/**
	 * Fixed table name "Timesheet"; TimesheetDetailCoreEbo uses "TimesheetDetail" the same way.
	 */
	public String tblName = "Timesheet";
	public Integer timesheetOid = null;
	public String timesheetOidEnc = null;
	public Integer prjOid = null;
	public String prjOidEnc = null;
	public Integer empOid = null;
	public String empOidEnc = null;
	public CalDate timesheetDate = null;
	public BigDecimal totalHours = null;
	public String remark = null;
	public Integer updateEmpOid = null;
	public Integer createUserOid = null;
	public Integer updateUserOid = null;
	public Date createTime = null;
	public Date updateTime = null;
	public Integer depOid = null;
	public String depOidEnc = null;
	public String lvsLeavesInfo = null;
	public String otsOvertimesInfo = null;
	public String timesheetDateForRpt = null;
	public AlertTypeEnum alertType = null;
	public String alertMsg = null;
	public QueryDateRangeEnum queryDateRange = null;
	public BigDecimal dailyWorkHours = null;
	public DiscrepancyCheckEnum discrepancyCheck = null;
	public WorkDayTypeEnum workDayType = null;
	public BigDecimal leaveHoursOfDay = null;
	public BigDecimal workHoursOfDay = null;
	public BigDecimal totalHoursOfDay = null;
	public BigDecimal stdHoursOfDay = null;
	public BigDecimal maxHoursOfDay = null;
	public String createUserUid;
	public Account createUserEbo;
	public TenantMember createUserMemberEbo;
	public String updateUserUid;
	public Account updateUserEbo;
	public TenantMember updateUserMemberEbo;
	/**
	 * Child lists start null rather than empty, so callers must check for null before iterating.
	 */
	public List<TimesheetDetailEbo> timesheetDetailList;
	public List<TimesheetLogEbo> timesheetLogList;

	/**
	 * Unlike the lists, the file map is created with each instance, so it is not null unless
	 * reassigned; it maps string keys to UploadFileInfo values.
	 */
	public Map<String,UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

	/**
	 * Each related object is paired with an AppId string; both start null and are set
	 * independently of the numeric oid fields above.
	 */
	public HrsEmployeeEbo employeeEbo = null;
	public String employeeAppId = null;
	public ProjectEbo projectEbo = null;
	public String projectAppId = null;
	public HrsDepartmentEbo departmentEbo = null;
	public String departmentAppId = null;


	/**
	 * Fields are written in declaration order, separated by commas, with no trailing comma before
	 * the closing bracket, and nulls print as "null", e.g.
	 * "...TimesheetEbo@1b6d3586[timesheetOid=5,prjOid=null,...]"; getName gives the full name of
	 * the concrete subclass.
	 */
	@Override
	public String toString() {
		StringBuilder str = new StringBuilder();
		// Appending calls toString on CalDate, BigDecimal and enum values; any exception there is
		// logged at warn as "dbgstr failed", and the text built up to that point is returned
		// instead.
		try {
			str.append(this.getClass().getName()).append('@');
			str.append(Integer.toHexString(System.identityHashCode(this)));
			str.append("[");
			str.append("timesheetOid=").append(timesheetOid);
			str.append(",");
			str.append("prjOid=").append(prjOid);
			str.append(",");
			str.append("empOid=").append(empOid);
			str.append(",");
			str.append("timesheetDate=").append(timesheetDate);
			str.append(",");
			str.append("totalHours=").append(totalHours);
			str.append(",");
			str.append("remark=").append(remark);
			str.append(",");
			str.append("updateEmpOid=").append(updateEmpOid);
			str.append(",");
			str.append("createUserOid=").append(createUserOid);
			str.append(",");
			str.append("updateUserOid=").append(updateUserOid);
			str.append(",");
			str.append("createTime=").append(createTime);
			str.append(",");
			str.append("updateTime=").append(updateTime);
			str.append(",");
			str.append("depOid=").append(depOid);
			str.append(",");
			str.append("lvsLeavesInfo=").append(lvsLeavesInfo);
			str.append(",");
			str.append("otsOvertimesInfo=").append(otsOvertimesInfo);
			str.append(",");
			str.append("timesheetDateForRpt=").append(timesheetDateForRpt);
			str.append(",");
			str.append("alertType=").append(alertType);
			str.append(",");
			str.append("alertMsg=").append(alertMsg);
			str.append(",");
			str.append("queryDateRange=").append(queryDateRange);
			str.append(",");
			str.append("dailyWorkHours=").append(dailyWorkHours);
			str.append(",");
			str.append("discrepancyCheck=").append(discrepancyCheck);
			str.append(",");
			str.append("workDayType=").append(workDayType);
			str.append(",");
			str.append("leaveHoursOfDay=").append(leaveHoursOfDay);
			str.append(",");
			str.append("workHoursOfDay=").append(workHoursOfDay);
			str.append(",");
			str.append("totalHoursOfDay=").append(totalHoursOfDay);
			str.append(",");
			str.append("stdHoursOfDay=").append(stdHoursOfDay);
			str.append(",");
			str.append("maxHoursOfDay=").append(maxHoursOfDay);
			str.append("]");
		} catch (Exception ex) {
			logger.warn("dbgstr failed", ex);
		}
		return str.toString();
	}
}
