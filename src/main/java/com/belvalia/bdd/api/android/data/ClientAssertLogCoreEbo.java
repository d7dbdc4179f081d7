/*
 * Holds one client assert-log record in public fields: the user and session, the device and app
 * build, when the failure happened, and where and what failed, down to the stack trace. The key
 * and the table name travel with the record, and toString renders the column fields as a debug
 * string.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ClientAssertLogCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(ClientAssertLogCoreEbo.class);

    /**
     * Primary Key
     */
    public ClientAssertLogPk pk = null;

    /**
     * Real table name
     */
    public String tblName = "ClientAssertLog";

    public Integer logOid = null;

    public String uid = null;

    public String loginId = null;

    public String sessionId = null;

    public ClientTypeEnum clientType = null;

    public String clientModel = null;

    public String clientOs = null;

    public String clientHwId = null;

    public String appVersion = null;

    public Date logTime = null;

    public String fileName = null;

    public Integer errorLine = null;

    public String errorCode = null;

    public String errorMsg = null;

    public String uri = null;

    public String stackTrace = null;

    /**
     * Starts as an empty map, not null, so callers can add upload entries without a null check;
     * toString leaves this field out, as it does pk and tblName.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    /**
     * Builds ClassName@identityHashHex[logOid=...,...,stackTrace=...], with null fields printed as
     * null; if any append fails, the error is logged at warn and the text built so far is
     * returned.
     */
    @Override
    public String toString() {
        StringBuilder dbgstr = new StringBuilder();
        try {
            // Uses the identity hash rather than hashCode, so two records with equal fields still
            // print differently.
            dbgstr.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
            dbgstr.append("[");
            dbgstr.append("logOid=").append(logOid).append(",");
            dbgstr.append("uid=").append(uid).append(",");
            dbgstr.append("loginId=").append(loginId).append(",");
            dbgstr.append("sessionId=").append(sessionId).append(",");
            dbgstr.append("clientType=").append(clientType).append(",");
            dbgstr.append("clientModel=").append(clientModel).append(",");
            dbgstr.append("clientOs=").append(clientOs).append(",");
            dbgstr.append("clientHwId=").append(clientHwId).append(",");
            dbgstr.append("appVersion=").append(appVersion).append(",");
            dbgstr.append("logTime=").append(logTime).append(",");
            dbgstr.append("fileName=").append(fileName).append(",");
            dbgstr.append("errorLine=").append(errorLine).append(",");
            dbgstr.append("errorCode=").append(errorCode).append(",");
            dbgstr.append("errorMsg=").append(errorMsg).append(",");
            dbgstr.append("uri=").append(uri).append(",");
            // stackTrace is the last field, so no comma comes before the closing bracket.
            dbgstr.append("stackTrace=").append(stackTrace);
            dbgstr.append("]");
        } catch (Exception e) {
            logger.warn("dbgstr failed", e);
        }
        return dbgstr.toString();
    }
}
