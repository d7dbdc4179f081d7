/*
 * Holds one ShiftType row as public mutable fields: name, category, weekly work days, GPS
 * location, member count and member uids, plus audit columns. It also carries related lists
 * (members, shifts, employees) and creator and updater objects, which start null, while
 * fileInfoMap starts as an empty map. toString() renders the columns for logging and catches any
 * failure.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.AmaEbo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ShiftTypeCoreEbo extends AmaEbo {

    private static final Logger logger = LoggerFactory
            .getLogger(ShiftTypeCoreEbo.class);

    public com.belvalia.hrs.android.data.ShiftTypePk pk = null;
    public String tblName = "ShiftType";
    public Integer shiftTypeOid = null;
    public String name = null;
    public String description = null;
    /**
     * Category is a ShiftTypeCategoryEnum constant such as Normal or WorkHour; null means unset.
     */
    public com.belvalia.hrs.android.data.ShiftTypeCategoryEnum category = null;
    /**
     * Bitmap of WeekEnum days; toString() leaves this field out.
     */
    public com.ralvovo.ama.data.Bitmap<WeekEnum> weeklyWorkDay = null;
    public com.ralvovo.ama.data.GeoPoint gpsLocation = null;
    public String gpsPlace = null;
    public Boolean deleted = null;
    public Integer createUserOid = null;
    public Integer updateUserOid = null;
    public Date createTime = null;
    public Date updateTime = null;
    /**
     * memberCnt and memberUidList are stored separately, and nothing here keeps the count equal to
     * the list size.
     */
    public Integer memberCnt = null;
    public List<String> memberUidList = null;


    /**
     * Get useful information from ebo.
     * @return dbgstr of ebo.
     */
    public String toString() {
           // Covers every column except weeklyWorkDay, and also omits pk, tblName and the related
           // lists; nulls print as null.
           StringBuilder sb = new StringBuilder();
           try {
                   sb.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
                   sb.append("[");
                   sb.append("shiftTypeOid").append('=').append(this.shiftTypeOid).append(",");
                   sb.append("name").append('=').append(this.name).append(",");
                   sb.append("description").append('=').append(this.description).append(",");
                   sb.append("category").append('=').append(this.category).append(",");
                   sb.append("gpsLocation").append('=').append(this.gpsLocation).append(",");
                   sb.append("gpsPlace").append('=').append(this.gpsPlace).append(",");
                   sb.append("deleted").append('=').append(this.deleted).append(",");
                   sb.append("createUserOid").append('=').append(this.createUserOid).append(",");
                   sb.append("updateUserOid").append('=').append(this.updateUserOid).append(",");
                   sb.append("createTime").append('=').append(this.createTime).append(",");
                   sb.append("updateTime").append('=').append(this.updateTime).append(",");
                   sb.append("memberCnt").append('=').append(this.memberCnt).append(",");
                   sb.append("memberUidList").append('=').append(this.memberUidList);
                   sb.append("]");
           } catch (Exception e) {
                   // A failure is logged as a warning and the text built so far is returned.
                   logger.warn("dbgstr failed", e);
           }

           return sb.toString();
    }
    
    public Map<String, com.ralvovo.ama.data.UploadFileInfo> fileInfoMap = new HashMap<String, com.ralvovo.ama.data.UploadFileInfo>();
    
    /**
     * Related lists have no initializer, so unlike fileInfoMap they are null until assigned.
     */
    public List<com.belvalia.hrs.android.data.ShiftTypeMbrEbo> shiftTypeMbrList;
    
    
    public List<com.belvalia.hrs.android.data.ShiftEbo> shiftList;
 

    public com.ralvovo.ama.data.Account createUserEbo;

    public String createUserUid;

    public com.ralvovo.ama.data.TenantMember createUserMemberEbo;

    public com.ralvovo.ama.data.Account updateUserEbo;

    public String updateUserUid;

    public com.ralvovo.ama.data.TenantMember updateUserMemberEbo;

    /**
     * Employees linked to this shift type; also null until assigned.
     */
    public List<com.belvalia.hrs.android.data.EmployeeEbo> employeeList;
}
