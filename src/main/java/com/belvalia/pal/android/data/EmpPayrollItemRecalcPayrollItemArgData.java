/*
 * Carries the arguments of one request that names a payroll and a list of payroll item ids, plus a
 * batch key array. The public fields start as null, and toString renders the two id fields for
 * logs.
 */
package com.belvalia.pal.android.data;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("unused")
public class EmpPayrollItemRecalcPayrollItemArgData implements Serializable {
	private static final long serialVersionUID = 1L;

	@SuppressWarnings("hiding")
	private static final Logger logger = LoggerFactory.getLogger(EmpPayrollItemRecalcPayrollItemArgData.class);

	public Integer payrollOid = null;
	public List<Integer> payrollItemOids = null;

    /**
     * Left out of toString, so it never appears in the logged text.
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
            
            // StringBuilder.append prints a null Integer or List as the text null, so unset fields
            // still render.
            result.append("payrollOid").append('=').append(payrollOid).append(",");
            
            result.append("payrollItemOids").append('=').append(payrollItemOids);
            
            result.append("]");
        }
        
        catch (Exception e) {
            // Whatever was appended before the exception is still returned after the warning.
            logger.warn("toString() failed", e);
        }
        
        return result.toString();
	}
}
