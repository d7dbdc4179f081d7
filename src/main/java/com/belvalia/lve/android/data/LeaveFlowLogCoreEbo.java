/*
 * Holds one log entry for a leave request, such as who signed it, which action was taken, the
 * remark and the time, as public mutable fields with slots for linked objects. Fields start null
 * except fileInfoMap, which starts as an empty map. The class is abstract, so instances are
 * subclasses such as LeaveFlowLogEbo, and toString reports part of the entry under that subclass's
 * name.
 */
package com.belvalia.lve.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("unused")
public abstract class LeaveFlowLogCoreEbo extends AmaEbo {
	/**
	 * Used only when building the toString text throws.
	 */
	private static final Logger logger = LoggerFactory.getLogger(LeaveFlowLogCoreEbo.class);

    /**
     * Key object kept apart from logOid; nothing here keeps the two in step.
     */
    public LeaveFlowLogPk pk = null;
    //    primary key

    public String tblName = "LeaveFlowLog";

    public Integer logOid = null;
    //    Int

    public String logOidEnc = null;
    //    String

    public String leaveReqId = null;

    /**
     * The request reference is a String here, unlike the Integer ids in the employee record.
     */
    public String leaveReqIdEnc = null;
    //    String

    public String signEmp = null;

    /**
     * Action is stored as a LeaveReqSignActionEnum value, so toString prints the constant's own
     * text.
     */
    public LeaveReqSignActionEnum action = null;
    //    Enumeration

    public String signRemark = null;
    //    String

    public Date logTime = null;
    //    Datetime

    public Integer createUserOid = null;
    //    Int

    public String formattedLogTime = null;
    //    String

    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    /**
     * Linked objects have no initialiser and stay null until assigned; nothing here fills them
     * from createUserOid or leaveReqId.
     */
    public TenantMember createUserMemberEbo;
    public Account createUserEbo;
    public String createUserUid;
    /**
     * Request object for leaveReqId; it is not set from that field here, so the two can disagree.
     */
    public LeaveReqEbo leaveReqIdEbo = null;

    public String leaveReqIdAppId = null;
    //    String

    @Override
    public String toString() {
        // Lists logOid, leaveReqId, signEmp, action, signRemark, logTime, createUserOid and
        // formattedLogTime inside brackets after the class name and identity hash. logTime appears
        // in Date's default text, so it can differ from formattedLogTime. For logOid 3 the list
        // starts [logOid=3,.
        StringBuilder strBuilder = new StringBuilder();
        try {
            strBuilder.append(this.getClass().getName());
            strBuilder.append('@');
            strBuilder.append(Integer.toHexString(System.identityHashCode(this)));
            strBuilder.append("[");
            strBuilder.append("logOid=");
            strBuilder.append(this.logOid);
            strBuilder.append(",");
            strBuilder.append("leaveReqId=");
            strBuilder.append(this.leaveReqId);
            strBuilder.append(",");
            strBuilder.append("signEmp=");
            strBuilder.append(this.signEmp);
            strBuilder.append(",");
            strBuilder.append("action=");
            strBuilder.append(this.action);
            strBuilder.append(",");
            strBuilder.append("signRemark=");
            strBuilder.append(this.signRemark);
            strBuilder.append(",");
            strBuilder.append("logTime=");
            strBuilder.append(this.logTime);
            strBuilder.append(",");
            strBuilder.append("createUserOid=");
            strBuilder.append(this.createUserOid);
            strBuilder.append(",");
            strBuilder.append("formattedLogTime=");
            strBuilder.append(this.formattedLogTime);
            strBuilder.append("]");
        } catch (Exception e) {
            // On failure the text built so far is kept and returned, so the result can stop
            // mid-list.
            logger.warn("dbgstr failed", e);
        }

        return strBuilder.toString();
    }

}
