/*
 * Holds one EmpStateData row as public fields that start null: employee, department, branch and
 * type keys with encrypted string twins, suspension and termination record keys, the state, dates
 * and execution times, creation and update times, and report range selections by month, season,
 * year and date range. Linked employee, department, branch and type objects sit next to their app
 * ids. toString renders the plain columns as a debug string.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Abstract, so instances come from subclasses; callers read and write the public fields directly,
 * with no accessors in between.
 */
public abstract class EmpStateDataCoreEbo extends AmaEbo {
	private static final Logger logger = LoggerFactory.getLogger(EmpStateDataCoreEbo.class);

	/**
	 * Primary key object; toString leaves it out.
	 */
	public EmpStateDataPk pk = null; 

	public String tblName = "EmpStateData";

	/** 
	 * 员工
	 */
	public Integer empOid = null;

	/** 
	 * 员工(Encrypted)
	 */
	public String empOidEnc = null;

	/** 
	 * 停职主键
	 */
	public Long suspendDataOid = null;

	/** 
	 * 停职主键(Encrypted)
	 */
	public String suspendDataOidEnc = null;

	/** 
	 * 离职主键
	 */
	public Long terminateDataOid = null;

	/** 
	 * 离职主键(Encrypted)
	 */
	public String terminateDataOidEnc = null;

	/** 
	 * 部门主键
	 */
	public Integer depOid = null;

	/** 
	 * 部门主键(Encrypted)
	 */
	public String depOidEnc = null;

	/** 
	 * 公司
	 */
	public Integer branchOid = null;

	/** 
	 * 公司(Encrypted)
	 */
	public String branchOidEnc = null;

	/** 
	 * 员工类型
	 */
	public Integer empTypeOid = null;

	/** 
	 * 员工类型(Encrypted)
	 */
	public String empTypeOidEnc = null;

	/** 
	 * 员工状态
	 */
	public EmpStateFsm state = null;

	/** 
	 * 离职日
	 */
	public CalDate terminateDate = null;

	/** 
	 * 离职类型
	 */
	public TerminateTypeEnum terminateType = null;

	/** 
	 * 生效时间
	 */
	public Date activeTime = null;

	/**
	 * Has no doc comment of its own; it is a CalDate like terminateDate and is printed right after
	 * activeTime.
	 */
	public CalDate takeOffDate = null;

	/** 
	 * 报道日期
	 */
	public Date newEmpDate = null;

	/** 
	 * 离职执行动作日期
	 */
	public Date terminateExecDate = null;

	/** 
	 * 停职
	 */
	public CalDate suspendDate = null;

	/** 
	 * 复职
	 */
	public CalDate resumeDate = null;

	/** 
	 * 预计复职
	 */
	public CalDate schResumeDate = null;

	/** 
	 * 停职执行时间
	 */
	public Date suspendExecDate = null;

	/** 
	 * 复职执行时间
	 */
	public Date resumeExecDate = null;

	/** 
	 * 建立时间
	 */
	public Date empCreateTime = null;

	/** 
	 * 更新时间
	 */
	public Date empUpdateTime = null;

	/** 
	 * 日期区间
	 */
	public DateRangeEnum dateRangeType = null;

	/** 
	 * 月份选择从
	 */
	public String monthFrom = null;

	/** 
	 * 月份选择到
	 */
	public String monthTo = null;

	/** 
	 * 季节年份选择从
	 */
	public Integer seasonYearFrom = null;

	/** 
	 * 季节选择从
	 */
	public Integer seasonFrom = null;

	/** 
	 * 季节年份选择到
	 */
	public Integer seasonYearTo = null;

	/** 
	 * 季节选择到
	 */
	public Integer seasonTo = null;

	/** 
	 * 年份选择从
	 */
	public Integer yearFrom = null;

	/** 
	 * 日期区间从
	 */
	public String dateRangeFrom = null;

	/** 
	 * 日期区间到
	 */
	public String dateRangeTo = null;

	/**
	 * CalDate that toString prints between dateRangeTo and attrRptType; like the other report
	 * selections it starts null.
	 */
	public CalDate rptEmpDate = null;

	/** 
	 * 人员变动报表
	 */
	public AttritionRptTypeEnum attrRptType = null;

	/** 
	 * Date Range Type for attrition
	 */
	public AttritionRangeTypeEnum attrDateRangeType = null;

	/** 
	 * 月份选择
	 */
	public CalDate yearMon = null;

	/** 
	 * 是否包含下属
	 */
	public Boolean isContainSub = null;

