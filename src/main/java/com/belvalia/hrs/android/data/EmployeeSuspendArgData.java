/*
 * Holds a reason, a resume date and a password in a Serializable argument object. toString prints
 * the first two as they are and reports only whether the password is set.
 */
package com.belvalia.hrs.android.data;

import java.io.Serializable;

/*
 * Argument class.
 * 
 */
public class EmployeeSuspendArgData implements Serializable
{
    private final static long serialVersionUID = 1L;
    private final static org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(EmployeeSuspendArgData.class);
    
    public Integer[] batchKeyItems;

    public java.lang.String reason = null;
    /**
     * CalDate comes from another package and is printed through its own toString.
     */
    public com.ralvovo.ama.data.CalDate resumeDate = null;
    /**
     * toString shows this field only as null or ***, so log output tells whether it was set but
     * not its value.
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
            buffer.append("reason").append("=").append(this.reason);
            buffer.append(",");
            buffer.append("resumeDate").append("=").append(this.resumeDate);
            buffer.append(",");
            // the password itself is never written out
            buffer.append("password").append("=").append(this.password == null ? null : "***");
            buffer.append("]");
        }
        catch (Exception ex)
        {
            // Only logs the exception. The caller gets the text built before the failure.
            logger.warn("toString() failed", ex);
        }
        return buffer.toString();
    }    
}
