/*
 * Holds one TenantDefaultRole record in memory: public nullable column fields, a pk object, a
 * table name, an upload-file map, and slots for linked entity objects, each paired with an app id
 * string. The class is abstract, so instances come from the empty TenantDefaultRoleEbo subclass.
 * toString renders only the column fields, for logging.
 */
package com.cydador.acc.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

abstract public class TenantDefaultRoleCoreEbo extends AmaEbo {
    private final static Logger logger = LoggerFactory.getLogger(TenantDefaultRoleCoreEbo.class);

    public TenantDefaultRolePk pk = null;

    /**
     * Each instance starts with the string TenantDefaultRole here, but as a plain public field a
     * caller can reassign it.
     */
    public String tblName = "TenantDefaultRole";

    public Integer defaultRoleOid = null;
    public Integer appMapOid = null;
    public Integer tenantOid = null;

    public String appCode = null;
    public TenantUserTypeEnum userType = null;
    public String roleCode = null;
    public String mwebRoleCode = null;
    public Date createTime = null;
    public Date updateTime = null;

    /* Upload Files */

    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    /* Field Obj */

    public TenantAppMapEbo appMapEbo = null;
    /**
     * Each linked object slot starts null and is paired with an AppId string. toString prints none
     * of these slots, nor pk, tblName or fileInfoMap, so logging a record never calls their
     * toString.
     */
    public String appMapAppId = null;

    /**
     * Two slots share the AppRoleEbo type, mgmtRoleEbo and appRoleEbo, so only the field name
     * tells them apart. The query bean has matching mgmtRoleSqb and appRoleSqb fields.
     */
    public AppRoleEbo mgmtRoleEbo = null;
    public String mgmtRoleAppId = null;

    public AppRoleEbo appRoleEbo = null;
    public String appRoleAppId = null;

    public AppEbo appEbo = null;
    public String appAppId = null;

    public TenantEbo tenantEbo = null;
    public String tenantAppId = null;

    public TenantDefaultRoleCoreEbo() {
        super();
    }

    @Override
    public String toString() {
        // Output looks like ClassName@hex[defaultRoleOid=...,updateTime=...]. The hex comes from
        // System.identityHashCode, so it does not depend on any equals or hashCode a subclass
        // defines, and null fields print as null.
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName()); 
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("defaultRoleOid=").append(defaultRoleOid).append(",");
            sb.append("appMapOid=").append(appMapOid).append(",");
            sb.append("tenantOid=").append(tenantOid).append(",");
            sb.append("appCode=").append(appCode).append(",");
            sb.append("userType=").append(userType).append(",");
            sb.append("roleCode=").append(roleCode).append(",");
            sb.append("mwebRoleCode=").append(mwebRoleCode).append(",");
            sb.append("createTime=").append(createTime).append(",");
            sb.append("updateTime=").append(updateTime).append("]");
        } catch (Exception e) {
            // Any exception is logged at warn and the text built so far is returned, so toString
            // does not throw from the appends.
            logger.warn("dbgstr failed", e);
        }
        return sb.toString();
    }
}
