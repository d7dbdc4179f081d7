/*
 * Base entity for a tenant-user mapping row: a composite key, tenant and user ids, three
 * notification flags, a deleted flag, create and update times, and a map of upload file info.
 * Every field is public and starts null except tblName and the file map. toString renders the
 * column fields for logs.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

abstract public class TenantUserMapExtCoreEbo extends AmaEbo {

    private static final Logger logger = LoggerFactory.getLogger(TenantUserMapExtCoreEbo.class);

	public TenantUserMapExtPk pk = null;
    /**
     * Preset for each instance to "TenantUserMapExt"; it is a plain mutable field, not a constant.
     */
    public String tblName = "TenantUserMapExt";
    public String tid = null;
    public String uid = null;
    public Boolean allowNormalNotif = null;
    public Boolean allowChatNotif = null;
    public Boolean allowChatNotifChange = null;
    public Boolean deleted = null;
    public Date createTime = null;
    public Date updateTime = null;
	/**
	 * A new empty HashMap for each object, so it is never null unless reassigned, and instances do
	 * not share it.
	 */
	public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();


    /**
     * Leaves out pk, tblName and fileInfoMap. On an exception it logs a warning and returns the
     * text built so far.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            sb.append("tid=").append(tid).append(",");
            sb.append("uid=").append(uid).append(",");
            sb.append("allowNormalNotif=").append(allowNormalNotif).append(",");
            sb.append("allowChatNotif=").append(allowChatNotif).append(",");
            sb.append("allowChatNotifChange=").append(allowChatNotifChange).append(",");
            sb.append("deleted=").append(deleted).append(",");
            sb.append("createTime=").append(createTime).append(",");
            sb.append("updateTime=").append(updateTime).append("]");
        } catch (Exception ex) {
            logger.warn("dbgstr failed", ex);
        }
        return sb.toString();
    }

}
