/*
 * Holds an employee oid and a start and end date as nullable fields in a Serializable argument
 * object. toString prints all three, in declaration order, inside brackets.
 */
package com.belvalia.hrs.android.data;

import java.io.Serializable;

/*
 * Argument class.
 * 
 */
public class EmployeeGetEmpStateInDateRangeArgData implements Serializable
{
    private final static long serialVersionUID = 1L;
    private final static org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(EmployeeGetEmpStateInDateRangeArgData.class);
    
    public Integer[] batchKeyItems;

    public java.lang.Integer apiEmpOid = null;
    /**
     * Both dates start as null and are stored as set by the caller. Nothing in this class orders
     * or checks them.
     */
    public java.util.Date startDate = null;
    public java.util.Date endDate = null;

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
            buffer.append("apiEmpOid").append("=").append(this.apiEmpOid);
            buffer.append(",");
            // Date.toString formats in the JVM's default time zone, so the same instant can print
            // differently on devices set to different zones.
            buffer.append("startDate").append("=").append(this.startDate);
            buffer.append(",");
            buffer.append("endDate").append("=").append(this.endDate);
            buffer.append("]");
        }
        catch (Exception ex)
        {
            logger.warn("toString() failed", ex);
        }
        return buffer.toString();
    }    
}
