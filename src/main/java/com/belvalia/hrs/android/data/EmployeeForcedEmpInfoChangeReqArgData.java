/*
 * Wraps a single EmpInfoChangeTypeEnum value in a Serializable argument object. toString prints it
 * as Name@hex[type=...] for logging.
 */
package com.belvalia.hrs.android.data;

import java.io.Serializable;

/*
 * Argument class.
 * 
 */
public class EmployeeForcedEmpInfoChangeReqArgData implements Serializable
{
    private final static long serialVersionUID = 1L;
    private final static org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(EmployeeForcedEmpInfoChangeReqArgData.class);
    
    /**
     * toString does not print this array.
     */
    public Integer[] batchKeyItems;

    public EmpInfoChangeTypeEnum type = null;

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
            // The enum prints through its own toString. For a Java enum that is the constant name
            // unless the enum overrides it, and null prints as type=null.
            buffer.append("type").append("=").append(this.type);
            buffer.append("]");
        }
        catch (Exception ex)
        {
            logger.warn("toString() failed", ex);
        }
        return buffer.toString();
    }    
}
