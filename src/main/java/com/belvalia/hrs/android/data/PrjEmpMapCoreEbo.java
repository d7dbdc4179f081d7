/*
 * Holds one PrjEmpMap row, pairing a project id with an employee id, as public fields along with
 * creation and update user ids and timestamps. Beside the columns it keeps slots for the related
 * EmployeeEbo and ProjectEbo with their application ids. It also has Account and TenantMember
 * objects for the creating and updating users and a list of PrjEmpLogEbo entries. toString prints
 * a debug line of class name, identity hash and column values.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.TenantMember;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class PrjEmpMapCoreEbo extends com.ralvovo.ama.data.AmaEbo {
    static final private Logger logger = LoggerFactory.getLogger(PrjEmpMapCoreEbo.class);

    public PrjEmpMapPk pk = null;

    public String                  tblName       = "PrjEmpMap";
    public Integer                 mapOid        = null;
    public Integer                 prjOid        = null;
    public String                  prjOidEnc     = null;
    public Integer                 empOid        = null;
    public String                  empOidEnc     = null;
    public Integer                 updateEmpOid  = null;
    public Integer                 createUserOid = null;
    public Integer                 updateUserOid = null;
    public java.util.Date          createTime    = null;
    public java.util.Date          updateTime    = null;
    /**
     * Each user set pairs an Account, a TenantMember and a uid string. None has an initializer, so
     * all are null until assigned.
     */
    public Account updateUserEbo;
    public TenantMember              updateUserMemberEbo;
    public String                  updateUserUid;
    public Account createUserEbo;
    public TenantMember              createUserMemberEbo;
    public String                  createUserUid;
    /**
     * Created empty for each instance, so entries can be put directly.
     */
    public Map<String,com.ralvovo.ama.data.UploadFileInfo> 
                                   fileInfoMap   = new HashMap<String,com.ralvovo.ama.data.UploadFileInfo>();

    public EmployeeEbo  employeeEbo = null;

    public String       employeeAppId = null; // application id

    /**
     * Unlike fileInfoMap, this list starts null and must be checked before iterating.
     */
    public java.util.List<PrjEmpLogEbo> prjEmpLogList = null;

    public ProjectEbo  projectEbo = null;

    public String       projectAppId = null; // application id

    public String toString(){
        StringBuilder rtnStr = new StringBuilder();

        // Any exception during appending is logged as a warning, and the partial text is returned.
        try {
        rtnStr.append(getClass().getName());
        rtnStr.append('@');
        rtnStr.append(Integer.toHexString(System.identityHashCode(this)));
        rtnStr.append("[");
        rtnStr.append("mapOid="); rtnStr.append(mapOid); rtnStr.append(",");
        rtnStr.append("prjOid="); rtnStr.append(prjOid); rtnStr.append(",");
        rtnStr.append("empOid="); rtnStr.append(empOid); rtnStr.append(",");
        rtnStr.append("updateEmpOid="); rtnStr.append(updateEmpOid); rtnStr.append(",");
        rtnStr.append("createUserOid="); rtnStr.append(createUserOid); rtnStr.append(",");
        rtnStr.append("updateUserOid="); rtnStr.append(updateUserOid); rtnStr.append(",");
        rtnStr.append("createTime="); rtnStr.append(createTime); rtnStr.append(",");
        // The Enc ids, user objects, linked records and log list are not printed.
        rtnStr.append("updateTime="); rtnStr.append(updateTime); rtnStr.append("]");
        } catch (Exception ex) {  
            logger.warn("dbgstr failed", ex);
        }

        return rtnStr.toString();
    }
}
