/*
 * Holds one TenantLog record: an oid, a time, the tenant's oid, tid and name, an operation enum,
 * the creating user's oid and a remark, plus slots for the linked user and tenant objects. The
 * class is abstract, so instances come from TenantLogEbo, and toString prints only the column
 * fields for logging.
 */
package com.cydador.acc.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

abstract public class TenantLogCoreEbo extends AmaEbo {
    private final static Logger logger = LoggerFactory.getLogger(TenantLogCoreEbo.class);

    public TenantLogPk pk = null;

    /**
     * Each instance starts with the string TenantLog, and callers can reassign it.
     */
    public String tblName = "TenantLog";

    public Integer logOid = null;
    public Date logTime = null;
    public Integer tenantOid = null;
    /**
     * tid and tenantName are stored as plain values in the record itself, beside tenantOid, rather
     * than only through tenantEbo.
     */
    public String tid = null;
    public String tenantName = null;
    public TenantOperationEnum operation = null;
    public Integer createUserOid = null;
    public String remark = null;

    /* Upload Files */

    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    /* Field Obj */

    public UserEbo createUserEbo = null;
    /**
     * createUserEbo and tenantEbo start null, each paired with an AppId string. toString does not
     * print them.
     */
    public String createUserAppId = null;

    public TenantEbo tenantEbo = null;
    public String tenantAppId = null;

    public TenantLogCoreEbo() {
        super();
    }

    @Override
    public String toString() {
        // Output looks like ClassName@hex[logOid=...,remark=...], with the hex from
        // System.identityHashCode and unset fields shown as null.
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName()); 
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("logOid=").append(logOid).append(",");
            sb.append("logTime=").append(logTime).append(",");
            sb.append("tenantOid=").append(tenantOid).append(",");
            sb.append("tid=").append(tid).append(",");
            sb.append("tenantName=").append(tenantName).append(",");
            sb.append("operation=").append(operation).append(",");
            sb.append("createUserOid=").append(createUserOid).append(",");
            sb.append("remark=").append(remark).append("]");
        } catch (Exception e) {
            // A failure is logged at warn, and the partial text is returned instead of an
            // exception.
            logger.warn("dbgstr failed", e);
        }
        return sb.toString();
    }
}
