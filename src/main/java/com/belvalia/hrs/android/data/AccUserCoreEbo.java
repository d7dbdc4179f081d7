/*
 * Holds the fields of one AccUser record together with its attached files and related employee
 * lists. Its debug string shows only the account, login id and name.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * User
 */
public abstract class AccUserCoreEbo extends AmaEbo {

    private static final Logger logger = LoggerFactory.getLogger(AccUserCoreEbo.class);

    /**
     * User Oid
     */
    public AccUserPk pk = null;
    /**
     * tblName
     */
    public String tblName = "AccUser";
    /**
     * Account
     */
    public Integer accountOid = null;
    /**
     * Login Id
     */

    public String loginId = null;
    /**
     * Name
     */

    public String name = null;
    /**
     * Associated files, keyed by file name.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<>();
    
    /**
     * These two lists start as null, unlike fileInfoMap, which starts as an empty map.
     */
    public List<EmpImpReqDataEbo> empImpReqDataList;

    public List<EmployeeEbo> employeeList;

    @Override
    public String toString() {
        StringBuilder str = new StringBuilder();
        try {
            // Starts like Object.toString, with the class name and identity hash, so two users
            // with equal fields still print differently. pk, tblName, files and lists are left
            // out.
            str.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            str.append("accountOid").append("=").append(accountOid);
            str.append(",").append("loginId").append("=").append(loginId);
            str.append(",").append("name").append("=").append(name);
            str.append("]");
        } catch (Exception ex) {
            logger.warn("dbgstr failed", ex);
        }
        return str.toString();
    }

}
