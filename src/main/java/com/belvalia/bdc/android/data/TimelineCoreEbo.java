/*
 * Holds one timeline record's fields as public mutable state on top of AmaEbo. Its toString gives
 * a debug line with the class name, identity hash in hex, and uid, did, tenantType, activityUuid,
 * tid and createTime. pk, tblName and fileInfoMap are left out of that line.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class TimelineCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(TimelineCoreEbo.class);

    public TimelinePk pk                                = null;
    /**
     * Each instance starts with tblName set to Timeline. The field is public and not final, so it
     * can be overwritten.
     */
    public String                  tblName                            = "Timeline";

    public String                  uid                                = null;

    public String                  did                                = null;

    public com.belvalia.bdc.android.data.TenantTypeEnum tenantType;

    public String                  activityUuid                       = null;

    public String                  tid                                = null;

    public Date                    createTime                         = null;

    /**
     * Each instance gets its own empty HashMap from this initializer, so entries can be put
     * without a null check.
     */
    public Map<String, UploadFileInfo> fileInfoMap                       = new HashMap<String, UploadFileInfo>();

    @Override
    public String toString() {
        StringBuilder str;
        str = new StringBuilder();
        try {
            str.append(getClass().getName());
            str.append('@');
            str.append(Integer.toHexString(System.identityHashCode(this)));
            str.append("[");
            str.append("uid=");
            str.append(this.uid);
            str.append(",");
            str.append("did=");
            str.append(this.did);
            str.append(",");
            str.append("tenantType=");
            // Appends the enum's name, not the localized label that
            // TenantTypeEnum.toString(Context) would give.
            str.append(this.tenantType);
            str.append(",");
            str.append("activityUuid=");
            str.append(this.activityUuid);
            str.append(",");
            str.append("tid=");
            str.append(this.tid);
            str.append(",");
            str.append("createTime=");
            str.append(this.createTime);
            str.append("]");
        } catch (Exception e) {
            // A failure partway through is only logged, and the partly built text is still
            // returned.
            logger.warn("dbgstr failed", e);
        }

        return str.toString();
    }
}
