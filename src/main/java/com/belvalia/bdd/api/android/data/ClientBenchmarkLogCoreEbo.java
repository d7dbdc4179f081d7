/*
 * Holds one client benchmark-log record in public fields: the user and session, the app build and
 * device, the thread and file info, the start and end states of a measured method, raw timestamps
 * with a background diff, the execution time and the log time. The key and the table name travel
 * with the record, and toString renders the column fields for debugging.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ClientBenchmarkLogCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(ClientBenchmarkLogCoreEbo.class);

    /**
     * Primary Key
     */
    public ClientBenchmarkLogPk pk = null;

    /**
     * Real table name
     */
    public String tblName = "ClientBenchmarkLog";

    public Integer logOid = null;

    public String uid = null;

    public String sessionId = null;

    public String appVersion = null;

    public ClientTypeEnum clientType = null;

    public String clientOs = null;

    public String clientModel = null;

    public String threadName = null;

    public String fileInfo = null;

    public String methodStartState = null;

    public String methodEndState = null;

    /**
     * startTimestamp, enterBgdTimestamp and startBgdDiff are Long, while execTime below is the
     * narrower Integer.
     */
    public Long startTimestamp = null;

    public Long enterBgdTimestamp = null;

    public Long startBgdDiff = null;

    public Integer execTime = null;

    public Date logTime = null;

    /**
     * Starts as an empty map, not null; toString leaves it out, along with pk and tblName.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    /**
     * Prints ClassName@identityHashHex[logOid=...,...,logTime=...], with nulls printed as null; if
     * an append fails, the error is logged at warn and the text built so far is returned.
     */
    @Override
    public String toString() {
        StringBuilder dbgstr = new StringBuilder();
        try {
            // The identity hash keeps records with equal fields apart in the output.
            dbgstr.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
            dbgstr.append("[");
            dbgstr.append("logOid=").append(logOid).append(",");
            dbgstr.append("uid=").append(uid).append(",");
            dbgstr.append("sessionId=").append(sessionId).append(",");
            dbgstr.append("appVersion=").append(appVersion).append(",");
            dbgstr.append("clientType=").append(clientType).append(",");
            dbgstr.append("clientOs=").append(clientOs).append(",");
            dbgstr.append("clientModel=").append(clientModel).append(",");
            dbgstr.append("threadName=").append(threadName).append(",");
            dbgstr.append("fileInfo=").append(fileInfo).append(",");
            dbgstr.append("methodStartState=").append(methodStartState).append(",");
            dbgstr.append("methodEndState=").append(methodEndState).append(",");
            dbgstr.append("startTimestamp=").append(startTimestamp).append(",");
            dbgstr.append("enterBgdTimestamp=").append(enterBgdTimestamp).append(",");
            dbgstr.append("startBgdDiff=").append(startBgdDiff).append(",");
            dbgstr.append("execTime=").append(execTime).append(",");
            // logTime closes the list, so no comma comes before the bracket.
            dbgstr.append("logTime=").append(logTime);
            dbgstr.append("]");
        } catch (Exception e) {
            logger.warn("dbgstr failed", e);
        }
        return dbgstr.toString();
    }
}
