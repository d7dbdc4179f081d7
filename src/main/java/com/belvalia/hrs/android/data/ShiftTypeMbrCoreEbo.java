/*
 * Holds one ShiftTypeMbr row that links a user to a shift type, with its state, the time that
 * state changed and the date the link takes effect. Related slots hold the shift type, and both
 * the user and the creator in account, uid and tenant-member form. Unlike the Shift and ShiftType
 * records, it has no update columns and no deleted flag.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.AmaEbo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ShiftTypeMbrCoreEbo extends AmaEbo {

    private static final Logger logger = LoggerFactory
            .getLogger(ShiftTypeMbrCoreEbo.class);

    public com.belvalia.hrs.android.data.ShiftTypeMbrPk pk = null;
    public String tblName = "ShiftTypeMbr";
    public Integer mapOid = null;
    /**
     * shiftTypeOid and userOid name the two sides of the link; shiftTypeEbo and userEbo below are
     * separate slots that this class never fills from them.
     */
    public Integer shiftTypeOid = null;
    public Integer userOid = null;
    /**
     * State is a ShiftTypeMbrStateFsm value; stateChgTime is a separate field that nothing in this
     * class updates when state changes.
     */
    public com.belvalia.hrs.android.data.ShiftTypeMbrStateFsm state = null;
    public Date stateChgTime = null;
    public com.ralvovo.ama.data.CalDate effectDate = null;
    public Integer createUserOid = null;
    public Date createTime = null;
    public String uid = null;

    /**
     * Get useful information from ebo.
     * @return dbgstr of ebo.
     */
    public String toString() {
           // Prints all nine column fields in declaration order, leaving out pk, tblName,
           // fileInfoMap and the related objects; a failure is logged and the partial text
           // returned.
           StringBuilder sb = new StringBuilder();
           try {
                   sb.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
                   sb.append("[");
                   sb.append("mapOid").append('=').append(this.mapOid).append(",");
                   sb.append("shiftTypeOid").append('=').append(this.shiftTypeOid).append(",");
                   sb.append("userOid").append('=').append(this.userOid).append(",");
                   sb.append("state").append('=').append(this.state).append(",");
                   sb.append("stateChgTime").append('=').append(this.stateChgTime).append(",");
                   sb.append("effectDate").append('=').append(this.effectDate).append(",");
                   sb.append("createUserOid").append('=').append(this.createUserOid).append(",");
                   sb.append("createTime").append('=').append(this.createTime).append(",");
                   sb.append("uid").append('=').append(this.uid);
                   sb.append("]");
           } catch (Exception e) {
                   logger.warn("dbgstr failed", e);
           }

           return sb.toString();
    }
    
    public Map<String, com.ralvovo.ama.data.UploadFileInfo> fileInfoMap = new HashMap<String, com.ralvovo.ama.data.UploadFileInfo>();
    
    
    
    public com.belvalia.hrs.android.data.ShiftTypeEbo shiftTypeEbo = null;
    
    public String shiftTypeAppId = null;

    public com.ralvovo.ama.data.Account userEbo;

    public String userUid;

    public com.ralvovo.ama.data.TenantMember userMemberEbo;

    public com.ralvovo.ama.data.Account createUserEbo;

    public String createUserUid;

    public com.ralvovo.ama.data.TenantMember createUserMemberEbo;

}
