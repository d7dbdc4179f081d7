/*
 * Holds one tenant-user log entry as public, nullable fields: when it happened, which tenant and
 * user mapping it concerns, the operation, who created it and a remark. Three ManyToOne references
 * (creator, tenant and user mapping) sit beside their oid columns, each with an AppId string, and
 * all start null. toString prints only the log columns, for debugging.
 */
package com.cydador.acc.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

abstract public class TenantUserLogCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(TenantUserLogCoreEbo.class);
    /**
     * A per-instance table name, as in the member entity.
     */
    public String tblName = "TenantUserLog";
    public TenantUserLogPk pk = null;
    public Integer logOid = null;
    public Date logTime = null;
    public Integer mapOid = null;
    public Integer tenantOid = null;
    public String tid = null;
    public String tenantName = null;
    public Integer userOid = null;
    public TenantUserOperationEnum operation = null;
    public Integer createUserOid = null;
    public String remark = null;
    public Account userEbo;
    public TenantMember userMemberEbo;
    public String userUid;
    
    /**
     * Each instance gets its own empty map, so entries can be added without a null check.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();    

	// ManyToOne with createUserOid
	public UserEbo createUserEbo = null;

	public String createUserAppId = null;

	// ManyToOne with tenantOid
	public TenantEbo tenantEbo = null;

	public String tenantAppId = null;

	// ManyToOne with mapOid
	public TenantUserMapEbo userMapEbo = null;

	public String userMapAppId = null;

    /**
     * The constructor sets the three related references to null, so every field of a new instance
     * is null.
     */
    public TenantUserLogCoreEbo() {
    	// Associated with the "ManyToOne" createUserOid
    	this.createUserEbo = null;

    	// Associated with the "ManyToOne" tenantOid
    	this.tenantEbo = null;

    	// Associated with the "ManyToOne" mapOid
    	this.userMapEbo = null;
    }
    
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
    
        try {
            sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            sb.append("logOid=").append(logOid).append(",");
            // logTime prints through Date.toString, which formats it in the device's default time
            // zone.
            sb.append("logTime=").append(logTime).append(",");
            sb.append("mapOid=").append(mapOid).append(",");
            sb.append("tenantOid=").append(tenantOid).append(",");
            sb.append("tid=").append(tid).append(",");
            sb.append("tenantName=").append(tenantName).append(",");
            sb.append("userOid=").append(userOid).append(",");
            sb.append("operation=").append(operation).append(",");
            sb.append("createUserOid=").append(createUserOid).append(",");
            // Related entities, AppId strings, pk and fileInfoMap are left out, so printing never
            // walks into linked objects.
            sb.append("remark=").append(remark);
            sb.append("]");
        } catch(Exception e) {
            // The exception is logged and the partly built text is still returned.
            logger.warn("dbgstr failed", e);
        }
        return sb.toString();
    }
}
