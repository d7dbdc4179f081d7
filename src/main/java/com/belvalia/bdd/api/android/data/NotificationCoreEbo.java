/*
 * Entity object for one notification. It holds a NotificationPk key and a table name that defaults
 * to Notification, plus the notification UUID and client app type. It also holds tid, app, page,
 * destination and record identifiers, the target user OID, and sender display details. A text code
 * with parameters, a creation time and a map of uploaded file info complete it. Three extra fields
 * carry target-user objects, and toString prints the notification content for logs.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Module: belvalia
 */
public abstract class NotificationCoreEbo extends AmaEbo {
	private static final Logger logger = LoggerFactory
			.getLogger(NotificationCoreEbo.class);

    public NotificationPk pk = null;
    public String tblName = "Notification";
    public String notifUuid = null;
    public MobileAppTypeEnum notifClient = null;
    public String tid = null;
    public String appCode = null;
    public String pageId = null;
    public String destId = null;
    public String recordId = null;
    public Integer targetUserOid = null;
    public String senderName = null;
    public String senderPhotoUrl = null;
    public String senderTenantName = null;
    public String textCode = null;
    public List<String> textParams = null;
    public Date createTime = null;
    /**
     * Starts as an empty HashMap, so callers can put entries without a null check; keys are
     * strings mapping to UploadFileInfo.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();
    
    //additional
    public TenantMember targetUserMemberEbo;
    public Account targetUserEbo;
    public String targetUserUid;


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            // Prints the fourteen fields from notifUuid through createTime; pk, tblName,
            // fileInfoMap and the three target-user fields do not appear. createTime prints
            // through Date.toString, and a failure is logged at warn level with the partial text
            // returned.
            sb.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            sb.append("notifUuid=").append(notifUuid).append(",");
            sb.append("notifClient=").append(notifClient).append(",");
            sb.append("tid=").append(tid).append(",");
            sb.append("appCode=").append(appCode).append(",");
            sb.append("pageId=").append(pageId).append(",");
            sb.append("destId=").append(destId).append(",");
            sb.append("recordId=").append(recordId).append(",");
            sb.append("targetUserOid=").append(targetUserOid).append(",");
            sb.append("senderName=").append(senderName).append(",");
            sb.append("senderPhotoUrl=").append(senderPhotoUrl).append(",");
            sb.append("senderTenantName=").append(senderTenantName).append(",");
            sb.append("textCode=").append(textCode).append(",");
            sb.append("textParams=").append(textParams).append(",");
            sb.append("createTime=").append(createTime).append("]");
        } catch (Exception e) {
            logger.warn("dbgstr failed", e);
        }
        return sb.toString();
    }
}
