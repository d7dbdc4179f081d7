/*
 * Holds one PrjEmpLog row as public fields. These cover the log id and time, the project and
 * employee ids and names, a PrjEmpOperationEnum operation, a remark, and the creating employee and
 * user. Beside the columns it keeps slots for related objects: EmployeeEbo, PrjEmpMapEbo and
 * ProjectEbo records with application ids, a second EmployeeEbo for the creating employee, and
 * Account and TenantMember objects for the creating user. toString prints a debug line of class
 * name, identity hash and column values.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.TenantMember;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class PrjEmpLogCoreEbo extends com.ralvovo.ama.data.AmaEbo {
    static final private Logger logger = LoggerFactory.getLogger(PrjEmpLogCoreEbo.class);

    public PrjEmpLogPk pk = null;

    public String                  tblName         = "PrjEmpLog";
    public Integer                 logOid          = null;
    public java.util.Date          logTime         = null;
    public Integer                 mapOid          = null;
    public Integer                 prjOid          = null;
    /**
     * The Enc strings are separate public fields beside the Integer ids. Setting one form does not
     * change the other, and both start null.
     */
    public String                  prjOidEnc       = null;
    public Integer                 empOid          = null;
    public String                  empOidEnc       = null;
    public String                  prjName         = null;
    public String                  empName         = null;
    public PrjEmpOperationEnum     operation       = null;
    public String                  remark          = null;
    public Integer                 createEmpOid    = null;
    public String                  createEmpOidEnc = null;
    public Integer                 createUserOid   = null;
    /**
     * These three creating-user fields have no initializer, so they are null until assigned.
     */
    public Account createUserEbo;
    public TenantMember              createUserMemberEbo;
    public String                  createUserUid;
    public Map<String,com.ralvovo.ama.data.UploadFileInfo> 
                                   fileInfoMap     = new HashMap<String,com.ralvovo.ama.data.UploadFileInfo>();

    public EmployeeEbo  employeeEbo = null;

    public String       employeeAppId = null; // application id

    public PrjEmpMapEbo  prjEmpMapEbo = null;

    public String       prjEmpMapAppId = null; // application id

    public ProjectEbo  projectEbo = null;

    public String       projectAppId = null; // application id

    /**
     * A second EmployeeEbo slot, apart from employeeEbo, named after createEmpOid.
     */
    public EmployeeEbo  createEmployeeEbo = null;

    public String       createEmployeeAppId = null; // application id

    public String toString(){
        StringBuilder rtnStr = new StringBuilder();

        // Exceptions raised while appending are logged as a warning instead of propagating, and
        // whatever text was built so far is returned.
        try {
        rtnStr.append(getClass().getName());
        rtnStr.append('@');
        rtnStr.append(Integer.toHexString(System.identityHashCode(this)));
        rtnStr.append("[");
        rtnStr.append("logOid="); rtnStr.append(logOid); rtnStr.append(",");
        rtnStr.append("logTime="); rtnStr.append(logTime); rtnStr.append(",");
        rtnStr.append("mapOid="); rtnStr.append(mapOid); rtnStr.append(",");
        rtnStr.append("prjOid="); rtnStr.append(prjOid); rtnStr.append(",");
        rtnStr.append("empOid="); rtnStr.append(empOid); rtnStr.append(",");
        rtnStr.append("prjName="); rtnStr.append(prjName); rtnStr.append(",");
        rtnStr.append("empName="); rtnStr.append(empName); rtnStr.append(",");
        rtnStr.append("operation="); rtnStr.append(operation); rtnStr.append(",");
        rtnStr.append("remark="); rtnStr.append(remark); rtnStr.append(",");
        rtnStr.append("createEmpOid="); rtnStr.append(createEmpOid); rtnStr.append(",");
        // The Enc ids, user objects, linked records and fileInfoMap are not printed.
        rtnStr.append("createUserOid="); rtnStr.append(createUserOid); rtnStr.append("]");
        } catch (Exception ex) {  
            logger.warn("dbgstr failed", ex);
        }

        return rtnStr.toString();
    }
}
