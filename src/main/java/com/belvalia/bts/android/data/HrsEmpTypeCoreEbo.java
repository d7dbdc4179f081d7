/*
 * Holds one row of table "EmpType": its oid, its type name, and its creation and update times. For
 * both the creating and the updating account it keeps an oid, a uid, an Account and a
 * TenantMember. It also carries attached upload file info and a list of employees. All fields are
 * public. Every reference starts null except fileInfoMap, which is an empty HashMap, and tblName.
 */
package com.belvalia.bts.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class HrsEmpTypeCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(HrsEmpTypeCoreEbo.class);

    public HrsEmpTypePk pk = null;

    public String tblName = "EmpType";


    public Integer empTypeOid = null;
    public String empTypeOidEnc = null;

    public String typeName = null;

    public Date createTime = null;

    public Date updateTime = null;

    public Integer createAccountOid = null;

    public TenantMember createAccountMemberEbo = null;

    public Account createAccountEbo = null;

    public String createAccountUid = null;

    public Integer updateAccountOid = null;

    public TenantMember updateAccountMemberEbo = null;

    public Account updateAccountEbo = null;

    public String updateAccountUid = null;

    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();
    
    
     public List<HrsEmployeeEbo> hrsEmployeeList;
    
    
    /**
     * Prints only the oid, the name, both timestamps and both account oids; the account objects,
     * uids, file map and employee list are omitted. An append failure is logged as a warning, and
     * the partial text is returned.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("empTypeOid=").append(empTypeOid).append(",");
            sb.append("typeName=").append(typeName).append(",");
            sb.append("createTime=").append(createTime).append(",");
            sb.append("updateTime=").append(updateTime).append(",");
            sb.append("createAccountOid=").append(createAccountOid).append(",");
            sb.append("updateAccountOid=").append(updateAccountOid);
            
            sb.append("]");
        } catch(Exception e) {
            logger.warn("dbgstr failed", e);
        }
        return sb.toString();
    }
}
