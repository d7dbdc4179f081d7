/*
 * Key object for DayShiftActionReq holding one nullable Integer oid. Its equals and hashCode are
 * value-based, so two keys with the same oid match in hash-based collections.
 */
package com.belvalia.ccn.android.data;

public class DayShiftActionReqPk  
{
    
    private Integer dayShiftOid = null;
    
    public DayShiftActionReqPk()
    {
    
    }
    
    public DayShiftActionReqPk(Integer dayShiftOid)
    {
        
        this.dayShiftOid = dayShiftOid;

    }
    
    public Integer getDayShiftOid()
    {
        return dayShiftOid;
    }
    
    @Override
    public boolean equals(Object obj)
    {
        if( this == obj )
            return true;
        
        if( obj == null )
            return false;
        
        // Exact class comparison, so an instance of a subclass never equals a plain key even when
        // the oids match.
        if( getClass() != obj.getClass() )
            return false;
        
        DayShiftActionReqPk other = (DayShiftActionReqPk)obj;
        
        // Two null oids count as equal; a null oid and a non-null oid never do.
        if(dayShiftOid == null)
        {
            if(other.dayShiftOid != null)
                return false;
        }
        else if(!dayShiftOid.equals(other.dayShiftOid))
            return false;
        
        return true;
    }
    
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
                
        // A null oid hashes to 31; oid 5 gives 31 * 1 + 5 = 36.
        result = prime * result + ((dayShiftOid == null) ? 0 : dayShiftOid.hashCode());
        
        return result;
    }

    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer();

        sb.append(getClass().getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        sb.append("dayShiftOid=").append(dayShiftOid == null ? "<null>" : dayShiftOid).append(",");

        // Removes the trailing comma added after the last field, so oid 5 prints as
        // "...[dayShiftOid=5]" and a null oid as "[dayShiftOid=<null>]".
        if(sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1)
            sb.delete(sb.length() - 1, sb.length());

        sb.append("]");

        return sb.toString();
    }
}
