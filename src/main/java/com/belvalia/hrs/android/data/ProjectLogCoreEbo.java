/*
 * Holds one project log row, as public fields read and written directly. Column fields record when
 * an operation of type PrjOperationEnum was applied to a project, the remark, and which employee
 * and user created the entry. Relationship fields link the related employee and project records.
 * toString prints the columns for logging.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ProjectLogCoreEbo extends AmaEbo {
	private static final Logger logger = LoggerFactory.getLogger(ProjectLogCoreEbo.class);

	// primary keys
	public ProjectLogPk pk = null;

	public String tblName = "ProjectLog";

	public Integer logOid = null;

	public Date logTime = null;

	public Integer prjOid = null;

	public String prjOidEnc = null;

	/**
	 * The project name is stored on the log row itself as well as reachable through projectEbo.
	 */
	public String prjName = null;

	/**
	 * Kind of change logged; getEnum(int) maps codes 1 to 5 onto it.
	 */
	public PrjOperationEnum operation = null;

	public String remark = null;

	public Integer createEmpOid = null;

	public String createEmpOidEnc = null;

	public Integer createUserOid = null;

	/**
	 * Starts empty, never null.
	 */
	public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

	public TenantMember createUserMemberEbo;

	public Account createUserEbo;

	public String createUserUid;

	// Relationships

	public EmployeeEbo employeeEbo;

	public String employeeAppId = null;

	public ProjectEbo projectEbo;

	public String projectAppId = null;

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();

		try
		{
			// Relationship objects, pk, file info and the Enc strings are left out, so printing
			// does not follow links to other records.
			sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");

			sb.append("logOid=").append(this.logOid).append(",");

			sb.append("logTime=").append(this.logTime).append(",");

			sb.append("prjOid=").append(this.prjOid).append(",");

			sb.append("prjName=").append(this.prjName).append(",");

			sb.append("operation=").append(this.operation).append(",");

			sb.append("remark=").append(this.remark).append(",");

			sb.append("createEmpOid=").append(this.createEmpOid).append(",");

			sb.append("createUserOid=").append(this.createUserOid);

			sb.append("]");
		}
		catch (Exception ex)
		{
			// Logs a warning and still returns whatever text was built.
			logger.warn("dbgstr failed", ex);
		}

		return sb.toString();
	}
}
