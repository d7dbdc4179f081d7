/*
 * Entity object for one row of the AppTenantTypeMap table, linking an app code to a tenant type
 * with a default-enabled setting and a sort order. tblName holds the table name and pk the key
 * object. fileInfoMap starts as an empty HashMap, while every other field starts null. toString
 * lists the column fields but leaves out pk, tblName and fileInfoMap.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AppTenantTypeMapCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(AppTenantTypeMapCoreEbo.class);

    public AppTenantTypeMapPk pk = null;
    public String tblName = "AppTenantTypeMap";
    public Integer mapOid = null;
    public String appCode = null;
    public TenantTypeEnum tenantType = null;
    public DefaultEnabledTypeEnum defaultEnabled = null;
    public Integer sortOrder = null;

    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    public AppTenantTypeMapCoreEbo() {
    }

    /**
     * Output is ClassName@hexIdentityHash[mapOid=...,sortOrder=...]. Any exception while building
     * is logged as a warning, and the text built so far is returned.
     */
    public String toString() {
        StringBuilder dbgScd = new StringBuilder();
        try {
            dbgScd.append(getClass().getName()).
            append('@').
            append(Integer.toHexString(System.identityHashCode(this)));
            dbgScd.append("[");
                            dbgScd.append("mapOid").append("=").append(mapOid).append(",");
                dbgScd.append("appCode").append("=").append(appCode).append(",");
                dbgScd.append("tenantType").append("=").append(tenantType).append(",");
                dbgScd.append("defaultEnabled").append("=").append(defaultEnabled).append(",");
                dbgScd.append("sortOrder").append("=").append(sortOrder);
                        dbgScd.append("]");
        }
        catch (Exception e) {
            logger.warn("dbgstr failed", e);
        }
        return dbgScd.toString();
    }
}
