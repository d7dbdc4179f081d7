/*
 * Holds one department row of table "Department": its oid, parent department oid, name and manager
 * oid, along with the depOidEnc and parentDepOidEnc strings. It also carries attached upload file
 * info, an upper department and its app id, and lists of related employees, timesheets, timesheet
 * details and departments. The lists and upperDepEbo start null, while fileInfoMap starts as an
 * empty HashMap.
 */
package com.belvalia.bts.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class HrsDepartmentCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(HrsDepartmentCoreEbo.class);

    public HrsDepartmentPk pk = null;

    public String tblName = "Department";


    public Integer depOid = null;
    public String depOidEnc = null;

    public Integer parentDepOid = null;
    public String parentDepOidEnc = null;

    public String name = null;

    public Integer managerOid = null;

    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();
    
    public HrsDepartmentEbo upperDepEbo = null;
    public String upperDepAppId = null;

    
    public List<HrsEmployeeEbo> hrsEmployeeList;
    public List<TimesheetDetailEbo> timesheetDetailList;
    
    public List<TimesheetEbo> timesheetList;
    
    public List<HrsDepartmentEbo> hrsDepartmentList;
    
    /**
     * Prints only the four plain columns; the Enc strings, file map, upper department and lists
     * are left out. An append failure is logged as an SLF4J warning, and the partial text is
     * returned.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("depOid=").append(depOid).append(",");
            sb.append("parentDepOid=").append(parentDepOid).append(",");
            sb.append("name=").append(name).append(",");
            sb.append("managerOid=").append(managerOid);
            
            sb.append("]");
        } catch(Exception e) {
            logger.warn("dbgstr failed", e);
        }
        return sb.toString();
    }
}
