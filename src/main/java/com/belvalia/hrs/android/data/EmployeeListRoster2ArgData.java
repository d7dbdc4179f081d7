/*
 * Holds a display name filter and a page number in a Serializable argument object. toString prints
 * both after the class name and identity hash.
 */
package com.belvalia.hrs.android.data;

import java.io.Serializable;

/*
 * Argument class.
 * 
 */
public class EmployeeListRoster2ArgData implements Serializable
{
    private final static long serialVersionUID = 1L;
    private final static org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(EmployeeListRoster2ArgData.class);
    
    /**
     * toString does not print this array.
     */
    public Integer[] batchKeyItems;

    public java.lang.String userDispName = null;
    public java.lang.Integer pageNumber = null;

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
            // The name is appended unquoted, so "abc" with page 2 prints as
            // [userDispName=abc,pageNumber=2].
            buffer.append("userDispName").append("=").append(this.userDispName);
            buffer.append(",");
            buffer.append("pageNumber").append("=").append(this.pageNumber);
            buffer.append("]");
        }
        catch (Exception ex)
        {
            logger.warn("toString() failed", ex);
        }
        return buffer.toString();
    }    
}
