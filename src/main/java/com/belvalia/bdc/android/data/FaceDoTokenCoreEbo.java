/*
 * Entity bean for a device token record. It holds the owner tid, device identifiers, model, OS
 * type and version, app version, the token and its change time, along with create and update
 * times. A primary key object, a fixed table name and an upload file map sit beside these.
 * toString prints every data column in declaration order.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Entity bean class for FaceDoToken
 **/
public abstract class FaceDoTokenCoreEbo extends AmaEbo {

    private static final Logger logger = LoggerFactory.getLogger(FaceDoTokenCoreEbo.class);

    public FaceDoTokenPk pk = null;

    public String tblName = "FaceDoToken";

    public Integer recOid = null;

    public String tid = null;

    public Integer deviceOid = null;

    public String deviceId = null;

    public String model = null;

    /**
     * Uses ClientTypeEnum, so toString prints the constant name, or null when unset.
     */
    public ClientTypeEnum osType = null;

    public String osVersion = null;

    public String appVersion = null;

    /**
     * Printed as-is by toString along with the other columns.
     */
    public String token = null;

    public java.util.Date tokenChgTime = null;

    public java.util.Date createTime = null;

    public java.util.Date updateTime = null;

    /**
     * Each instance gets its own empty map, so it starts non-null and is not shared.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    @Override
    public String toString() {
        // Writes the class name, the identity hash in hex and the twelve data columns from recOid
        // to updateTime, comma-separated, with null fields printed as null. pk, tblName and
        // fileInfoMap are left out. Any exception is logged as a warning and the text built up to
        // that point is returned.
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append('[');

            sb.append("recOid="); //$NON-NLS-1$
            sb.append(recOid);
            sb.append(',');

            sb.append("tid="); //$NON-NLS-1$
            sb.append(tid);
            sb.append(',');

            sb.append("deviceOid="); //$NON-NLS-1$
            sb.append(deviceOid);
            sb.append(',');

            sb.append("deviceId="); //$NON-NLS-1$
            sb.append(deviceId);
            sb.append(',');

            sb.append("model="); //$NON-NLS-1$
            sb.append(model);
            sb.append(',');

            sb.append("osType="); //$NON-NLS-1$
            sb.append(osType);
            sb.append(',');

            sb.append("osVersion="); //$NON-NLS-1$
            sb.append(osVersion);
            sb.append(',');

            sb.append("appVersion="); //$NON-NLS-1$
            sb.append(appVersion);
            sb.append(',');

            sb.append("token="); //$NON-NLS-1$
            sb.append(token);
            sb.append(',');

            sb.append("tokenChgTime="); //$NON-NLS-1$
            sb.append(tokenChgTime);
            sb.append(',');

            sb.append("createTime="); //$NON-NLS-1$
            sb.append(createTime);
            sb.append(',');

            sb.append("updateTime="); //$NON-NLS-1$
            sb.append(updateTime);
            sb.append(']');

        } catch (Exception e) {
            logger.warn("dbgstr failed", e); //$NON-NLS-1$
        }
        return sb.toString();
    }
}
