/*
 * Abstract entity for one API rate-limit setting: an id, a request URI, an interval, a maximum
 * count, an enabled flag and two timestamps. Beside these columns it holds a separate key object,
 * a table name and a map of upload file info. toString lists only the seven column fields.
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
 * Description: [BDC-ApiInvokeLimitCfg][ApiInvokeLimitCfg]API流量限制設定檔
 */
public abstract class ApiInvokeLimitCfgCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(ApiInvokeLimitCfgCoreEbo.class);    
    /**
     * The key is held apart from cfgOid; this class sets neither from the other.
     */
    public ApiInvokeLimitCfgPk pk = null;
    /**
     * Defaults to "ApiInvokeLimitCfg" on each instance; the field is public and not final, so it
     * can be reassigned.
     */
    public String tblName = "ApiInvokeLimitCfg";

    /**
     * CFGOID
     */
    public Integer cfgOid = null;
    /**
     * 請求URI
     */
    public String requestUri = null;
    /**
     * 請求間隔時間(秒)
     */
    public Integer limitIntvl = null;
    /**
     * 最大請求次數
     */
    public Integer maxCount = null;
    /**
     * 是否啟用
     */
    public Boolean enable = null;
    /**
     * 建立時間
     */
    public Date createTime = null;
    /**
     * 最後一次更新時間
     */
    public Date updateTime = null;

    /**
     * Protected, so instances come only through subclasses such as ApiInvokeLimitCfgEbo.
     */
    protected ApiInvokeLimitCfgCoreEbo() {
        super();
    }
    
    /**
     * Starts as an empty HashMap, so it is never null right after construction.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    @Override
    public String toString() {
        // pk, tblName and fileInfoMap are left out; the output ends with updateTime and no
        // trailing comma.
        StringBuilder builder = new StringBuilder();
        
        try {
            builder.append(getClass().getName());
            builder.append('@');
            builder.append(Integer.toHexString(System.identityHashCode(this)));
            builder.append("[");
            
            builder.append("cfgOid=");
        builder.append(cfgOid);
        builder.append(",");
        builder.append("requestUri=");
        builder.append(requestUri);
        builder.append(",");
        builder.append("limitIntvl=");
        builder.append(limitIntvl);
        builder.append(",");
        builder.append("maxCount=");
        builder.append(maxCount);
        builder.append(",");
        builder.append("enable=");
        builder.append(enable);
        builder.append(",");
        builder.append("createTime=");
        builder.append(createTime);
        builder.append(",");
        builder.append("updateTime=");
        builder.append(updateTime);
        
            builder.append("]");
        }
        catch (Exception e) {
            // Logs under the message "dbgstr failed" and still returns the text built before the
            // failure.
            logger.warn("dbgstr failed", e);
        }
        
        return builder.toString();
    }
}
