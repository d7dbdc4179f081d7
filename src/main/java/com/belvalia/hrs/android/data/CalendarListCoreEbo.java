/*
 * Holds one calendar list record as public, mutable fields and renders it as debug text.
 * Subclasses such as CalendarListEbo make it concrete. toString builds one line from the class
 * name, the identity hash and the scalar columns only, so pk, tblName, fileInfoMap and the three
 * related lists never appear in it.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class CalendarListCoreEbo extends AmaEbo {

    private static final Logger logger = LoggerFactory.getLogger(CalendarListCoreEbo.class);

    public CalendarListPk pk = null;
    /**
     * Instance field preset to "CalendarList" for every record; any caller can reassign it per
     * object.
     */
    public String tblName = "CalendarList";

    public Integer calListOid = null;
    public String title = null;
    public String description = null;
    public Boolean isDefault = null;
    public Boolean refDefCal = null;
    public StateEnum state = null;
    public Date createTime = null;
    public Date updateTime = null;
    public Boolean refDefCalChanged = null;
    /**
     * Starts as an empty map, so entries can be put without a null check, unlike the three lists
     * below.
     */
    public Map<String,UploadFileInfo> fileInfoMap = new HashMap<String,UploadFileInfo>();
    
    /**
     * These related lists have no initializer and stay null until assigned, so callers must check
     * before iterating.
     */
    public List<EmployeeEbo> employeeList;
    public List<DepartmentEbo> departmentList;
    public List<CalendarEbo> calendarList;
    

    public String toString(){
        StringBuilder sb = new StringBuilder();
        try{
            sb.append(getClass().getName());
            sb.append('@');
            // Uses the identity hash rather than hashCode, so two records with equal fields still
            // print different tags.
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append( "[" );
            sb.append("calListOid=").append(calListOid);
            sb.append(",");
            sb.append("title=").append(title);
            sb.append(",");
            sb.append("description=").append(description);
            sb.append(",");
            sb.append("isDefault=").append(isDefault);
            sb.append(",");
            sb.append("refDefCal=").append(refDefCal);
            sb.append(",");
            sb.append("state=").append(state);
            sb.append(",");
            sb.append("createTime=").append(createTime);
            sb.append(",");
            sb.append("updateTime=").append(updateTime);
            sb.append(",");
            sb.append("refDefCalChanged=").append(refDefCalChanged);
            sb.append("]");        }
        catch(Exception e){
            // A failure part way is logged at warn level, and whatever text was built before it is
            // still returned.
            logger.warn("dbgstr failed", e);
        }
        return sb.toString();
    }
}
