/*
 * Carries one OvertimeFlowLog record: an entry against an overtime request naming the employee,
 * assignee and signer. It also holds the OtStateEnum action taken, a remark, the log time, the
 * creating account and an optional linked OvertimeReqEbo. All values start null apart from tblName
 * and fileInfoMap.
 */
package com.belvalia.lvs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class OvertimeFlowLogCoreEbo extends AmaEbo {

    private static final Logger logger = LoggerFactory.getLogger(OvertimeFlowLogCoreEbo.class);

	public OvertimeFlowLogPk pk = null;

    // Logical table name.
    public String tblName = "OvertimeFlowLog";

	public Integer logOid = null;
	public String logOidEnc = null;

	public String otReqId = null;
	public String otReqIdEnc = null;

	public String empName = null;

	public String assigneeId = null;

	public String signEmp = null;

	/**
	 * Typed as OtStateEnum, so it holds only Submitted, Approved, Rejected, Unused_0 or null.
	 */
	public OtStateEnum signAction = null;

	public String signRemark = null;

	public Date logTime = null;

	/**
	 * These are four views of the creating account, and toString shows only createAccountOid.
	 */
	public TenantMember createAccountMemberEbo = null;
	public String createAccountUid = null;
	public Account createAccountEbo = null;
	public Integer createAccountOid = null;

    // Uploaded file info.
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

	public OvertimeReqEbo otReqIdEbo = null;
	public String otReqIdAppId = null;

    // For debugging...
    public String toString() {
        // signAction prints as its constant name, such as Approved, because OtStateEnum overrides
        // toString only in the form that takes a Context. logTime prints as Date's own text. A
        // failure mid-build is logged and the partial string is returned.
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName()).append("@").append(Integer.toHexString(System.identityHashCode(this))).append("[");
            sb.append("logOid=").append(logOid).append(",");
            sb.append("otReqId=").append(otReqId).append(",");
            sb.append("empName=").append(empName).append(",");
            sb.append("assigneeId=").append(assigneeId).append(",");
            sb.append("signEmp=").append(signEmp).append(",");
            sb.append("signAction=").append(signAction).append(",");
            sb.append("signRemark=").append(signRemark).append(",");
            sb.append("logTime=").append(logTime).append(",");
            sb.append("createAccountOid=").append(createAccountOid);
            sb.append("]");
        }
        catch(Exception e) {
            logger.warn("dbgstr failed", e);
        }
        return sb.toString();
    }

}
