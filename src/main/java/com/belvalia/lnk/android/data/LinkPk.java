/*
 * Wraps a nullable linkOid as a key whose equality and hash depend only on that value, with a
 * toString that marks null explicitly.
 */
package com.belvalia.lnk.android.data;

public class LinkPk  {
    private Integer linkOid = null;
    
    public LinkPk () {
    }
    
    public LinkPk(Integer linkOid) {
    	this.linkOid = linkOid;
    }
    
    public Integer getLinkOid() {
		return linkOid;
	}

	/**
	 * Requires exactly the same class, so no subclass instance equals a LinkPk; two keys whose
	 * linkOid is null are equal.
	 */
	public boolean equals(Object obj) {
        if (this==obj) return true;
        if (obj==null) return false;
        if (this.getClass()!=obj.getClass()) return false;
        LinkPk other = (LinkPk)obj;
	    if (linkOid==null) {
	        if (other.linkOid!=null) return false;
	    }
	    else if(!linkOid.equals(other.linkOid)) return false;
        return true;
    }

    public int hashCode() {
        final int PRIME = 31;
        int result = 1;
	    // For example, linkOid 5 gives 31*1+5 = 36 and null gives 31, which stays consistent with
	    // equals.
	    result = PRIME * result + ((linkOid==null) ? 0 : linkOid.hashCode());
        return result;
    }

    public String toString() {
        StringBuffer dbgstr = new StringBuffer();
        dbgstr.append(this.getClass().getSimpleName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));

        dbgstr.append("[");
        dbgstr.append("linkOid" ).append('=').append(this.linkOid == null ? "<null>" : this.linkOid).append(',');
        // Drops the trailing comma left by the last field before the closing bracket, giving text
        // like LinkPk@1a2b[linkOid=7].
        if (dbgstr.length() > 0 && dbgstr.lastIndexOf(",")==dbgstr.length()-1) dbgstr.delete(dbgstr.length()-1, dbgstr.length());
        dbgstr.append(']');
        return dbgstr.toString();
    }
}
