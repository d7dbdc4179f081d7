/*
 * Describes a department as a node in a tree: its own and parent oids, name, manager details, and
 * employee counts for the department alone and including its children. It also holds a list of
 * child departments, each itself a ChildDeptEbo. Several oids have a companion Enc string field.
 * The manager and parent can also be held as loaded EmployeeEbo and DepartmentEbo objects with app
 * ids. toString prints only the plain column fields and the child list.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ChildDeptCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(ChildDeptCoreEbo.class);

    public ChildDeptPk pk = null;

    public String tblName = "ChildDept";

    public Integer depOid = null;

    public String depOidEnc = null;

    /**
     * parent dep
     */
    public Integer parentDepOid = null;

    public String parentDepOidEnc = null;

    public String name = null;

    /**
     * manager
     */
    public Integer managerOid = null;

    public String managerOidEnc = null;

    /**
     * current dep employee number
     */
    public Integer empNum = null;

    /**
     * child dept employee number include child dept employee number
     */
    public Integer empNumIncChild = null;

    /**
     * manager name for ui
     */
    public String managerNameForUi = null;

    /**
     * manager uid
     */
    public String managerUid = null;

    /**
     * Holds the subtree: each child carries its own childDeptList, so walking it recursively
     * reaches every department below this one.
     */
    public List<ChildDeptEbo> childDeptList = null;


    /**
     * Starts as an empty map rather than null, so entries can be put without a null check.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    public EmployeeEbo managerEbo;
    public String managerAppId;
    public DepartmentEbo parentDepEbo;
    public String parentDepAppId;


    /**
     * Leaves out pk, tblName, the Enc fields, fileInfoMap and the linked objects. For standard
     * list types, appending childDeptList calls each child's toString, so a deep tree yields one
     * long nested string. A null list prints as null, and a failure is logged as a warning with
     * the partial text returned.
     */
    @Override public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(this.getClass().getName())
            .append('@')
            .append(Integer.toHexString(System.identityHashCode(this)))
                .append("[")
                    .append("depOid").append("=").append(depOid)
                    .append(",").append("parentDepOid").append("=").append(parentDepOid)
                    .append(",").append("name").append("=").append(name)
                    .append(",").append("managerOid").append("=").append(managerOid)
                    .append(",").append("empNum").append("=").append(empNum)
                    .append(",").append("empNumIncChild").append("=").append(empNumIncChild)
                    .append(",").append("managerNameForUi").append("=").append(managerNameForUi)
                    .append(",").append("managerUid").append("=").append(managerUid)
                    .append(",").append("childDeptList").append("=").append(childDeptList)
                    .append("]");
        } catch (Exception e) {
            logger.warn("dbgstr failed", e);
        }
        return sb.toString();
    }
}
