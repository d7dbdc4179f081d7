/*
 * Holds a string employee id and a start and end date in a Serializable argument object. toString
 * prints them comma-separated after the class name and identity hash.
 */
package com.belvalia.hrs.android.data;

import java.io.Serializable;

/*
 * Argument class.
 * 
 */
public class EmployeeGetEmpStateInDateRangeByEmpIdArgData implements Serializable
{
    private final static long serialVersionUID = 1L;
    private final static org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(EmployeeGetEmpStateInDateRangeByEmpIdArgData.class);
    
    public Integer[] batchKeyItems;

    /**
     * This is a String identifier, not the Integer oid used by
     * EmployeeGetEmpStateInDateRangeArgData. It is appended unquoted.
     */
    public java.lang.String apiEmpId = null;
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
            buffer.append("apiEmpId").append("=").append(this.apiEmpId);
            buffer.append(",");
            // Dates print through Date.toString in the default time zone, and an unset date prints
            // as null.
            buffer.append("startDate").append("=").append(this.startDate);
            buffer.append(",");
            buffer.append("endDate").append("=").append(this.endDate);
            buffer.append("]");
        }
        catch (Exception ex)
        {
            // Only logs the exception and returns the partial text.
            logger.warn("toString() failed", ex);
        }
        return buffer.toString();
    }    
}
