/*
 * Holds a list of employee oids in a Serializable argument object. Its toString gives the class
 * name, the identity hash in hex and the list, for example
 * ...EmployeeBatchRemoveEmpCalendarListArgData@1f[empOids=[3, 7]].
 */
package com.belvalia.hrs.android.data;

import java.io.Serializable;

/*
 * Argument class.
 * 
 */
public class EmployeeBatchRemoveEmpCalendarListArgData implements Serializable
{
    private final static long serialVersionUID = 1L;
    private final static org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(EmployeeBatchRemoveEmpCalendarListArgData.class);
    
    /**
     * toString leaves this array out, so it never shows when the object is logged.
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
            // A failure is only logged, and the text built up to that point is still returned.
            logger.warn("toString() failed", ex);
        }
        return buffer.toString();
    }    
}
