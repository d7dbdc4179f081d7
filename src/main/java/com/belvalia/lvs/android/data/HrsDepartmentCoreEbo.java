/*
 * Mutable department record held in public fields: the key, its own and parent OIDs, name and
 * manager OID. It also carries lists of related entities, an upper-department entity and a display
 * id. The table name defaults to HrsDepartment, and fileInfoMap starts as an empty HashMap. Every
 * related list starts null, so readers must check before iterating. toString gives a one-line
 * debug view of the four scalar columns.
 */
package com.belvalia.lvs.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class HrsDepartmentCoreEbo extends AmaEbo {
    /**
     * Used only to report a failure while building the debug string.
     */
    private static final Logger logger = LoggerFactory.getLogger(HrsDepartmentCoreEbo.class);
    /**
     * PK 
     */
    public HrsDepartmentPk pk = null;
    /**
    	TableName
     */
    public String tblName = "HrsDepartment";
    /**
    	Department OID
     */
    public Integer depOid = null;
    /**
     * Companion string to depOid; no code here fills it from depOid or keeps the two in step.
     */
    public String depOidEnc = null;
    /**
    	Parent Department OID
     */
    public Integer parentDepOid = null;
    /**
     * Companion string to parentDepOid, likewise set independently.
     */
    public String parentDepOidEnc = null;
    /**
    	Name
     */
    public String name = null;
    /**
    	Manager OID
     */
    public Integer managerOid = null;

    //Uploaded File Information
    public java.util.Map<String, UploadFileInfo> fileInfoMap = new java.util.HashMap<String, UploadFileInfo>();

    /**
     * Related LeaveRequest entities
     */
    public java.util.List<LeaveRequestEbo> leaveRequestList;
    /**
     * Related EmpLveBlnChgLog entities
     */
    public java.util.List<EmpLveBlnChgLogEbo> empLveBlnChgLogList;
    /**
     * Related OvertimeReq entities
     */
    public java.util.List<OvertimeReqEbo> overtimeReqList;
    /**
     * Related LvsEmployee entities
     */
    public java.util.List<LvsEmployeeEbo> lvsEmployeeList;

    /**
     * Related HrsDepartment entities
     */
    public java.util.List<HrsDepartmentEbo> hrsDepartmentList;
    /**
     * Related EmpLeaveBalance entities
     */
    public java.util.List<EmpLeaveBalanceEbo> empLeaveBalanceList;


    /**
     * Upper department entity details
     */
    public HrsDepartmentEbo upperDepEbo;
    /**
     * Related EmpLveBalanceEmp entities
     */
    public java.util.List<EmpLveBalanceEmpEbo> empLveBalanceEmpList;

    /**
     * Related HrsEmployee entities
     */
    public java.util.List<HrsEmployeeEbo> hrsEmployeeList;

    /**
    	App display Upper Department ID
     */
    public String upperDepAppId;

    /**
     * Prints depOid, parentDepOid, name and managerOid only; pk, the companion strings and related
     * entities are left out, and null fields print as null.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Any exception while building is logged at warn level, and the text appended up to that
        // point is returned rather than the exception propagating.
        try {
            builder.append(getClass().getName());
            builder.append('@');
            builder.append(Integer.toHexString(System.identityHashCode(this)));
            builder.append("[");

            builder.append("depOid=");
            builder.append(depOid);
            builder.append(",");

            builder.append("parentDepOid=");
            builder.append(parentDepOid);
            builder.append(",");

            builder.append("name=");
            builder.append(name);
            builder.append(",");

            builder.append("managerOid=");
            builder.append(managerOid);

            builder.append("]");
        } catch (Exception ex) {
            logger.warn("dbgstr failed", ex);
        }
        return builder.toString();
    }

}
