/*
 * Carries a single payroll id for a request, plus a batch key array. toString renders only the id,
 * for logs.
 */
package com.belvalia.pal.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("unused")
public class EmpPayrollListPayrollEmployeesArgData implements Serializable {
	private static final long serialVersionUID = 1L;

	@SuppressWarnings("hiding")
	private static final Logger logger = LoggerFactory.getLogger(EmpPayrollListPayrollEmployeesArgData.class);

	public Integer payrollOid = null;

    /**
     * Not set here and left out of toString.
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
            
            // An unset id renders as payrollOid=null.
            result.append("payrollOid").append('=').append(payrollOid);
            
            result.append("]");
        }
        
        catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        
        return result.toString();
	}
}
