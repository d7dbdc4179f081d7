/*
 * Holds one name string in a Serializable argument object. toString prints it after the class name
 * and identity hash.
 */
package com.belvalia.hrs.android.data;

import java.io.Serializable;

/*
 * Argument class.
 * 
 */
public class EmployeeSearchEmpOidByNameArgData implements Serializable
{
    private final static long serialVersionUID = 1L;
    private final static org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(EmployeeSearchEmpOidByNameArgData.class);
    
    /**
     * toString does not print this array.
     */
    public Integer[] batchKeyItems;

    public java.lang.String name = null;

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
            // The name is appended unquoted, and null prints as name=null.
            buffer.append("name").append("=").append(this.name);
            buffer.append("]");
        }
        catch (Exception ex)
        {
            logger.warn("toString() failed", ex);
        }
        return buffer.toString();
    }    
}
