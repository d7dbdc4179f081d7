/*
 * Holds one UserAlertChgReq row as an AmaEbo: request id, did, tid, app code, uid, item key, item
 * and alert timestamps, an alert offset, change scope and action, a SimpleAsyncStateFsm state, and
 * create and update times. toString prints those fourteen columns in declaration order for
 * debugging; if appending throws, it logs a warning and returns the partial text.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;

/**
 *  UserAlertChgReq EBO class including core (superclass) data and application specific data.
 */
public abstract class UserAlertChgReqCoreEbo extends AmaEbo  {
    private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(UserAlertChgReqCoreEbo.class);      
    /**
     * Key object; together with tblName and fileInfoMap, it is not printed by toString.
     */
    public UserAlertChgReqPk pk = null;
    public String tblName = "UserAlertChgReq";
    public Integer reqOid = null;
    public String did = null;
    public String tid = null;
    public String appCode = null;
    public String uid = null;
    public String itemKey = null;
    /**
     * java.sql.Timestamp, so toString prints it in JDBC escape form with fractional seconds, while
     * createTime and updateTime below are java.util.Date and print in Date.toString form.
     */
    public java.sql.Timestamp itemDateTime = null;
    public java.sql.Timestamp alertDateTime = null;
    /**
     * Boxed Integer: null when unset, and printed as null.
     */
    public Integer alertOffset = null;
    public ChgScopeEnum scope = null;
    public ChgActionEnum action = null;
    public SimpleAsyncStateFsm state = null;
    public java.util.Date createTime = null;
    public java.util.Date updateTime = null;
    /**
     * An empty HashMap per instance, never shared between objects unless a caller assigns the same
     * map.
     */
    public java.util.Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();        

    public UserAlertChgReqCoreEbo() {
         super();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(this.getClass().getName());
            sb.append('@');
            // Identity hash rather than hashCode, so two requests with equal fields still print
            // apart.
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("reqOid=");  // [DBField] Integer
            sb.append(reqOid);
            sb.append(",");
            sb.append("did=");  // [DBField] String
            sb.append(did);
            sb.append(",");
            sb.append("tid=");  // [DBField] String
            sb.append(tid);
            sb.append(",");
            sb.append("appCode=");  // [DBField] String
            sb.append(appCode);
            sb.append(",");
            sb.append("uid=");  // [DBField] String
            sb.append(uid);
            sb.append(",");
            sb.append("itemKey=");  // [DBField] String
            sb.append(itemKey);
            sb.append(",");
            sb.append("itemDateTime=");  // [DBField] Timestamp
            sb.append(itemDateTime);
            sb.append(",");
            sb.append("alertDateTime=");  // [DBField] Timestamp
            sb.append(alertDateTime);
            sb.append(",");
            sb.append("alertOffset=");  // [DBField] Integer
            sb.append(alertOffset);
            sb.append(",");
            sb.append("scope=");  // [DBField] ChgScopeEnum
            sb.append(scope);
            sb.append(",");
            sb.append("action=");  // [DBField] ChgActionEnum
            sb.append(action);
            sb.append(",");
            sb.append("state=");  // [DBField] SimpleAsyncStateFsm
            sb.append(state);
            sb.append(",");
            sb.append("createTime=");  // [DBField] Date
            sb.append(createTime);
            sb.append(",");
            sb.append("updateTime=");  // [DBField] Date
            sb.append(updateTime);
            sb.append("]");
        } catch (Exception e) {
            // The returned text then ends at the field that failed, without the closing bracket.
            logger.warn("dbgstr failed", e);
        }
        return sb.toString();
    }
}
