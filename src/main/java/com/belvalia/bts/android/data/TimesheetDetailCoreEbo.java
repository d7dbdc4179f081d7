/*
 * Abstract timesheet detail record on AmaEbo that holds one detail row as public fields, keyed by
 * detailOid and linked upward through timesheetOid and the parent TimesheetEbo. Beside the column
 * values it carries related project, employee and department objects, each paired with an AppId
 * string, plus a map of upload file info. Its only behavior is toString, which renders the sixteen
 * column values for logging.
 */
package com.belvalia.bts.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.UploadFileInfo;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class TimesheetDetailCoreEbo extends AmaEbo {
	private static final Logger logger = LoggerFactory.getLogger(TimesheetDetailCoreEbo.class);

	/**
	 * Starts null; it is not derived from detailOid, so set it separately when a key object is
	 * needed.
	 */
	public TimesheetDetailPk pk = null;
	public String tblName = "TimesheetDetail";
	public Integer detailOid = null;
	public Integer timesheetOid = null;
	public String timesheetOidEnc = null;
	public Integer prjOid = null;
	public String prjOidEnc = null;
	public Integer empOid = null;
	public String empOidEnc = null;
	public CalDate timesheetDate = null;
	public String content = null;
	public BigDecimal workHours = null;
	public Date createTime = null;
	public Date updateTime = null;
	public Integer depOid = null;
	public String depOidEnc = null;
	public String remark = null;
	public String lvsLeavesInfo = null;
	public String otsOvertimesInfo = null;
	public String timesheetDateForRpt = null;
	public BigDecimal dailyWorkHours = null;
	public DiscrepancyCheckEnum discrepancyCheck = null;
	/**
	 * The parent timesheet object and its AppId are set independently of timesheetOid; this class
	 * keeps none of the three in step.
	 */
	public TimesheetEbo timesheetEbo = null;
	public String timesheetAppId = null;
	public ProjectEbo projectEbo = null;
	public String projectAppId = null;
	public HrsEmployeeEbo employeeEbo = null;
	public String employeeAppId = null;
	public HrsDepartmentEbo departmentEbo = null;
	public String departmentAppId = null;
	/**
	 * Created per instance, so it starts empty rather than null.
	 */
	public Map<String,UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();


	@Override
	public String toString() {
		StringBuilder str = new StringBuilder();
		// Output skips pk, tblName, the Enc fields, related objects and the file map; an exception
		// from a value's toString is logged at warn as "dbgstr failed", and the partial text is
		// returned.
		try {
			str.append(this.getClass().getName()).append('@');
			str.append(Integer.toHexString(System.identityHashCode(this)));
			str.append("[");
			str.append("detailOid=").append(detailOid);
			str.append(",");
			str.append("timesheetOid=").append(timesheetOid);
			str.append(",");
			str.append("prjOid=").append(prjOid);
			str.append(",");
			str.append("empOid=").append(empOid);
			str.append(",");
			str.append("timesheetDate=").append(timesheetDate);
			str.append(",");
			str.append("content=").append(content);
			str.append(",");
			str.append("workHours=").append(workHours);
			str.append(",");
			str.append("createTime=").append(createTime);
			str.append(",");
			str.append("updateTime=").append(updateTime);
			str.append(",");
			str.append("depOid=").append(depOid);
			str.append(",");
			str.append("remark=").append(remark);
			str.append(",");
			str.append("lvsLeavesInfo=").append(lvsLeavesInfo);
			str.append(",");
			str.append("otsOvertimesInfo=").append(otsOvertimesInfo);
			str.append(",");
			str.append("timesheetDateForRpt=").append(timesheetDateForRpt);
			str.append(",");
			str.append("dailyWorkHours=").append(dailyWorkHours);
			str.append(",");
			str.append("discrepancyCheck=").append(discrepancyCheck);
			str.append("]");
		} catch (Exception ex) {
			logger.warn("dbgstr failed", ex);
		}
		return str.toString();
	}
}
