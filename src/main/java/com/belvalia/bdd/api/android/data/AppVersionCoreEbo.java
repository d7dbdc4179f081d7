/*
 * Entity object for one row of the AppVersion table. It holds a version record keyed by
 * versionOid, with client type, version string, a list of iOS versions, version type, creation and
 * update times, status, an uploaded desktop app file and its checksum. pk and tblName identify the
 * key and table, and fileInfoMap starts as an empty HashMap. toString prints every column field in
 * declaration order, but not pk, tblName or fileInfoMap.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AppVersionCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(AppVersionCoreEbo.class);

    public AppVersionPk pk = null;
    public String tblName = "AppVersion";
    public Integer versionOid = null;
    public ClientTypeEnum clientType = null;
    public String appVersion = null;
    /**
     * A list here, but a single String in AppVersionCoreQueryBean.
     */
    public List<String> iosVersionList = null;
    public VersionTypeEnum versionType = null;
    /**
     * Date is mutable and held by reference, so changing a Date read from this field changes this
     * entity too.
     */
    public Date createTime = null;
    public Date updateTime = null;
    public DeviceStatusEnum status = null;
    public T3File desktopApp = null;
    public String desktopAppChecksum = null;

    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    public AppVersionCoreEbo() {
    }

    /**
     * Dates print through Date.toString in the default time zone, and iosVersionList prints in
     * list form. On an exception a warning is logged and the partial text is returned.
     */
    public String toString() {
        StringBuilder dbgScd = new StringBuilder();
        try {
            dbgScd.append(getClass().getName()).
            append('@').
            append(Integer.toHexString(System.identityHashCode(this)));
            dbgScd.append("[");
                            dbgScd.append("versionOid").append("=").append(versionOid).append(",");
                dbgScd.append("clientType").append("=").append(clientType).append(",");
                dbgScd.append("appVersion").append("=").append(appVersion).append(",");
                dbgScd.append("iosVersionList").append("=").append(iosVersionList).append(",");
                dbgScd.append("versionType").append("=").append(versionType).append(",");
                dbgScd.append("createTime").append("=").append(createTime).append(",");
                dbgScd.append("updateTime").append("=").append(updateTime).append(",");
                dbgScd.append("status").append("=").append(status).append(",");
                dbgScd.append("desktopApp").append("=").append(desktopApp).append(",");
                dbgScd.append("desktopAppChecksum").append("=").append(desktopAppChecksum);
                        dbgScd.append("]");
        }
        catch (Exception e) {
            logger.warn("dbgstr failed", e);
        }
        return dbgScd.toString();
    }
}
