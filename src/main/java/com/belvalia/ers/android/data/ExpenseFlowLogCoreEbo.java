/*
 * Holds one flow log entry for an expense as public, mutable fields, each null by default apart
 * from the table name and the file map. Stored columns come first, then display strings, then
 * linked account, member and expense objects. toString prints the stored columns, createUserOid
 * and the display strings, but no links, no map, no pk and no encoded oid.
 */
package com.belvalia.ers.android.data;

import com.ralvovo.ama.data.AmaEbo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ExpenseFlowLogCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(ExpenseFlowLogCoreEbo.class);
    public ExpenseFlowLogCoreEbo() {
    }

    public ExpenseFlowLogPk pk = null;
    /**
     * Per-instance and public, so any caller can overwrite it; it starts as ExpenseFlowLog.
     */
    public String tblName = "ExpenseFlowLog";

    public Integer logOid = null;
    public String logOidEnc = null;
    public String expenseId = null;
    public Integer signEmpOid = null;
    public String signRemark = null;
    public com.belvalia.ers.android.data.ExpenseActionEnum action = null;
    public com.belvalia.ers.android.data.ExpenseStateFsm state = null;
    public java.util.Date logTime = null;

    /**
     * Text fields held next to the stored columns; nothing in this class fills them from
     * signEmpOid, state or logTime.
     */
    public String signEmpRole = null;
    public String signEmpName = null;
    public String stateL10n = null;
    public String logTimeStr = null;

    @Override
    public String toString() {
        StringBuilder sbdr = new StringBuilder();
        try {
            sbdr.append(getClass().getName());
            sbdr.append('@');
            sbdr.append(Integer.toHexString(System.identityHashCode(this)));

            sbdr.append("[");
            sbdr.append("logOid");
            sbdr.append("=");
            sbdr.append(this.logOid);
            sbdr.append(",");
            sbdr.append("expenseId");
            sbdr.append("=");
            sbdr.append(this.expenseId);
            sbdr.append(",");
            sbdr.append("signEmpOid");
            sbdr.append("=");
            sbdr.append(this.signEmpOid);
            sbdr.append(",");
            sbdr.append("signRemark");
            sbdr.append("=");
            sbdr.append(this.signRemark);
            sbdr.append(",");
            sbdr.append("action");
            sbdr.append("=");
            sbdr.append(this.action);
            sbdr.append(",");
            sbdr.append("state");
            sbdr.append("=");
            sbdr.append(this.state);
            sbdr.append(",");
            sbdr.append("logTime");
            sbdr.append("=");
            sbdr.append(this.logTime);
            sbdr.append(",");
            sbdr.append("createUserOid");
            sbdr.append("=");
            sbdr.append(this.createUserOid);
            sbdr.append(",");
            sbdr.append("signEmpRole");
            sbdr.append("=");
            sbdr.append(this.signEmpRole);
            sbdr.append(",");
            sbdr.append("signEmpName");
            sbdr.append("=");
            sbdr.append(this.signEmpName);
            sbdr.append(",");
            sbdr.append("stateL10n");
            sbdr.append("=");
            sbdr.append(this.stateL10n);
            sbdr.append(",");
            sbdr.append("logTimeStr");
            sbdr.append("=");
            sbdr.append(this.logTimeStr);
            sbdr.append("]");
        } catch (Exception e) {
            logger.warn("dbgstr failed", e);
        }

        return sbdr.toString();
    }

    //Associations
    public com.ralvovo.ama.data.Account createUserEbo;
    public com.ralvovo.ama.data.TenantMember createUserMemberEbo;
    public String createUserUid;
    public Integer createUserOid = null;
    /**
     * Starts as an empty HashMap, so it is non-null on a new instance; it maps string keys to
     * UploadFileInfo values.
     */
    public java.util.Map<String, com.ralvovo.ama.data.UploadFileInfo> fileInfoMap = new java.util.HashMap<String, com.ralvovo.ama.data.UploadFileInfo>();

    //Neighbor associations
    public com.belvalia.ers.android.data.ExpenseEbo expenseEbo = null;

    /**
     * Kept beside expenseEbo as a plain string; nothing here keeps the two in step.
     */
    public String expenseAppId = null;
}
