/*
 * Holds a termination date, type, reason and password in a Serializable argument object. toString
 * prints all four after the class name and identity hash, with the password masked.
 */
package com.belvalia.hrs.android.data;

import java.io.Serializable;

/*
 * Argument class.
 * 
 */
public class EmployeeTerminateArgData implements Serializable
{
    private final static long serialVersionUID = 1L;
    private final static org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(EmployeeTerminateArgData.class);
    
    public Integer[] batchKeyItems;

    /**
     * CalDate is printed through its own toString, and null prints as terminateDate=null.
     */
    public com.ralvovo.ama.data.CalDate terminateDate = null;
    /**
     * The enum prints through its own toString, which is the constant name unless the enum
     * overrides it.
     */
    public TerminateTypeEnum terminateType = null;
    public java.lang.String terminateReason = null;
    /**
     * toString shows this field only as null or ***, e.g. [...,terminateReason=abc,password=***].
     */
    public java.lang.String password = null;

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
            buffer.append("terminateDate").append("=").append(this.terminateDate);
            buffer.append(",");
            buffer.append("terminateType").append("=").append(this.terminateType);
            buffer.append(",");
            buffer.append("terminateReason").append("=").append(this.terminateReason);
            buffer.append(",");
            // the password itself is never written out
            buffer.append("password").append("=").append(this.password == null ? null : "***");
            buffer.append("]");
        }
        catch (Exception ex)
        {
            // Only logs the exception. The method still returns the partial text rather than
            // throwing.
            logger.warn("toString() failed", ex);
        }
        return buffer.toString();
    }    
}
