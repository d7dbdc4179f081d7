/*
 * Pairs a list of user oids with one shift type oid in a Serializable argument object. toString
 * lists both inside brackets after the class name and identity hash.
 */
package com.belvalia.hrs.android.data;

import java.io.Serializable;

/*
 * Argument class.
 * 
 */
public class EmployeeBatchUpdateShiftTypeOidArgData implements Serializable
{
    private final static long serialVersionUID = 1L;
    private final static org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(EmployeeBatchUpdateShiftTypeOidArgData.class);
    
    /**
     * toString does not print this array.
     */
    public Integer[] batchKeyItems;

    public java.util.List<Integer> userOids = null;
    public java.lang.Integer shiftTypeOid = null;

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
            buffer.append("userOids").append("=").append(this.userOids);
            // Entries are joined by a bare comma, e.g. [userOids=[4, 9],shiftTypeOid=2], and an
            // unset shiftTypeOid prints as null.
            buffer.append(",");
            buffer.append("shiftTypeOid").append("=").append(this.shiftTypeOid);
            buffer.append("]");
        }
        catch (Exception ex)
        {
            logger.warn("toString() failed", ex);
        }
        return buffer.toString();
    }    
}
