/*
 * Holds one Issue row in public fields: key, owning employee oid, subject, content, IssueStateFsm
 * state, audit times and account oids. It also holds the linked EmployeeEbo and the resolved
 * creating and updating accounts. toString prints the columns but not the Enc fields, pk or the
 * linked objects.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class IssueCoreEbo extends AmaEbo {

    public IssuePk pk = null;
    public String tblName = "Issue";
    public Integer issueOid = null;
    public String issueOidEnc = null;
    public Integer empOid = null;
    public String empOidEnc = null;
    public String subject = null;
    public String content = null;
    /**
     * IssueStateFsm defines no toString(), so toString below prints the constant name, such as
     * Pending.
     */
    public IssueStateFsm issueState = null;
    public java.util.Date createTime = null;
    public java.util.Date updateTime = null;
    public Integer createAccountOid = null;
    public Integer updateAccountOid = null;

    // createAccount
    public String createAccountUid;
    public Account createAccountEbo;
    public TenantMember createAccountMemberEbo;

    // updateAccount
    public String updateAccountUid;
    public Account updateAccountEbo;
    public TenantMember updateAccountMemberEbo;


    /**
     * Linked employee object, set apart from empOid; toString leaves it out.
     */
    public EmployeeEbo employeeEbo = null;
    public String employeeAppId = null;

    /**
     * Starts empty, so entries can be put without a null check.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();


    private static final Logger logger = LoggerFactory.getLogger(IssueCoreEbo.class);

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        try {
        // The identity hash in the prefix tells apart objects whose fields match.
        sb.append(getClass().getName()).append('@')
            .append(Integer.toHexString(System.identityHashCode(this)))
            .append("[");
            sb.append("issueOid=").append(issueOid).append(",");
            sb.append("empOid=").append(empOid).append(",");
            sb.append("subject=").append(subject).append(",");
            // Subject and content print in full, so long text gives long log lines.
            sb.append("content=").append(content).append(",");
            sb.append("issueState=").append(issueState).append(",");
            sb.append("createTime=").append(createTime).append(",");
            sb.append("updateTime=").append(updateTime).append(",");
            sb.append("createAccountOid=").append(createAccountOid).append(",");
            sb.append("updateAccountOid=").append(updateAccountOid).append("]");
        } catch (Exception e) {
            // Any Exception while building is logged, and the partial text is returned.
            logger.warn("dbgstr failed", e);
        }
        return sb.toString();
    }
}
