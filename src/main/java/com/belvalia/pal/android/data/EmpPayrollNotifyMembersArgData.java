/*
 * Carries a payroll id and a list of employee ids for a request, plus a batch key array. toString
 * renders the two id fields for logs; the fields are public and start as null.
 */
package com.belvalia.pal.android.data;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("unused")
public class EmpPayrollNotifyMembersArgData implements Serializable {
	private static final long serialVersionUID = 1L;

	@SuppressWarnings("hiding")
	private static final Logger logger = LoggerFactory.getLogger(EmpPayrollNotifyMembersArgData.class);

	public Integer payrollOid = null;
	public List<Integer> empOids = null;

    /**
     * Left out of toString, so its contents never reach the log.
     */
    public Integer[] batchKeyItems;

	@Override
	public String toString() {
	    StringBuilder result = new StringBuilder();
	    
        try {
            result.append(this.getClass().getName());
            result.append('@');
            result.append(Integer.toHexString(System.identityHashCode(this)));
            result.append("[");
            
            result.append("payrollOid").append('=').append(payrollOid).append(",");
            
            // The list renders through List.toString, for example [3, 8]; an empty list renders as
            // [].
            result.append("empOids").append('=').append(empOids);
            
            result.append("]");
        }
        
        catch (Exception e) {
            // Logs the failure and returns the text appended so far.
            logger.warn("toString() failed", e);
        }
        
        return result.toString();
	}
}
