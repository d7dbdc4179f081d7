/*
 * Key object for DevStateChgLog holding one nullable Integer logOid, with value-based equals and
 * hashCode so keys with the same oid match in hash-based collections.
 */
package com.belvalia.ccn.android.data;

public class DevStateChgLogPk  
{
    
    private Integer logOid = null;
    
    public DevStateChgLogPk()
    {
    
    }
    
    public DevStateChgLogPk(Integer logOid)
    {
        
        this.logOid = logOid;

    }
    
    public Integer getLogOid()
    {
        return logOid;
    }
    
    @Override
    public boolean equals(Object obj)
    {
        if( this == obj )
            return true;
        
        if( obj == null )
            return false;
        
        // Exact class comparison, so a subclass instance never equals a plain key.
        if( getClass() != obj.getClass() )
            return false;
        
        DevStateChgLogPk other = (DevStateChgLogPk)obj;
        
        // Two null oids are equal; a null oid and a non-null oid are not.
        if(logOid == null)
        {
            if(other.logOid != null)
                return false;
        }
        else if(!logOid.equals(other.logOid))
            return false;
        
        return true;
    }
    
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
                
        // A null oid hashes to 31; logOid 7 gives 31 * 1 + 7 = 38.
        result = prime * result + ((logOid == null) ? 0 : logOid.hashCode());
        
        return result;
    }

    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer();

        sb.append(getClass().getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        sb.append("logOid=").append(logOid == null ? "<null>" : logOid).append(",");

        // Strips the trailing comma after the last field, giving "...[logOid=7]" or
        // "[logOid=<null>]".
        if(sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1)
            sb.delete(sb.length() - 1, sb.length());

        sb.append("]");

        return sb.toString();
    }
}