	/**
	 * The only field created non-null, as an empty HashMap per instance, so entries can be added
	 * without a null check.
	 */
	public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

	/** 
	 * 员工类型
	 */
	public EmpTypeEbo employeeTypeEbo = null;

	/** 
	 * 员工类型
	 */
	public String employeeTypeAppId = null;

	/** 
	 * 公司
	 */
	public BranchOfficeEbo branchOfficeEbo = null;

	/** 
	 * 公司
	 */
	public String branchOfficeAppId = null;

	/** 
	 * 员工
	 */
	public EmployeeEbo employeeEbo = null;

	/** 
	 * 员工
	 */
	public String employeeAppId = null;

	/** 
	 * 部门
	 */
	public DepartmentEbo departmentEbo = null;

	/** 
	 * 部门
	 */
	public String departmentAppId = null;

	public EmpStateDataCoreEbo() {
	}

	/**
	 * Prints the scalar columns from empOid to isContainSub; pk, tblName, the encrypted ids, the
	 * linked objects, their app ids and fileInfoMap are left out.
	 */
	@Override
	public String toString() {
		final StringBuilder buf = new StringBuilder();
		try {
			// Starts with the class name, '@' and the identity hash in hex, so two objects with
			// equal fields still print differently.
			buf.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
			// Columns follow as name=value separated by commas; null values print as the word
			// null.
			buf.append("empOid").append('=').append(empOid).append(",");
			// suspendDataOid and terminateDataOid are Long while the other keys are Integer, so
			// they print the same but a Long never equals an Integer of the same number.
			buf.append("suspendDataOid").append('=').append(suspendDataOid).append(",");
			buf.append("terminateDataOid").append('=').append(terminateDataOid).append(",");
			buf.append("depOid").append('=').append(depOid).append(",");
			buf.append("branchOid").append('=').append(branchOid).append(",");
			buf.append("empTypeOid").append('=').append(empTypeOid).append(",");
			buf.append("state").append('=').append(state).append(",");
			buf.append("terminateDate").append('=').append(terminateDate).append(",");
			buf.append("terminateType").append('=').append(terminateType).append(",");
			// activeTime and the other java.util.Date fields print in Date's default toString
			// format, which depends on the default time zone.
			buf.append("activeTime").append('=').append(activeTime).append(",");
			buf.append("takeOffDate").append('=').append(takeOffDate).append(",");
			buf.append("newEmpDate").append('=').append(newEmpDate).append(",");
			buf.append("terminateExecDate").append('=').append(terminateExecDate).append(",");
			buf.append("suspendDate").append('=').append(suspendDate).append(",");
			buf.append("resumeDate").append('=').append(resumeDate).append(",");
			buf.append("schResumeDate").append('=').append(schResumeDate).append(",");
			buf.append("suspendExecDate").append('=').append(suspendExecDate).append(",");
			buf.append("resumeExecDate").append('=').append(resumeExecDate).append(",");
			buf.append("empCreateTime").append('=').append(empCreateTime).append(",");
			buf.append("empUpdateTime").append('=').append(empUpdateTime).append(",");
			// The report selections follow: a range type, month bounds as strings, season year and
			// season bounds as integers, a starting year, and date range bounds as strings.
			buf.append("dateRangeType").append('=').append(dateRangeType).append(",");
			buf.append("monthFrom").append('=').append(monthFrom).append(",");
			buf.append("monthTo").append('=').append(monthTo).append(",");
			buf.append("seasonYearFrom").append('=').append(seasonYearFrom).append(",");
			buf.append("seasonFrom").append('=').append(seasonFrom).append(",");
			buf.append("seasonYearTo").append('=').append(seasonYearTo).append(",");
			buf.append("seasonTo").append('=').append(seasonTo).append(",");
			buf.append("yearFrom").append('=').append(yearFrom).append(",");
			buf.append("dateRangeFrom").append('=').append(dateRangeFrom).append(",");
			buf.append("dateRangeTo").append('=').append(dateRangeTo).append(",");
			buf.append("rptEmpDate").append('=').append(rptEmpDate).append(",");
			buf.append("attrRptType").append('=').append(attrRptType).append(",");
			buf.append("attrDateRangeType").append('=').append(attrDateRangeType).append(",");
			buf.append("yearMon").append('=').append(yearMon).append(",");
			// Last column closes without a comma before the bracket.
			buf.append("isContainSub").append('=').append(isContainSub);
			buf.append("]");
		} 
		catch (Exception e) {
			// A failure is logged at warn level and the text built so far is returned instead of
			// an exception.
			logger.warn("dbgstr failed", e);
		}
		return buf.toString();
	}
}
