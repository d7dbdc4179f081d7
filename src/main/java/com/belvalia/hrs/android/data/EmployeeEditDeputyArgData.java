/*
 * Holds one employee oid and two deputy oids as nullable Integers in a Serializable argument
 * object. toString prints all three after the class name and identity hash.
 */
package com.belvalia.hrs.android.data;

import java.io.Serializable;

/*
 * Argument class.
 * 
 */
public class EmployeeEditDeputyArgData implements Serializable
{
    private final static long serialVersionUID = 1L;
    private final static org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(EmployeeEditDeputyArgData.class);
    
    public Integer[] batchKeyItems;

    /**
     * All three oids start as null. Any left unset print as the text null, for example
     * [empOid=5,deputy1stOid=null,deputy2ndOid=8].
     */
    public java.lang.Integer empOid = null;
    public java.lang.Integer deputy1stOid = null;
    public java.lang.Integer deputy2ndOid = null;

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
            buffer.append("empOid").append("=").append(this.empOid);
            buffer.append(",");
            buffer.append("deputy1stOid").append("=").append(this.deputy1stOid);
            buffer.append(",");
            buffer.append("deputy2ndOid").append("=").append(this.deputy2ndOid);
            buffer.append("]");
        }
        catch (Exception ex)
        {
            // Only logs the exception. The caller gets the partial text and never the exception.
            logger.warn("toString() failed", ex);
        }
        return buffer.toString();
    }    
}
