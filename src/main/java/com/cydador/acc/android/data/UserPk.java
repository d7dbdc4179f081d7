/*
 * Wraps a single Integer user key so it can be compared, hashed and printed as a value. The key is
 * fixed at construction and has no setter, and the no-argument constructor leaves it null.
 */
package com.cydador.acc.android.data;

/**
 * <P>User Primary Key Class.
 */
public class UserPk {

    private Integer userOid = null;

    /**
     * Default Constructor.
     */
    public UserPk() {
    	
    }
    
    /**
     * Constructor using fields.
     * @param userOid Internal key.
     */
    public UserPk(Integer userOid) {
    	this.userOid = userOid;
    }

    /**
     * Getter.
     * key : User
     * @return userOid Internal key.
     */
    public Integer getUserOid() {
    	return this.userOid;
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
		// Exact class comparison means a subclass instance never equals a UserPk, which keeps
		// equals symmetric.
		if (getClass() != obj.getClass())
			return false;
		UserPk other = (UserPk)obj;
		// Two keys are equal when both hold null or both hold equal Integer values.
		if (userOid == null) {
			if (other.userOid != null)
				return false;
		} else if (!userOid.equals(other.userOid))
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
        // A null key hashes to 31, and key 5 hashes to 31 + 5 = 36, so equal keys give equal
        // hashes as equals requires.
        result = prime * result + ((userOid == null) ? 0 : userOid.hashCode());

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
        // The field is written with a trailing comma that the next step strips, so userOid 7
        // prints as UserPk@<hex>[userOid=7] and a null key as [userOid=<null>].
        buf.append("userOid=").append((userOid==null?"<null>":userOid)).append(",");
        
        // Remove the last ','
        if (buf.length() > 0 && buf.lastIndexOf(",") == (buf.length() - 1)) {
        	buf.delete(buf.length() - 1, buf.length());
        }

        buf.append("]");
        
        return buf.toString();
    }
    
}
