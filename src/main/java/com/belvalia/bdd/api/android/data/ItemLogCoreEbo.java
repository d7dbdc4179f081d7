/*
 * Abstract data holder, extending AmaEbo, for one ItemLog row as public nullable fields, plus a
 * map of UploadFileInfo by String key. toString renders the columns as a debug string, and its
 * try/catch logs and returns partial text if building fails.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ItemLogCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(ItemLogCoreEbo.class);

    public ItemLogPk pk = null;
    public String logUuid = null;
    public String logId = null;
    public String tid = null;
    public String appCode = null;
    /**
     * Unlike InviteLinkTrackCoreEbo, tblName here starts as null and is printed by toString.
     */
    public String tblName = null;
    public String recordId = null;
    public LogActionEnum action = null;
    public String editorUid = null;
    /**
     * textParams is a List here, so toString prints it through the list's own toString, for
     * example [a, b], or "null" when unset.
     */
    public List<String> textParams = null;
    public Date logTime = null;

    /**
     * This map starts empty and non-null; toString does not print it, and it does not print pk
     * either.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(this.getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("logUuid=").append(this.logUuid).append(",");
            sb.append("logId=").append(this.logId).append(",");
            sb.append("tid=").append(this.tid).append(",");
            sb.append("appCode=").append(this.appCode).append(",");
            sb.append("tblName=").append(this.tblName).append(",");
            sb.append("recordId=").append(this.recordId).append(",");
            sb.append("action=").append(this.action).append(",");
            sb.append("editorUid=").append(this.editorUid).append(",");
            sb.append("textParams=").append(this.textParams).append(",");
            // The final field closes the bracket, so the output ends with logTime=...] and has no
            // trailing comma.
            sb.append("logTime=").append(this.logTime).append("]");
        } catch (Exception e) {
            logger.warn("dbgstr failed", e);
        }
        return sb.toString();
    }
}
