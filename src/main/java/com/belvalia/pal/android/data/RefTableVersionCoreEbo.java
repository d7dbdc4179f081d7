/*
 * Holds one version of a reference table: its own id, the owning table id, version string,
 * validity dates, a T3File of data and timestamps. It may also carry the owning table record and
 * an app id. toString prints the scalar fields and the data object, catching its own failures.
 */
package com.belvalia.pal.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class RefTableVersionCoreEbo extends AmaEbo
{
    private final static Logger logger = LoggerFactory.getLogger(RefTableVersionCoreEbo.class);

    /**
     * Key object; null until set and omitted from toString.
     */
    public RefTableVersionPk pk = null;

    /**
     * Preset to "RefTableVersion" on every instance.
     */
    public String tblName = "RefTableVersion";

    public java.lang.Integer versionOid = null;

    /**
     * Owning table's id, the same id RefTablePk wraps.
     */
    public java.lang.Integer tblOid = null;

    public java.lang.String version = null;

    public CalDate startDate = null;

    public CalDate endDate = null;

    /**
     * The version's data as a T3File; toString includes it through the T3File's own string form.
     */
    public T3File data = null;

    public java.util.Date createTime = null;

    public java.util.Date updateTime = null;

    /**
     * Starts as an empty map rather than null.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    /**
     * Optional owning table record; null unless filled, and left out of toString.
     */
    public RefTableEbo refTableEbo = null;

    public String refTableAppId = null;

    public RefTableVersionCoreEbo() {
    }

    /**
     * On an exception, for example from a field's own toString, it logs a warning and returns the
     * partial text.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("versionOid=");
            sb.append(versionOid);
            sb.append(",");
            sb.append("tblOid=");
            sb.append(tblOid);
            sb.append(",");
            sb.append("version=");
            sb.append(version);
            sb.append(",");
            sb.append("startDate=");
            sb.append(startDate);
            sb.append(",");
            sb.append("endDate=");
            sb.append(endDate);
            sb.append(",");
            sb.append("data=");
            sb.append(data);
            sb.append(",");
            sb.append("createTime=");
            sb.append(createTime);
            sb.append(",");
            sb.append("updateTime=");
            sb.append(updateTime);
            sb.append("]");
        } catch(Exception e) {
            logger.warn("dbgstr failed", e);
        }

        return sb.toString();
    }
}
