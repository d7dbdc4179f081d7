/*
 * Serializable argument that names one employee, by empOid, whose change history is to be listed,
 * plus an array of batch keys. Its debug text shows only empOid.
 */
package com.belvalia.pal.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * list歷史資料
 */
public class EmployeeListEmpChangeHistoryArgData implements Serializable {
    
    private static final long serialVersionUID = 1L;
    
    //Logger
    private static final Logger logger = LoggerFactory.getLogger(EmployeeListEmpChangeHistoryArgData.class);
    
    /**
     * Not included in toString.
     */
    public Integer[] batchKeyItems;

    /**
	 * 員工系統內鍵
	 */
    public Integer empOid = null;

	/**
	 * Debug string for logging.
	 */
    @Override
    public String toString() {
        StringBuilder str = new StringBuilder();
        try {
            str.append(this.getClass().getName());
            str.append('@');
            str.append(Integer.toHexString(System.identityHashCode(this)));
            str.append("[");
            str.append("empOid");
            str.append("=");
            str.append(this.empOid);
            // Output ends in [empOid=12], or [empOid=null] when no employee is set.
            str.append("]");
        }
        catch (Exception e) {
            // On failure a warning is logged and whatever text was built is returned.
            logger.warn("toString() failed", e);
        }
        return str.toString();
    }
    
}
