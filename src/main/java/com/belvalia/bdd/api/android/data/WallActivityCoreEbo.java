/*
 * Abstract base entity for a wall activity record. It keeps the key, identifiers, the app code
 * type and code, a table name, the record text and the creation time as public fields, plus a map
 * of upload file info keyed by String. WallActivityEbo adds nothing to it. The constructor
 * prepares the map, and toString prints the scalar fields.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class WallActivityCoreEbo extends AmaEbo
{
    private static final Logger logger = LoggerFactory.getLogger(WallActivityCoreEbo.class);

    public WallActivityPk pk;

    public String activityUuid;

    public String tid;

    public AppCodeTypeEnum appCodeType;

    public String appCode;

    public String tblName;

    public String record;

    public Date createTime;

    public Map<String, UploadFileInfo> fileInfoMap;

    
    protected WallActivityCoreEbo() {
        pk = null;
        // The map starts empty rather than null, so callers can put entries into it straight away.
        fileInfoMap = new HashMap<String, UploadFileInfo>();
    }
    
    /**
     * Replaces the inherited toString; pk and fileInfoMap are not printed. A failure is logged
     * under dbgstr and the partial text is returned.
     */
    public String toString() {
        StringBuilder s = new StringBuilder();

        try {
            s.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            s.append("activityUuid").append("=").append(activityUuid).append(",");
            s.append("tid").append("=").append(tid).append(",");
            s.append("appCodeType").append("=").append(appCodeType).append(",");
            s.append("appCode").append("=").append(appCode).append(",");
            s.append("tblName").append("=").append(tblName).append(",");
            s.append("record").append("=").append(record).append(",");
            s.append("createTime").append("=").append(createTime);
            s.append("]");
        } catch (Exception ex) {
            logger.warn("dbgstr failed", ex);
        }

        return s.toString();
    }
}
