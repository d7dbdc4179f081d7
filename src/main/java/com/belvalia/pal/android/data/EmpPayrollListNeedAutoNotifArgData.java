/*
 * Carries a single target date for a request, plus a batch key array. toString renders only the
 * date, for logs.
 */
package com.belvalia.pal.android.data;

import java.io.Serializable;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("unused")
public class EmpPayrollListNeedAutoNotifArgData implements Serializable {
	private static final long serialVersionUID = 1L;

	@SuppressWarnings("hiding")
	private static final Logger logger = LoggerFactory.getLogger(EmpPayrollListNeedAutoNotifArgData.class);

	/**
	 * A java.util.Date, so it holds an instant, not a calendar day.
	 */
	public Date targetDate = null;

    public Integer[] batchKeyItems;

	@Override
	public String toString() {
	    StringBuilder result = new StringBuilder();
	    
        try {
            result.append(this.getClass().getName());
            result.append('@');
            result.append(Integer.toHexString(System.identityHashCode(this)));
            result.append("[");
            
            // Date.toString formats the instant in the JVM's default time zone, so the same value
            // can print differently on different devices.
            result.append("targetDate").append('=').append(targetDate);
            
            result.append("]");
        }
        
        catch (Exception e) {
            // Logs the failure, and the partial text is still returned.
            logger.warn("toString() failed", e);
        }
        
        return result.toString();
	}
}
