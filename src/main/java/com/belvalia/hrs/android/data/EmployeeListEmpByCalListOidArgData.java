/*
 * Holds a single calendar list oid in a Serializable argument object. toString prints it as
 * Name@hex[calListOid=...] for logging.
 */
package com.belvalia.hrs.android.data;

import java.io.Serializable;

/*
 * Argument class.
 * 
 */
public class EmployeeListEmpByCalListOidArgData implements Serializable
{
    private final static long serialVersionUID = 1L;
    private final static org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(EmployeeListEmpByCalListOidArgData.class);
    
    /**
     * toString does not print this array.
     */
    public Integer[] batchKeyItems;

    public java.lang.Integer calListOid = null;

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
            buffer.append("calListOid").append("=").append(this.calListOid);
            buffer.append("]");
        }
        catch (Exception ex)
        {
            // Only logs the exception. The caller still receives the partial text.
            logger.warn("toString() failed", ex);
        }
        return buffer.toString();
    }    
}
