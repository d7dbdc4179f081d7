/*
 * Wraps a single Integer mapOid so it can serve as a value key. equals and hashCode both depend
 * only on mapOid, which is set once through the constructor with no setter; the no-argument
 * constructor leaves it null.
 */
package com.cydador.acc.android.data;

/**
 * <P>User Tenant Primary Key Class.
 */
public class UserTenantPk {

    private Integer mapOid = null;

    /**
     * Default Constructor.
     */
    public UserTenantPk() {
    	
    }
    
    /**
     * Constructor using fields.
     * @param mapOid Internal key.
     */
    public UserTenantPk(Integer mapOid) {
    	this.mapOid = mapOid;
    }

    /**
     * Getter.
     * key : User Tenant
     * @return mapOid Internal key.
     */
    public Integer getMapOid() {
    	return this.mapOid;
    }
    
    

	/**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Requiring the exact same class keeps subclasses from comparing equal to a UserTenantPk.
		if (getClass() != obj.getClass())
			return false;
		UserTenantPk other = (UserTenantPk)obj;
		// Two null keys count as equal; otherwise Integer.equals compares the values.
		if (mapOid == null) {
			if (other.mapOid != null)
				return false;
		} else if (!mapOid.equals(other.mapOid))
			return false;
		
        return true;
    }

	/**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Key 10 hashes to 31 * 1 + 10 = 41 and a null key hashes to 31, so equal keys always
        // share a hash.
        result = prime * result + ((mapOid == null) ? 0 : mapOid.hashCode());

        return result;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        final StringBuffer buf = new StringBuffer();
        
        buf.append(this.getClass().getSimpleName());
        buf.append('@');
        buf.append(Integer.toHexString(System.identityHashCode(this)));
        buf.append("[");
        buf.append("mapOid=").append((mapOid==null?"<null>":mapOid)).append(",");
        
        // Remove the last ','
        if (buf.length() > 0 && buf.lastIndexOf(",") == (buf.length() - 1)) {
        	// Drops the comma written after the last field, giving e.g.
        	// UserTenantPk@<hex>[mapOid=10], or [mapOid=<null>] when unset.
        	buf.delete(buf.length() - 1, buf.length());
        }

        buf.append("]");
        
        return buf.toString();
    }
    
}
