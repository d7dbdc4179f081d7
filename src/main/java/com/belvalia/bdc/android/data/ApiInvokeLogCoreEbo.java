/*
 * Abstract entity for one logged API call. It holds the same ten request-info strings as
 * ApiInfoCoreData plus logOid, a success flag and logTime, alongside a separate key object, a
 * table name and an upload file map. Nothing in this class copies values from an ApiInfoCoreData.
 * toString lists the thirteen column fields.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Description: [BDC-ApiInvokeLog][ApiInvokeLog]API請求紀錄檔
 */
public abstract class ApiInvokeLogCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(ApiInvokeLogCoreEbo.class);    
    /**
     * The key is held apart from logOid; this class sets neither from the other.
     */
    public ApiInvokeLogPk pk = null;
    /**
     * Defaults to "ApiInvokeLog" on each instance and can be reassigned, since the field is not
     * final.
     */
    public String tblName = "ApiInvokeLog";

    /**
     * LOGOID
     */
    public Integer logOid = null;
    /**
     * 來源IP
     */
    public String clientIp = null;
    /**
     * 請求URI
     */
    public String requestUri = null;
    /**
     * 是否呼叫成功
     */
    public Boolean apiSucc = null;
    /**
     * SERVERNAME
     */
    public String serverName = null;
    /**
     * 國家代碼
     */
    public String country = null;
    /**
     * 作業系統
     */
    public String deviceOs = null;
    /**
     * APP版本
     */
    public String appVersion = null;
    /**
     * TENANTID
     */
    public String tenantId = null;
    /**
     * DID
     */
    public String did = null;
    /**
     * userAgent and sessionId have no doc comments but match the fields of the same name in
     * ApiInfoCoreData.
     */
    public String userAgent = null;
    public String sessionId = null;
    /**
     * 建立時間
     */
    public Date logTime = null;

    /**
     * Protected, so only subclasses such as ApiInvokeLogEbo create instances.
     */
    protected ApiInvokeLogCoreEbo() {
        super();
    }
    
    /**
     * Starts as an empty HashMap, so it is not null after construction.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    @Override
    public String toString() {
        // The output runs from logOid to logTime, in declaration order with "," separators; pk,
        // tblName and fileInfoMap are omitted.
        StringBuilder builder = new StringBuilder();
        
        try {
            builder.append(getClass().getName());
            builder.append('@');
            builder.append(Integer.toHexString(System.identityHashCode(this)));
            builder.append("[");
            
            builder.append("logOid=");
        builder.append(logOid);
        builder.append(",");
        builder.append("clientIp=");
        builder.append(clientIp);
        builder.append(",");
        builder.append("requestUri=");
        builder.append(requestUri);
        builder.append(",");
        builder.append("apiSucc=");
        builder.append(apiSucc);
        builder.append(",");
        builder.append("serverName=");
        builder.append(serverName);
        builder.append(",");
        builder.append("country=");
        builder.append(country);
        builder.append(",");
        builder.append("deviceOs=");
        builder.append(deviceOs);
        builder.append(",");
        builder.append("appVersion=");
        builder.append(appVersion);
        builder.append(",");
        builder.append("tenantId=");
        builder.append(tenantId);
        builder.append(",");
        builder.append("did=");
        builder.append(did);
        builder.append(",");
        builder.append("userAgent=");
        builder.append(userAgent);
        builder.append(",");
        builder.append("sessionId=");
        builder.append(sessionId);
        builder.append(",");
        builder.append("logTime=");
        builder.append(logTime);
        
            builder.append("]");
        }
        catch (Exception e) {
            // Logs with the message "dbgstr failed" and returns the partial text.
            logger.warn("dbgstr failed", e);
        }
        
        return builder.toString();
    }
}
