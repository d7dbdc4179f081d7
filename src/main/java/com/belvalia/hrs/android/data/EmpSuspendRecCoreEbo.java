/*
 * Holds one suspension record for an employee: suspend, resume and scheduled-resume dates, a
 * reason, execution timestamps, audit account ids with optional resolved Account and TenantMember
 * objects, attached file info and the related EmployeeEbo. toString renders a one-line debug form
 * of the scalar fields.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class EmpSuspendRecCoreEbo extends AmaEbo
{
	private static final Logger logger = LoggerFactory.getLogger(EmpSuspendRecCoreEbo.class);
	/**
	 * tblName is an ordinary public instance field initialised to EmpSuspendRec, so each object
	 * carries its own copy that callers may change.
	 */
	public EmpSuspendRecPk pk = null;
	public String tblName = "EmpSuspendRec";
    public Integer dataOid = null;
    /**
     * dataOidEnc and empOidEnc are String companions to the Integer ids; nothing in this class
     * sets or reads them.
     */
    public String dataOidEnc = null;
    public Integer empOid = null;
    public String empOidEnc = null;
    public CalDate suspendDate = null;
    public CalDate resumeDate = null;
    public CalDate schResumeDate = null;
    public String reason = null;
    public Date suspendExecDate = null;
    public Date resumeExecDate = null;
    public Integer updateEmpOid = null;
    public Integer createAccountOid = null;
    public String createAccountUid;
	public Account createAccountEbo;
	public TenantMember createAccountMemberEbo;
    public Integer updateAccountOid = null;
    public String updateAccountUid;
	public Account updateAccountEbo;
	public TenantMember updateAccountMemberEbo;
    public Date createTime = null;
    public Date updateTime = null;
    public String updatorName = null;
	/**
	 * fileInfoMap starts as an empty HashMap rather than null, so entries can be put without a
	 * null check.
	 */
	public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();
	public EmployeeEbo employeeEbo = null;
	public String employeeAppId = null;

	/**
	 * Uses System.identityHashCode, so the hex part never calls an overridden hashCode; the Enc,
	 * Uid, Account, TenantMember, file map and employee fields are left out of the output.
	 */
	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		try
		{
			sb.append(this.getClass().getName());
			sb.append('@');
			sb.append(Integer.toHexString(System.identityHashCode(this)));
			sb.append("[");
			sb.append("dataOid=");
			sb.append(this.dataOid);
			sb.append(",");
			sb.append("empOid=");
			sb.append(this.empOid);
			sb.append(",");
			sb.append("suspendDate=");
			sb.append(this.suspendDate);
			sb.append(",");
			sb.append("resumeDate=");
			sb.append(this.resumeDate);
			sb.append(",");
			sb.append("schResumeDate=");
			sb.append(this.schResumeDate);
			sb.append(",");
			sb.append("reason=");
			sb.append(this.reason);
			sb.append(",");
			sb.append("suspendExecDate=");
			sb.append(this.suspendExecDate);
			sb.append(",");
			sb.append("resumeExecDate=");
			sb.append(this.resumeExecDate);
			sb.append(",");
			sb.append("updateEmpOid=");
			sb.append(this.updateEmpOid);
			sb.append(",");
			sb.append("createAccountOid=");
			sb.append(this.createAccountOid);
			sb.append(",");
			sb.append("updateAccountOid=");
			sb.append(this.updateAccountOid);
			sb.append(",");
			sb.append("createTime=");
			sb.append(this.createTime);
			sb.append(",");
			sb.append("updateTime=");
			sb.append(this.updateTime);
			sb.append(",");
			sb.append("updatorName=");
			sb.append(this.updatorName);
			sb.append("]");
		}
		catch (Exception ex)
		{
			// On any exception the warning is logged and the partly built text is still returned,
			// so an Exception from appending does not escape toString.
			logger.warn("dbgstr failed", ex);
		}
		return sb.toString();
	}
}
