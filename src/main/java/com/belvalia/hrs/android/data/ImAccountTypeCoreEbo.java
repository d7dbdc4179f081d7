/*
 * Holds one ImAccountType row in public fields: key, name, employee count, audit times and account
 * oids. It also carries lists of linked EmpImAccount and EmpImpReqIm rows and the resolved
 * creating and updating accounts. toString prints the columns but not pk, typeOidEnc or the linked
 * objects.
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

public abstract class ImAccountTypeCoreEbo extends AmaEbo {

    public ImAccountTypePk pk = null;
    /**
     * An instance field rather than a constant, so each object carries its own table name.
     */
    public String tblName = "ImAccountType";
    public Integer typeOid = null;
    public String typeOidEnc = null;
    public String typeName = null;
    public Integer empNum = null;
    public java.util.Date createTime = null;
    public java.util.Date updateTime = null;
    public Integer createAccountOid = null;
    public Integer updateAccountOid = null;

    // createAccount
    public String createAccountUid;
    /**
     * Filled apart from createAccountOid; toString prints only the oid.
     */
    public Account createAccountEbo;
    public TenantMember createAccountMemberEbo;

    // updateAccount
    public String updateAccountUid;
    public Account updateAccountEbo;
    public TenantMember updateAccountMemberEbo;

    // empImAccount
    public java.util.List<EmpImAccountEbo> empImAccountList;

    // empImpReqIm
    public java.util.List<EmpImpReqImEbo> empImpReqImList;

    
    /**
     * Starts empty, while the relation lists above stay null until assigned.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();


    private static final Logger logger = LoggerFactory.getLogger(ImAccountTypeCoreEbo.class);

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        try {
        // Class name plus identity hash, so two objects with equal fields still print apart.
        sb.append(getClass().getName()).append('@')
            .append(Integer.toHexString(System.identityHashCode(this)))
            .append("[");
            sb.append("typeOid=").append(typeOid).append(",");
            sb.append("typeName=").append(typeName).append(",");
            sb.append("empNum=").append(empNum).append(",");
            sb.append("createTime=").append(createTime).append(",");
            sb.append("updateTime=").append(updateTime).append(",");
            sb.append("createAccountOid=").append(createAccountOid).append(",");
            sb.append("updateAccountOid=").append(updateAccountOid).append("]");
        } catch (Exception e) {
            // A failure while building is logged at warn level, and the partial text is returned
            // instead.
            logger.warn("dbgstr failed", e);
        }
        return sb.toString();
    }
}
