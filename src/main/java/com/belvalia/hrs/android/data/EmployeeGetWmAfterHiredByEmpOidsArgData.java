/*
 * Holds a nullable list of employee oids in a Serializable argument object. toString prints it
 * after the class name and identity hash.
 */
package com.belvalia.hrs.android.data;

import java.io.Serializable;

/*
 * Argument class.
 * 
 */
public class EmployeeGetWmAfterHiredByEmpOidsArgData implements Serializable
{
    private final static long serialVersionUID = 1L;
    private final static org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(EmployeeGetWmAfterHiredByEmpOidsArgData.class);
    
    /**
     * toString does not print this array.
     */
    public Integer[] batchKeyItems;

    public java.util.List<Integer> empOids = null;

    @Override
    public java.lang.String toString()
    {
        StringBuilder buffer = new StringBuilder();
        try
        {
            buffer.append(this.getClass().getName());
            buffer.append('@');
            buffer.append(Integer.toHexString(
                System.identityHashCode(this)));
            buffer.append("[");
            buffer.append("empOids").append("=").append(this.empOids);
            buffer.append("]");
        }
        catch (Exception ex)
        {
            // The exception is only logged. The method still returns the text built before the
            // failure.
            logger.warn("toString() failed", ex);
        }
        return buffer.toString();
    }    
}
