/*
 * Carries the arguments of one request that names an employee, a payroll and a list of payroll
 * item ids, plus a batch key array. All fields are public, start as null and are set directly by
 * callers. toString renders the first three fields for logging.
 */
package com.belvalia.pal.android.data;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("unused")
public class EmpPayrollItemRecalcAndSaveEmpPayrollItemArgData implements Serializable {
	private static final long serialVersionUID = 1L;

	@SuppressWarnings("hiding")
	private static final Logger logger = LoggerFactory.getLogger(EmpPayrollItemRecalcAndSaveEmpPayrollItemArgData.class);

	public Integer empOid = null;
	public Integer payrollOid = null;
	public List<Integer> payrollItemOids = null;

    /**
     * Not filled in by this class and left out of toString, so it never shows up in the logged
     * text.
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
            
            result.append("empOid").append('=').append(empOid).append(",");
            
            result.append("payrollOid").append('=').append(payrollOid).append(",");
            
            result.append("payrollItemOids").append('=').append(payrollItemOids);
            
            result.append("]");
        }
        
        catch (Exception e) {
            // On failure the warning is logged and the text built so far is returned, so a caller
            // still gets a string.
            logger.warn("toString() failed", e);
        }
        
        return result.toString();
	}
}
