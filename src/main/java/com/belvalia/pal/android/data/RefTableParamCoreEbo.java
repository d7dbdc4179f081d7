/*
 * Holds one parameter of a reference table: its own id, the owning table id, the parameter type
 * and variable, and timestamps. It may also carry the owning table record and an app id. toString
 * prints only the scalar fields and catches its own failures.
 */
package com.belvalia.pal.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class RefTableParamCoreEbo extends AmaEbo
{
    private final static Logger logger = LoggerFactory.getLogger(RefTableParamCoreEbo.class);

    /**
     * Key object for the row; null until set and not shown by toString.
     */
    public RefTableParamPk pk = null;

    /**
     * Preset to "RefTableParam" on every instance.
     */
    public String tblName = "RefTableParam";

    public java.lang.Integer paramOid = null;

    /**
     * Id of the owning table, the same id that RefTablePk wraps.
     */
    public java.lang.Integer tblOid = null;

    public TableParamTypeEnum paramType = null;

    public DefVarEnum defVar = null;

    public java.util.Date createTime = null;

    public java.util.Date updateTime = null;

    /**
     * Starts as an empty map rather than null.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    /**
     * Optional owning table record; null unless a caller fills it, and left out of toString.
     */
    public RefTableEbo refTableEbo = null;

    public String refTableAppId = null;

    public RefTableParamCoreEbo() {
    }

    /**
     * Builds class name, identity hash and the six scalar fields; on an exception it logs and
     * returns the partial text.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("paramOid=");
            sb.append(paramOid);
            sb.append(",");
            sb.append("tblOid=");
            sb.append(tblOid);
            sb.append(",");
            sb.append("paramType=");
            sb.append(paramType);
            sb.append(",");
            sb.append("defVar=");
            sb.append(defVar);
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
