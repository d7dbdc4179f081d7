/*
 * Holds one reference table's record: its key, name, lookup settings, countries, timestamps, the
 * version currently in view with its dates and validity, and its child parameter and version
 * lists. The fields are public and set directly by callers. toString builds a one-line dump of
 * most scalar fields for logging, guarded so a failing field cannot throw out of it.
 */
package com.belvalia.pal.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class RefTableCoreEbo extends AmaEbo
{
    private final static Logger logger = LoggerFactory.getLogger(RefTableCoreEbo.class);

    /**
     * Key object for this row; it is null until a caller sets it and is not printed by toString.
     */
    public RefTablePk pk = null;

    /**
     * Starts as "RefTable" on every instance; the sibling records use "RefTableParam" and
     * "RefTableVersion" in the same way.
     */
    public String tblName = "RefTable";

    public java.lang.Integer tblOid = null;

    public java.lang.String name = null;

    public DefVarEnum defVar = null;

    public DefVarEnum resultDefVar = null;

    public LookupMethodEnum lookupMethod = null;

    public CrossRefTableBehaviorEnum crossRefTable = null;

    /**
     * Unlike the query bean, where countries is a single String, here it is a list of country
     * strings.
     */
    public java.util.List<java.lang.String> countries = null;

    public java.util.Date createTime = null;

    public java.util.Date updateTime = null;

    public RefTableVersionDetailData versionDetail = null;

    /**
     * Has no initializer, so it is null until assigned; toString leaves it out.
     */
    public java.util.List<RefTableParamEbo> refTableParamList;

    public java.lang.String paramsDispName = null;

    /**
     * Also null until assigned and left out of toString, as are pk, tblName and fileInfoMap.
     */
    public java.util.List<RefTableVersionEbo> refTableVersionList;

    public java.util.List<String> versions = null;

    public java.lang.String version = null;

    public CalDate startDate = null;

    public CalDate endDate = null;

    public java.lang.Boolean valid = null;

    public java.lang.String errMsg = null;

    /**
     * Starts as an empty HashMap on each instance, not null, so callers can add entries without
     * creating the map.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    public RefTableCoreEbo() {
    }

    /**
     * Appends class name, identity hash in hex and then each scalar field as name=value; a null
     * field prints as "null" through StringBuilder.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("tblOid=");
            sb.append(tblOid);
            sb.append(",");
            sb.append("name=");
            sb.append(name);
            sb.append(",");
            sb.append("defVar=");
            sb.append(defVar);
            sb.append(",");
            sb.append("resultDefVar=");
            sb.append(resultDefVar);
            sb.append(",");
            sb.append("lookupMethod=");
            sb.append(lookupMethod);
            sb.append(",");
            sb.append("crossRefTable=");
            sb.append(crossRefTable);
            sb.append(",");
            sb.append("countries=");
            sb.append(countries);
            sb.append(",");
            sb.append("createTime=");
            sb.append(createTime);
            sb.append(",");
            sb.append("updateTime=");
            sb.append(updateTime);
            sb.append(",");
            sb.append("versionDetail=");
            sb.append(versionDetail);
            sb.append(",");
            sb.append("paramsDispName=");
            sb.append(paramsDispName);
            sb.append(",");
            sb.append("versions=");
            sb.append(versions);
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
            sb.append("valid=");
            sb.append(valid);
            sb.append(",");
            sb.append("errMsg=");
            sb.append(errMsg);
            sb.append("]");
        } catch(Exception e) {
            // On any exception the warning is logged and the text built so far is still returned,
            // so the result may stop partway.
            logger.warn("dbgstr failed", e);
        }

        return sb.toString();
    }
}
