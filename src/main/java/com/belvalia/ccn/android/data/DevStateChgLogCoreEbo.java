/*
 * Entity for one state-change log entry of a face device. It holds the log oid and time, the
 * device as oid, app id and linked FaceDeviceEbo, the from and to FaceDevStateFsm states, and the
 * creating user as oid, uid, Account and TenantMember. toString prints only the oids, the log time
 * and the two states.
 */
package com.belvalia.ccn.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class DevStateChgLogCoreEbo extends AmaEbo
{
    private static final Logger logger = LoggerFactory.getLogger(DevStateChgLogCoreEbo.class);
        
    public DevStateChgLogPk pk = null;

    public String tblName = "DevStateChgLog";
    
    public Integer logOid = null;

    public Date logTime = null;

    public Integer deviceOid = null;
    /**
     * The device appears in three separate fields: deviceOid, faceDeviceEbo and faceDeviceAppId.
     * Nothing in this class keeps them consistent with one another.
     */
    public FaceDeviceEbo faceDeviceEbo = null;    
    public String faceDeviceAppId = null;

    public FaceDevStateFsm fromState = null;
    
    public FaceDevStateFsm toState = null;
    
    public Integer createUserOid = null;
    
    /**
     * The creating user is likewise held as oid, uid, Account and TenantMember, each set
     * independently.
     */
    public String createUserUid;
    
    public Account createUserEbo;
    
    public TenantMember createUserMemberEbo;


    
    /**
     * Starts as an empty HashMap rather than null, so callers can add entries directly.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();
    
    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        
        try
        {
            sb.append(getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(this)));
            sb.append("["); 
            sb.append("logOid=");
            sb.append(logOid);
            sb.append(",");
            sb.append("logTime=");
            sb.append(logTime);
            sb.append(",");
            sb.append("deviceOid=");
            sb.append(deviceOid);
            sb.append(",");
            sb.append("fromState=");
            sb.append(fromState);
            sb.append(",");
            sb.append("toState=");
            sb.append(toState);
            sb.append(",");
            sb.append("createUserOid=");
            sb.append(createUserOid);
            sb.append("]");
        }
        catch(Exception e)
        {
            // Any failure is logged as a warning, and the partly built text is returned.
            logger.warn("dbgstr failed", e);
        }
                
        return sb.toString();
    }
}
