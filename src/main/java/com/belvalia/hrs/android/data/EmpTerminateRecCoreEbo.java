/*
 * Holds one termination record for an employee: take-off and terminate dates, the execution
 * timestamp, a TerminateTypeEnum, a reason, the enroller and terminator ids and names, and create
 * and update audit data with optional resolved Account and TenantMember objects. It also carries
 * attached file info and the related EmployeeEbo, and toString gives a one-line debug form of the
 * scalar fields.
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

public abstract class EmpTerminateRecCoreEbo extends AmaEbo
{
	private static final Logger logger = LoggerFactory.getLogger(EmpTerminateRecCoreEbo.class);
	/**
	 * tblName defaults to EmpTerminateRec per instance and, being public and non-final, can be
	 * reassigned.
	 */
	public EmpTerminateRecPk pk = null;
	public String tblName = "EmpTerminateRec";
    public Integer recOid = null;
    /**
     * recOidEnc and empOidEnc are String companions to the Integer ids that this class neither
     * sets nor reads.
     */
    public String recOidEnc = null;
    public Integer empOid = null;
    public String empOidEnc = null;
    public CalDate takeOffDate = null;
    public Integer enrollerEmpOid = null;
    public CalDate terminateDate = null;
    public Date terminateExecDate = null;
    public TerminateTypeEnum terminateType = null;
    public String reason = null;
    /**
     * The terminating side is held as an account oid, an account uid and resolved Account and
     * TenantMember objects, plus a separate login id and employee oid.
     */
    public Integer terminateAccountOid = null;
    public String terminateAccountUid;
	public Account terminateAccountEbo;
	public TenantMember terminateAccountMemberEbo;
    public String terminateLoginId = null;
    public Integer terminateEmpOid = null;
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
    public String enrollerName = null;
    public String terminatorName = null;
	/**
	 * fileInfoMap is created empty, never null, so callers can add entries straight away.
	 */
	public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();
	public EmployeeEbo employeeEbo = null;
	public String employeeAppId = null;

	/**
	 * Prints the class name, @, the identity hash in hex, then the scalar fields in declaration
	 * order; terminateType goes through its own toString and any null field prints as null.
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
			sb.append("recOid=");
			sb.append(this.recOid);
			sb.append(",");
			sb.append("empOid=");
			sb.append(this.empOid);
			sb.append(",");
			sb.append("takeOffDate=");
			sb.append(this.takeOffDate);
			sb.append(",");
			sb.append("enrollerEmpOid=");
			sb.append(this.enrollerEmpOid);
			sb.append(",");
			sb.append("terminateDate=");
			sb.append(this.terminateDate);
			sb.append(",");
			sb.append("terminateExecDate=");
			sb.append(this.terminateExecDate);
			sb.append(",");
			sb.append("terminateType=");
			sb.append(this.terminateType);
			sb.append(",");
			sb.append("reason=");
			sb.append(this.reason);
			sb.append(",");
			sb.append("terminateAccountOid=");
			sb.append(this.terminateAccountOid);
			sb.append(",");
			sb.append("terminateLoginId=");
			sb.append(this.terminateLoginId);
			sb.append(",");
			sb.append("terminateEmpOid=");
			sb.append(this.terminateEmpOid);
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
			sb.append("enrollerName=");
			sb.append(this.enrollerName);
			sb.append(",");
			sb.append("terminatorName=");
			sb.append(this.terminatorName);
			sb.append("]");
		}
		catch (Exception ex)
		{
			// A failure is logged and the partial text is returned instead of letting an Exception
			// escape.
			logger.warn("dbgstr failed", ex);
		}
		return sb.toString();
	}
}
