/*
 * Abstract record for the ClientCfg table, named in tblName, holding an optional key object,
 * scalar columns, a string-keyed map of uploaded file info, and the related AppEbo with its app
 * id. Its toString prints only the scalar columns and guards against failure while building the
 * text.
 */
package com.cydador.acc.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract  class ClientCfgCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(ClientCfgCoreEbo.class);
    public ClientCfgPk pk = null;
    public String tblName = "ClientCfg";
    public Integer cfgOid = null;
    public String appCode = null;
    public WebTypeEnum webType = null;
    public String helpSearchIdEn = null;
    public String helpSearchIdZhTw = null;
    public String helpSearchIdZhCn = null;
    /**
     * Starts as an empty map rather than null, so callers can add entries without a null check.
     */
    public Map<String,UploadFileInfo>   fileInfoMap = new HashMap<String,UploadFileInfo>();
    public AppEbo appEbo = null;
    public String appAppId = null;
    /**
     * Leaves out pk, tblName, fileInfoMap, appEbo and appAppId; if appending fails it logs a
     * warning and returns the partial text.
     */
    public String toString() {
        StringBuilder buf = new StringBuilder();
        try {
            buf.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            buf.append("cfgOid=").append(cfgOid).append(",");
            buf.append("appCode=").append(appCode).append(",");
            buf.append("webType=").append(webType).append(",");
            buf.append("helpSearchIdEn=").append(helpSearchIdEn).append(",");
            buf.append("helpSearchIdZhTw=").append(helpSearchIdZhTw).append(",");
            buf.append("helpSearchIdZhCn=").append(helpSearchIdZhCn).append("]");
        }
        catch (Exception e) {
            logger.warn("dbgstr failed", e);
        }
        return buf.toString();
    }
}
