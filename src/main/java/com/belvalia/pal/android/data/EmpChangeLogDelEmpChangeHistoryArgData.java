/*
 * Serializable argument holder for a REST call, carrying one log oid and an optional batch key
 * array. toString prints only logOid, never batchKeyItems, and logs a warning rather than throwing
 * if building the text fails.
 */
package com.belvalia.pal.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * REST API argument ebo - EmpChangeLogDelEmpChangeHistoryArgData
 */
public class EmpChangeLogDelEmpChangeHistoryArgData implements Serializable {
    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(EmpChangeLogDelEmpChangeHistoryArgData.class);
    
    //Begin fields
    public Integer logOid = null;
    //End of the arguments
    
    public Integer[] batchKeyItems;
    
    /**
     * Build string representation.
     * @return A string with format ClassName@hash[logOid=xxx]
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            // Produces e.g. ClassName@1f2e3d[logOid=42]; a null oid prints as null.
            sb.append("logOid").append('=').append(logOid);
            sb.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        
        return sb.toString();
    }
}
