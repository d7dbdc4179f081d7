/*
 * Holds one client error-message record in public fields: the user, session and display name, the
 * action under way, the client and server error codes and text, the device, app build, brand, IP
 * address, locale and a remark. statOid links the record to a stats row, and statsEbo and
 * statsAppId can carry that linked stats data with it. toString renders the column fields for
 * debugging.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ClientErrorMessageCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(ClientErrorMessageCoreEbo.class);

    /**
     * Primary Key
     */
    public ClientErrorMessagePk pk = null;

    /**
     * Real table name
     */
    public String tblName = "ClientErrorMessage";

    public Integer logOid = null;

    /**
     * logTime is a Date, while time further down is a separate raw Long.
     */
    public Date logTime = null;

    public String loginId = null;

    public String sessionId = null;

    /**
     * 發生錯誤時的動作
     */
    public ActionEnum112AEnum action = null;

    /**
     * Client 端訊息代碼
     */
    public String clientErrorCode = null;

    public String serverErrorCode = null;

    public String errorMsg = null;

    public ClientTypeEnum clientType = null;

    public String clientModel = null;

    public String clientOs = null;

    public String clientHwId = null;

    public String appVersion = null;

    public BrandTypeEnum brandType = null;

    public String clientIp = null;

    public Long time = null;

    public String uid = null;

    public String dispName = null;

    public String locale = null;

    public String remark = null;

    /**
     * 連結 stats 表格的 oid
     */
    public Integer statOid = null;

    /**
     * Starts as an empty map, not null; like pk, tblName, statsEbo and statsAppId, it is left out
     * of toString.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    /**
     * 連結 stats 表格
     */
    public ClientErrorStatsEbo statsEbo = null;

    /**
     * 連結 stats 表格
     */
    public String statsAppId = null;

    /**
     * Prints ClassName@identityHashHex[logOid=...,...,statOid=...], with nulls printed as null; if
     * an append fails, the error is logged at warn and the text built so far is returned.
     */
    @Override
    public String toString() {
        StringBuilder dbgstr = new StringBuilder();
        try {
            // The identity hash keeps records with equal fields apart in the logs.
            dbgstr.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
            dbgstr.append("[");
            dbgstr.append("logOid=").append(logOid).append(",");
            dbgstr.append("logTime=").append(logTime).append(",");
            dbgstr.append("loginId=").append(loginId).append(",");
            dbgstr.append("sessionId=").append(sessionId).append(",");
            dbgstr.append("action=").append(action).append(",");
            dbgstr.append("clientErrorCode=").append(clientErrorCode).append(",");
            dbgstr.append("serverErrorCode=").append(serverErrorCode).append(",");
            dbgstr.append("errorMsg=").append(errorMsg).append(",");
            dbgstr.append("clientType=").append(clientType).append(",");
            dbgstr.append("clientModel=").append(clientModel).append(",");
            dbgstr.append("clientOs=").append(clientOs).append(",");
            dbgstr.append("clientHwId=").append(clientHwId).append(",");
            dbgstr.append("appVersion=").append(appVersion).append(",");
            dbgstr.append("brandType=").append(brandType).append(",");
            dbgstr.append("clientIp=").append(clientIp).append(",");
            dbgstr.append("time=").append(time).append(",");
            dbgstr.append("uid=").append(uid).append(",");
            dbgstr.append("dispName=").append(dispName).append(",");
            dbgstr.append("locale=").append(locale).append(",");
            dbgstr.append("remark=").append(remark).append(",");
            // statOid ends the list, so it has no trailing comma.
            dbgstr.append("statOid=").append(statOid);
            dbgstr.append("]");
        } catch (Exception e) {
            logger.warn("dbgstr failed", e);
        }
        return dbgstr.toString();
    }
}
