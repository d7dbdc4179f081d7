/*
 * Serializable argument that carries a start date and an end date for listing employees over a
 * period, plus an array of batch keys. toString prints only the two dates, and either may print as
 * null. Nothing here checks that the start date comes before the end date.
 */
package com.belvalia.pal.android.data;

import com.ralvovo.ama.data.CalDate;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 依查詢區間起迄日期列出員工的參數。
 */
public class EmployeeListByPayrollStartEndDateArgData implements Serializable {
    
    private static final long serialVersionUID = 1L;
    
    //Logger
    private static final Logger logger = LoggerFactory.getLogger(EmployeeListByPayrollStartEndDateArgData.class);
    
    /**
     * Left out of the debug text.
     */
    public Integer[] batchKeyItems;

    public CalDate startDate = null;

    public CalDate endDate = null;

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
            str.append("startDate");
            str.append("=");
            // A null date prints as null.
            str.append(this.startDate);
            str.append(",");
            str.append("endDate");
            str.append("=");
            str.append(this.endDate);
            str.append("]");
        }
        catch (Exception e) {
            // If building the text fails, a warning is logged and the partial text is returned.
            logger.warn("toString() failed", e);
        }
        return str.toString();
    }

    
}
