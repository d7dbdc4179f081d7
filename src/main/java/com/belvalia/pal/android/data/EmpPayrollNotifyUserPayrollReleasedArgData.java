/*
 * Carries the arguments of one request: a recipient user id, a sender user id, an employee-payroll
 * id, a did string and a payroll name, plus a batch key array. All fields are public and start as
 * null. toString renders the five named fields in declaration order, for logs.
 */
package com.belvalia.pal.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("unused")
public class EmpPayrollNotifyUserPayrollReleasedArgData implements Serializable {
	private static final long serialVersionUID = 1L;

	@SuppressWarnings("hiding")
	private static final Logger logger = LoggerFactory.getLogger(EmpPayrollNotifyUserPayrollReleasedArgData.class);

	public Integer userOid = null;
	public Integer senderUserOid = null;
	public Integer empPayrollOid = null;
	public String did = null;
	public String payrollName = null;

    /**
     * Left out of toString.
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
            
            // Fields appear in declaration order, separated by commas, with no comma after the
            // last one, for example
            // [userOid=1,senderUserOid=2,empPayrollOid=9,did=null,payrollName=null].
            result.append("userOid").append('=').append(userOid).append(",");
            
            result.append("senderUserOid").append('=').append(senderUserOid).append(",");
            
            result.append("empPayrollOid").append('=').append(empPayrollOid).append(",");
            
            result.append("did").append('=').append(did).append(",");
            
            result.append("payrollName").append('=').append(payrollName);
            
            result.append("]");
        }
        
        catch (Exception e) {
            // Logs the failure and still returns the partial text.
            logger.warn("toString() failed", e);
        }
        
        return result.toString();
	}
}
