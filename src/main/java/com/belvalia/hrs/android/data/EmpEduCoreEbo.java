/*
 * Holds one employee education entry as public fields. These cover its own key and the employee
 * key with their Enc string forms, school and major names with alias and list forms, dates,
 * degree, country, location, status and remarks. It also keeps fileInfoMap of upload file details
 * and the linked employee object with its app id. Only toString has code, printing the scalar
 * columns.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class EmpEduCoreEbo extends AmaEbo {
	/**
	 * Used only to warn when building the debug string fails.
	 */
	private static final Logger logger = LoggerFactory.getLogger(EmpEduCoreEbo.class);

	// -------------------- Field ------------------------
	public EmpEduPk pk = null;
	/**
	 * Defaults to this entity's table name.
	 */
	public String tblName = "EmpEdu";
	public Integer eduOid = null;
	public String eduOidEnc = null;
	public Integer empOid = null;
	public String empOidEnc = null;
	public String schoolName = null;
	public String schoolNameAlias = null;
	public String major = null;
	public String majorAlias = null;
	public CalDate startDate = null;
	public CalDate endDate = null;
	public EduDegreeEnum degree = null;
	public String description = null;
	public CountryEnum country = null;
	public String location = null;
	public EducationStatusEnum status = null;
	public String remark = null;
	public String schoolNameForList = null;
	public String majorForList = null;
	/**
	 * Starts empty for each instance rather than null.
	 */
	public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();
	/**
	 * Linked employee object and its app id, both left out of toString.
	 */
	public EmployeeEbo employeeEbo = null;
	public String employeeAppId = null;

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		try {
			sb.append(this.getClass().getName());
			sb.append('@').append(Integer.toHexString(System.identityHashCode(this)));
			sb.append("[");
				sb.append("eduOid=").append(this.eduOid).append(",");
				sb.append("empOid=").append(this.empOid).append(",");
				sb.append("schoolName=").append(this.schoolName).append(",");
				sb.append("schoolNameAlias=").append(this.schoolNameAlias).append(",");
				sb.append("major=").append(this.major).append(",");
				sb.append("majorAlias=").append(this.majorAlias).append(",");
				sb.append("startDate=").append(this.startDate).append(",");
				sb.append("endDate=").append(this.endDate).append(",");
				sb.append("degree=").append(this.degree).append(",");
				sb.append("description=").append(this.description).append(",");
				sb.append("country=").append(this.country).append(",");
				sb.append("location=").append(this.location).append(",");
				sb.append("status=").append(this.status).append(",");
				sb.append("remark=").append(this.remark).append(",");
				sb.append("schoolNameForList=").append(this.schoolNameForList).append(",");
				sb.append("majorForList=").append(this.majorForList);
			sb.append("]");
		} catch (Exception e) {
			logger.warn("dbgstr failed", e);
		}
		return sb.toString();
	}
};
