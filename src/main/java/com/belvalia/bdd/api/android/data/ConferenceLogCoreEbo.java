/*
 * Entity object for one ConferenceLog row, extending AmaEbo with public fields for the log oid,
 * uid, session id, client type, app version, ConferenceActionEnum action, token and log time.
 * Callers read and write the fields directly, and toString formats them for logging.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("unused")
public abstract class ConferenceLogCoreEbo extends AmaEbo {

    private static final Logger logger = LoggerFactory.getLogger(ConferenceLogCoreEbo.class);

    public ConferenceLogPk pk = null;

    /**
     * Preset to "ConferenceLog", so a new instance carries its table name without being set.
     */
    public String tblName = "ConferenceLog";

    public Integer logOid = null;

    public String uid = null;

    public String sessionId = null;

    public ClientTypeEnum clientType = null;

    public String appVersion = null;

    public ConferenceActionEnum action = null;

    public String token = null;

    public Date logTime = null;

    /**
     * Initialized to an empty HashMap, so it is non-null on a new instance.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    /**
     * Prints logOid through logTime in declaration order but leaves out pk, tblName and
     * fileInfoMap; logTime prints through Date.toString and action as the constant name, e.g.
     * action=Join.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(this.getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("logOid=");
            sb.append(this.logOid);
            sb.append(",");
            sb.append("uid=");
            sb.append(this.uid);
            sb.append(",");
            sb.append("sessionId=");
            sb.append(this.sessionId);
            sb.append(",");
            sb.append("clientType=");
            sb.append(this.clientType);
            sb.append(",");
            sb.append("appVersion=");
            sb.append(this.appVersion);
            sb.append(",");
            sb.append("action=");
            sb.append(this.action);
            sb.append(",");
            sb.append("token=");
            sb.append(this.token);
            sb.append(",");
            sb.append("logTime=");
            sb.append(this.logTime);
            sb.append("]");
        } catch (final Exception e) {
            // On failure, logs a warning through slf4j and returns the text built so far.
            logger.warn("dbgstr failed", e);
        }
        return sb.toString();
    }
}
