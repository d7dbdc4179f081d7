/*
 * Abstract record of one state change of an event: logOid identifies the entry, fromState and
 * toState hold the EventStateFsm values before and after, with a reason, the acting userOid and
 * logTime. The user may also be carried as an Account, a TenantMember and a uid string, all
 * starting null. toString lists the seven columns for logging.
 */
package com.cydador.gbs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class EventChgLogCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(EventChgLogCoreEbo.class);

    public EventChgLogPk pk = null;
    public String tblName = "EventChgLog";
    
    public Integer logOid = null;
    public Integer eventOid = null;
    public EventStateFsm fromState = null;
    public EventStateFsm toState = null;
    public String reason = null;
    public Integer userOid = null;
    public Date logTime = null;
    /**
     * Empty per instance, so it is non-null unless reassigned.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();
    public Account userEbo;
    public TenantMember userMemberEbo;
    public String userUid;

    /**
     * Each state is appended through its own toString and a null one prints as null; an exception
     * is logged as a warning and the text built so far is returned. pk, tblName, fileInfoMap and
     * the user objects are left out.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(this.getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("logOid=");sb.append(logOid);
            sb.append(",");
            sb.append("eventOid=");sb.append(eventOid);
            sb.append(",");
            sb.append("fromState=");sb.append(fromState);
            sb.append(",");
            sb.append("toState=");sb.append(toState);
            sb.append(",");
            sb.append("reason=");sb.append(reason);
            sb.append(",");
            sb.append("userOid=");sb.append(userOid);
            sb.append(",");
            sb.append("logTime=");sb.append(logTime);
            sb.append("]");
        } catch (Exception e) {
            logger.warn("dbgstr failed", e);
        }
        return sb.toString();
    }
}
