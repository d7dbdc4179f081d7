/*
 * Holds one Shift table row as public mutable fields, plus slots for related objects such as the
 * owning shift type and the creating and updating users. Column fields start null, while
 * fileInfoMap starts as an empty map for each instance. toString() builds a comma-separated debug
 * string of the column values for logging.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.AmaEbo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ShiftCoreEbo extends AmaEbo {

    private static final Logger logger = LoggerFactory
            .getLogger(ShiftCoreEbo.class);

    public com.belvalia.hrs.android.data.ShiftPk pk = null;
    public String tblName = "Shift";
    /**
     * pk is a separate ShiftPk object, and nothing in this class sets one from the other.
     */
    public Integer shiftOid = null;
    /**
     * Foreign key to a shift type; shiftTypeEbo and shiftTypeAppId are separate fields that this
     * class never derives from it.
     */
    public Integer shiftTypeOid = null;
    public String shiftName = null;
    public String abbr = null;
    public com.ralvovo.ama.data.HhmmRg range = null;
    public com.ralvovo.ama.data.RgbColor color = null;
    public Integer minMemberCnt = null;
    public Boolean deleted = null;
    public Integer createUserOid = null;
    public Integer updateUserOid = null;
    public Date createTime = null;
    public Date updateTime = null;

    /**
     * Get useful information from ebo.
     * @return dbgstr of ebo.
     */
    public String toString() {
           // Lists every column field but leaves out pk, tblName, fileInfoMap and the
           // related-object fields; null values print as the text null.
           StringBuilder sb = new StringBuilder();
           try {
                   sb.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
                   sb.append("[");
                   sb.append("shiftOid").append('=').append(this.shiftOid).append(",");
                   sb.append("shiftTypeOid").append('=').append(this.shiftTypeOid).append(",");
                   sb.append("shiftName").append('=').append(this.shiftName).append(",");
                   sb.append("abbr").append('=').append(this.abbr).append(",");
                   sb.append("range").append('=').append(this.range).append(",");
                   sb.append("color").append('=').append(this.color).append(",");
                   sb.append("minMemberCnt").append('=').append(this.minMemberCnt).append(",");
                   sb.append("deleted").append('=').append(this.deleted).append(",");
                   sb.append("createUserOid").append('=').append(this.createUserOid).append(",");
                   sb.append("updateUserOid").append('=').append(this.updateUserOid).append(",");
                   sb.append("createTime").append('=').append(this.createTime).append(",");
                   sb.append("updateTime").append('=').append(this.updateTime);
                   sb.append("]");
           } catch (Exception e) {
                   // On failure the warning is logged and the partial text built so far is still
                   // returned.
                   logger.warn("dbgstr failed", e);
           }

           return sb.toString();
    }
    
    public Map<String, com.ralvovo.ama.data.UploadFileInfo> fileInfoMap = new HashMap<String, com.ralvovo.ama.data.UploadFileInfo>();
    
    
    
    public com.belvalia.hrs.android.data.ShiftTypeEbo shiftTypeEbo = null;
    
    public String shiftTypeAppId = null;

    /**
     * The creator appears three ways (account object, uid string and tenant-member object)
     * alongside createUserOid; the updater below follows the same pattern.
     */
    public com.ralvovo.ama.data.Account createUserEbo;

    public String createUserUid;

    public com.ralvovo.ama.data.TenantMember createUserMemberEbo;

    public com.ralvovo.ama.data.Account updateUserEbo;

    public String updateUserUid;

    public com.ralvovo.ama.data.TenantMember updateUserMemberEbo;

}
