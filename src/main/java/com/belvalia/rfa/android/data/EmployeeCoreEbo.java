/*
 * Client-side employee entity. It holds the employee columns, related request lists, account data
 * and uploaded file info keyed by string. toString builds a debug line from the column fields
 * only, leaving out the related lists, account objects and file map.
 */
package com.belvalia.rfa.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class EmployeeCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(EmployeeCoreEbo.class);

    /**
     * Key object for this entity, null until assigned.
     */
    public EmployeePk pk = null;
    public String tblName = "Employee";

    /**
     * Two separate request lists relate this employee to RequestEbo records. Both stay null unless
     * assigned.
     */
    public List<RequestEbo> request4EmployeeList;
    public List<RequestEbo> request4EformApprEmployeeList;

    // customized extra 1...
    public String accountUid;
    /**
     * Account and tenant-membership objects go with accountUid. toString ignores them.
     */
    public Account accountEbo;
    public TenantMember accountMemberEbo;
    // end customized extra 1...


    public Integer	empOid	= null;

    /**
     * Each column field starts as null, which means no value is set.
     */
    public String	empId	= null;

    public String	name	= null;

    public Boolean	designatedApprover	= null;

    public Integer	depOid	= null;

    public Integer	accountOid	= null;

    /**
     * Starts empty rather than null, so callers can add to it at once.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    @Override
    public String toString() {
        // The output looks like ClassName@hex[empOid=...,empId=...,...]. A null field prints as
        // "null".
        StringBuilder _dbgstr = new StringBuilder();

        try {
            _dbgstr.append(getClass().getName());
            _dbgstr.append('@');
            // The identity hash tells instances apart even when their fields are equal.
            _dbgstr.append(Integer.toHexString(System.identityHashCode(this)));

            _dbgstr.append("[");
                _dbgstr.append("empOid=");
                _dbgstr.append(empOid);
                _dbgstr.append(",");
                _dbgstr.append("empId=");
                _dbgstr.append(empId);
                _dbgstr.append(",");
                _dbgstr.append("name=");
                _dbgstr.append(name);
                _dbgstr.append(",");
                _dbgstr.append("designatedApprover=");
                _dbgstr.append(designatedApprover);
                _dbgstr.append(",");
                _dbgstr.append("depOid=");
                _dbgstr.append(depOid);
                _dbgstr.append(",");
                _dbgstr.append("accountOid=");
                _dbgstr.append(accountOid);
            _dbgstr.append("]");

        } catch (Exception e) {
            // On failure, the text built so far is still returned after the warning.
            logger.warn("dbgstr failed", e);
        }

        return _dbgstr.toString();
    }
}
