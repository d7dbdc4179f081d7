/*
 * Serializable argument holder naming one employee payroll by empPayrollOid, with a password and a
 * batchKeyItems array. Its toString hides the password.
 */
package com.belvalia.pal.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EmpPayrollGetPayslipArgData implements Serializable
{
    /**
     * Fixed at 1. Changing it breaks deserialization of instances written earlier.
     */
    private static final long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(EmpPayrollGetPayslipArgData.class);

    public Integer empPayrollOid = null;

    public String password = null;

    public Integer[] batchKeyItems;

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        try
        {
            sb.append(getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("empPayrollOid=").append(empPayrollOid).append(",");
            // The password value never reaches the output: "secret" prints as **** and null prints
            // as null. batchKeyItems is left out.
            sb.append("password=").append(password == null ? null : "****");
            sb.append("]");
        }
        catch (Exception e)
        {
            // Any exception is logged as a warning and the text built so far is returned.
            logger.warn("toString() failed", e);
        }
        return sb.toString();
    }
}
