/*
 * Carries one approval log entry for a leave request: ids with their encoded twins, applicant and
 * approver names, approval levels, the sign action and remark, the log time and the creating
 * account. Linked objects for the leave request and the account sit beside the plain ids. toString
 * renders the plain fields as a one-line debug string.
 */
package com.belvalia.lvs.android.data;

public abstract class LeaveFlowLogCoreEbo extends com.ralvovo.ama.data.AmaEbo {

	/**
	 * Used only by toString here, to report a failure while building the debug string.
	 */
	static final private org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(LeaveFlowLogCoreEbo.class);

	/**
	 * Pk field
	 */
	public LeaveFlowLogPk pk = null;

	public String tblName = "LeaveFlowLog";

	/**
	 * Log oid
	 */
	public Integer logOid = null;

	/**
	 * Log oid
	 */
	public String logOidEnc = null;

	/**
	 * 請假單
	 */
	public String leaveReqId = null;

	/**
	 * 請假單
	 */
	public String leaveReqIdEnc = null;

	/**
	 * Application Employee
	 */
	public String empName = null;

	/**
	 * Approve Level
	 */
	public Integer totalLevel = null;

	/**
	 * Approve Level
	 */
	public Integer currentLevel = null;

	/**
	 * Approve Employee
	 */
	public String assigneeId = null;

	/**
	 * Approve Employee
	 */
	public String signEmp = null;

	/**
	 * Approve Status
	 */
	public LeaveStateEnum signAction = null;

	/**
	 * Log comment
	 */
	public String signRemark = null;

	/**
	 * Log time
	 */
	public java.util.Date logTime = null;

	/**
	 * Account oid
	 */
	public Integer createAccountOid = null;

	public String createAccountUid;

	/**
	 * fileInfoMap field in e-forms
	 */
	public java.util.Map<String, com.ralvovo.ama.data.UploadFileInfo> fileInfoMap = new java.util.HashMap<String, com.ralvovo.ama.data.UploadFileInfo>();


	/**
	 * Remote fields
	 */
	public com.belvalia.lvs.android.data.LeaveRequestEbo leaveReqIdEbo = null;

	public String leaveReqIdAppId;

	/**
	 * entity/remote managed
	 */
	public com.ralvovo.ama.data.Account createAccountEbo;
	public com.ralvovo.ama.data.TenantMember createAccountMemberEbo;

	/*
	 * Return debug string for this class
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder();
		try {
			// The output is the runtime class name, '@', the identity hash in hex, then a
			// bracketed list such as [logOid=7,...,createAccountOid=3]. pk, tblName, the Enc
			// fields, fileInfoMap and the linked objects are left out, and null fields print as
			// null.
			sb.append(getClass().getName()).append('@')
				.append(Integer.toHexString(System.identityHashCode(this)))
			.append("[")
			.append("logOid=").append(logOid).append(",")
			.append("leaveReqId=").append(leaveReqId).append(",")
			.append("empName=").append(empName).append(",")
			.append("totalLevel=").append(totalLevel).append(",")
			.append("currentLevel=").append(currentLevel).append(",")
			.append("assigneeId=").append(assigneeId).append(",")
			.append("signEmp=").append(signEmp).append(",")
			.append("signAction=").append(signAction).append(",")
			.append("signRemark=").append(signRemark).append(",")
			.append("logTime=").append(logTime).append(",")
			.append("createAccountOid=").append(createAccountOid)
			.append("]");
		} catch (Exception e) {
			// A failing append is logged and not rethrown, so the caller gets whatever was built
			// before the failure.
			logger.warn("dbgstr failed", e);
		}

		return sb.toString();
	}


}
