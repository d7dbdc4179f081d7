/*
 * Holds one tenant-application log row as public fields: the logged values, including the time,
 * tenant and application identifiers, operation, creating user and remark. It also has three
 * related-object slots, for the creating user, the tenant-app map and the tenant, each paired with
 * an app id string. Other code fills and reads the fields directly. toString prints only the
 * column values, and any exception while printing is logged instead of thrown.
 */
package com.cydador.acc.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class TenantAppLogCoreEbo extends AmaEbo {
    @SuppressWarnings("hiding") private static final Logger logger = LoggerFactory.getLogger(TenantAppLogCoreEbo.class);

    /** Entity bean primary key */
    public TenantAppLogPk pk = null;

    /**
     * The table name is kept per instance, starting as "TenantAppLog".
     */
    public String tblName = "TenantAppLog";

    /** logOid - Log Object Identifier */
    public Integer logOid = null;


    /** logTime - Log date time */
    public Date logTime = null;
    /** mapOid - Map Object Identifier */
    public Integer mapOid = null;
    /** tenantOid - Tenant Object Identifier */
    public Integer tenantOid = null;
    /** tid - Tenant alphanumeric identifier */
    public String tid = null;
    /** tenantName - Tenant Name */
    public String tenantName = null;
    /** appCode - Application Code */
    public String appCode = null;
    /** operation - Operation */
    public TenantAppOperationEnum operation = null;
    /** createUserOid - Create user Object Identifier */
    public Integer createUserOid = null;
    /** remark - Remark */
    public String remark = null;

    /**
     * Initialised to an empty HashMap, so entries can be added without a null check.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    // For foreign keys:
    public UserEbo createUserEbo = null;
    public String createUserAppId = null;
    public TenantAppMapEbo appMapEbo = null;
    public String appMapAppId = null;
    public TenantEbo tenantEbo = null;
    public String tenantAppId = null;

    public String toString() {
        StringBuilder dbgstr = new StringBuilder();
        try {
            // Columns are printed in declaration order, from logOid to remark. Example with
            // logOid=7 and nothing else set:
            // …TenantAppLogEbo@…[logOid=7,logTime=null,mapOid=null,…,remark=null]. logTime appears
            // in Date.toString form.
            dbgstr.append(getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + "[");
            dbgstr.append("logOid=");
            dbgstr.append(logOid);
            dbgstr.append(",");
            dbgstr.append("logTime=");
            dbgstr.append(logTime);
            dbgstr.append(",");
            dbgstr.append("mapOid=");
            dbgstr.append(mapOid);
            dbgstr.append(",");
            dbgstr.append("tenantOid=");
            dbgstr.append(tenantOid);
            dbgstr.append(",");
            dbgstr.append("tid=");
            dbgstr.append(tid);
            dbgstr.append(",");
            dbgstr.append("tenantName=");
            dbgstr.append(tenantName);
            dbgstr.append(",");
            dbgstr.append("appCode=");
            dbgstr.append(appCode);
            dbgstr.append(",");
            dbgstr.append("operation=");
            dbgstr.append(operation);
            dbgstr.append(",");
            dbgstr.append("createUserOid=");
            dbgstr.append(createUserOid);
            dbgstr.append(",");
            dbgstr.append("remark=");
            dbgstr.append(remark);
            dbgstr.append("]");
        } catch (Exception e) {
            // A failure while appending is logged as a warning, and the part built so far is
            // returned.
            logger.warn("dbgstr failed", e);
        }
        return dbgstr.toString();
    }
}
