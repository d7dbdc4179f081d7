/*
 * Holds one service-function row as public fields: a composite key object, the column values,
 * child lists for localized texts and role mappings, and a slot for the parent SvcEbo with an app
 * id beside it. Other code writes and reads these fields directly. toString builds a one-line
 * debug text from the column values alone.
 */
package com.cydador.acc.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class SvcFuncCoreEbo extends AmaEbo {
    @SuppressWarnings("hiding") private static final Logger logger = LoggerFactory.getLogger(SvcFuncCoreEbo.class);

    /** Entity bean primary key */
    public SvcFuncPk pk = null;

    /**
     * The table name is an instance field, not a constant, so each object carries its own copy
     * initialised to "SvcFunc".
     */
    public String tblName = "SvcFunc";

    /** funcCode - Function Code */
    public String funcCode = null;


    /** svcCode - Service Code */
    public String svcCode = null;
    /** webType - Web Type */
    public WebTypeEnum webType = null;
    /** name - Function Name */
    public String name = null;
    /** info - Function Information */
    public String info = null;

    /**
     * Starts as an empty HashMap rather than null, so callers can put entries without creating the
     * map first.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    /** Foreign key referencing SvcFuncEbo.(funcCode, svcCode) */
    public List<SvcFuncL10NEbo> svcFuncL10NList;
    /** Foreign key referencing SvcFuncEbo.(funcCode, svcCode) */
    public List<RoleFuncMapEbo> roleFuncMapList;

    // For foreign keys:
    public SvcEbo svcEbo = null;
    /**
     * Paired with svcEbo just above; both start null and neither appears in toString.
     */
    public String svcAppId = null;


    public String toString() {
        StringBuilder dbgstr = new StringBuilder();
        try {
            // Prints only funcCode, svcCode, webType, name and info, in that order, and leaves out
            // pk, the lists and svcEbo, so printing never walks related objects. Example:
            // com.cydador.acc.android.data.SvcFuncEbo@1b6d3586[funcCode=F1,svcCode=S1,webType=null,name=null,info=null].
            dbgstr.append(getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + "[");
            dbgstr.append("funcCode=");
            dbgstr.append(funcCode);
            dbgstr.append(",");
            dbgstr.append("svcCode=");
            dbgstr.append(svcCode);
            dbgstr.append(",");
            dbgstr.append("webType=");
            dbgstr.append(webType);
            dbgstr.append(",");
            dbgstr.append("name=");
            dbgstr.append(name);
            dbgstr.append(",");
            dbgstr.append("info=");
            dbgstr.append(info);
            dbgstr.append("]");
        } catch (Exception e) {
            // Any exception while appending is logged as a warning, and the text built up to that
            // point is still returned.
            logger.warn("dbgstr failed", e);
        }
        return dbgstr.toString();
    }
}
