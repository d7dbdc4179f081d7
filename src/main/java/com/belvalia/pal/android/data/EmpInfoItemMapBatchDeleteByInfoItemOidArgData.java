/*
 * Serializable argument holder for a REST call, carrying one info-item oid and an optional batch
 * key array. Both fields are public and start unset. toString reports only infoItemOid, leaving
 * batchKeyItems out, and logs a warning rather than throwing if building the text fails.
 */
package com.belvalia.pal.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * REST API argument ebo - EmpInfoItemMapBatchDeleteByInfoItemOidArgData
 */
public class EmpInfoItemMapBatchDeleteByInfoItemOidArgData implements Serializable {
    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(EmpInfoItemMapBatchDeleteByInfoItemOidArgData.class);
    
    //Begin fields
    public Integer infoItemOid = null;
    //End of the arguments
    
    public Integer[] batchKeyItems;
    
    /**
     * Build string representation.
     * @return A string with format ClassName@hash[infoItemOid=xxx]
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            // Produces e.g. ClassName@3c4d[infoItemOid=12]; a null oid prints as null.
            sb.append("infoItemOid").append('=').append(infoItemOid);
            sb.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        
        return sb.toString();
    }
}
