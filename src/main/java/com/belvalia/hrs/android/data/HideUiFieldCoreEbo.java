/*
 * Abstract base for a record that pairs a dataOid with a hideFieldKey string, with a text form for
 * logs. HideUiFieldEbo is the concrete subclass.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class HideUiFieldCoreEbo extends AmaEbo {
    private final static Logger logger = LoggerFactory.getLogger(HideUiFieldCoreEbo.class);
    public HideUiFieldPk pk = null;
    /**
     * Every instance starts with "HideUiField". The field is public and not final, so it can be
     * reassigned.
     */
    public String tblName = "HideUiField";
    public Integer dataOid = null;
    public String hideFieldKey = null;
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    public HideUiFieldCoreEbo() {
        super();
    }

    /**
     * Prints the class name, '@', the hex identity hash, dataOid and hideFieldKey only. pk,
     * tblName and fileInfoMap are skipped, and a failure logs "dbgstr failed" and returns the
     * partial text.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(this.getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");

            sb.append("dataOid=");
            sb.append(dataOid);
            sb.append(",");

            sb.append("hideFieldKey=");
            sb.append(hideFieldKey);
            sb.append("]");
        } catch (Exception e) {
            logger.warn("dbgstr failed", e);
        }
        return sb.toString();
    }
}
