/*
 * Holds one SvcCfg row as public fields: a pk key object, the table name, svcName, the simMode
 * flag and a map of UploadFileInfo entries keyed by string. toString builds a debug string from
 * the class name, identity hash, svcName and simMode.
 */
package com.belvalia.fck.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class SvcCfgCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(SvcCfgCoreEbo.class);
    
    public SvcCfgPk pk = null;
    
    public String tblName = "SvcCfg";

    public String svcName = null;
    public Boolean simMode = null;

    /**
     * Starts as an empty HashMap rather than null, so callers can put entries without a null
     * check.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    public String toString() {
        StringBuilder dbgstr = new StringBuilder();
        try {
            dbgstr
                .append(this.getClass().getName())
                .append('@')
                .append(Integer.toHexString(System.identityHashCode(this)))
                .append("[")
                ;
            dbgstr.append("svcName=").append(svcName).append(",");
            dbgstr.append("simMode=").append(simMode);
            dbgstr.append("]");
        } catch (Exception ex) {
            logger.warn("dbgstr failed", ex);
        }
        return dbgstr.toString();
    }
    
    
}
