/*
 * Holds one OtReqFlowLog row as public fields: the log key, the otReqId it belongs to, the signer,
 * the OtReqStateFsm signAction with its remark, and the log time. Next to these it has slots for
 * linked objects: the creating Account and TenantMember, and the OvertimeReqEbo for otReqId. This
 * class never fills those slots itself, and toString prints only the column values.
 */
package com.belvalia.ots.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class OtReqFlowLogCoreEbo extends AmaEbo {
	private static final Logger logger = LoggerFactory.getLogger(OtReqFlowLogCoreEbo.class);
	/**
	 * Key object kept apart from logOid. Nothing here keeps the two in step, and toString leaves
	 * it out.
	 */
	public OtReqFlowLogPk pk = null;
	public java.lang.String tblName = "OtReqFlowLog";
	public java.lang.Integer logOid = null;
	public java.lang.String logOidEnc = null;
	public java.lang.String otReqId = null;
	public java.lang.String otReqIdEnc = null;
	public java.lang.String empName = null;
	public java.lang.String signEmp = null;
	public com.belvalia.ots.android.data.OtReqStateFsm signAction = null;
	public java.lang.String signRemark = null;
	public java.util.Date logTime = null;
	public java.lang.Integer createUserOid = null;
	/**
	 * Starts as an empty HashMap, not null, so callers can add entries at once; toString does not
	 * print it.
	 */
	public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

	public Account createUserEbo;
	public TenantMember createUserMemberEbo;
	public java.lang.String createUserUid;

	public OvertimeReqEbo otReqIdEbo = null;
	public java.lang.String otReqIdAppId = null;


	/**
	 * Builds the class name, '@', the identity hash in hex, then name=value pairs in brackets. A
	 * null field prints as "null", so a fresh object gives
	 * "...[logOid=null,otReqId=null,...,createUserOid=null]".
	 */
	public String toString() {
		StringBuilder str = new StringBuilder();
		try {
			str.append(getClass().getName());
			str.append('@');
			str.append(Integer.toHexString(System.identityHashCode(this)));
			str.append("[");
			str.append("logOid=");
			str.append(logOid);
			str.append(",");
			str.append("otReqId=");
			str.append(otReqId);
			str.append(",");
			str.append("empName=");
			str.append(empName);
			str.append(",");
			str.append("signEmp=");
			str.append(signEmp);
			str.append(",");
			str.append("signAction=");
			str.append(signAction);
			str.append(",");
			str.append("signRemark=");
			str.append(signRemark);
			str.append(",");
			str.append("logTime=");
			str.append(logTime);
			str.append(",");
			str.append("createUserOid=");
			str.append(createUserOid);
			str.append("]");
		} catch (Exception e) {
			logger.warn("dbgstr failed", e);
		}
		return str.toString();

	}
}
