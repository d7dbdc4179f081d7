/*
 * Serializable argument holder for a REST call, pairing an employee oid with start and end CalDate
 * bounds plus an optional batch key array. toString shows the oid and both dates but omits
 * batchKeyItems. If building the text fails, it logs a warning and returns what it has.
 */
package com.belvalia.pal.android.data;

import com.ralvovo.ama.data.CalDate;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * REST API argument ebo - EmpChangeLogListByEmpOidEffectDateRangeArgData
 */
public class EmpChangeLogListByEmpOidEffectDateRangeArgData implements Serializable {
    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(EmpChangeLogListByEmpOidEffectDateRangeArgData.class);
    
    //Begin fields
    public Integer empOid = null;
    /**
     * Both bounds start null, and nothing here checks that startDate comes before endDate.
     */
    public CalDate startDate = null;
    public CalDate endDate = null;
    //End of the arguments
    
    public Integer[] batchKeyItems;
    
    /**
     * Build string representation.
     * @return A string with format ClassName@hash[empOid=xxx,startDate=xxx,endDate=xxx]
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("empOid").append('=').append(empOid).append(",");
            sb.append("startDate").append('=').append(startDate).append(",");
            // The last field has no trailing comma, giving e.g.
            // [empOid=7,startDate=...,endDate=null].
            sb.append("endDate").append('=').append(endDate);
            sb.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        
        return sb.toString();
    }
}
