/*
 * Wraps one nullable Integer id as the participation key, with equals and hashCode based only on
 * it, so keys from the same number, or both from null, match in maps and sets. toString prints the
 * simple class name, the identity hash and the id.
 */
package com.belvalia.bts.android.data;

/**
 * Primary key of the EO: participation
 */
public class PrjEmpMapPk {   
	/**
	 * Null with the no-argument constructor; no setter exists, so the id stays as constructed.
	 */
	private java.lang.Integer mapOid = null;
	
	public PrjEmpMapPk(){}
	
    public PrjEmpMapPk(java.lang.Integer mapOid) {
		this.mapOid = mapOid;
	}
	
	public java.lang.Integer getMapOid() {
		return mapOid;
	}

	@Override
	public boolean equals(Object obj) {
	    if (this == obj)
		return true;
	    if (obj == null)
		return false;
	    // Exact class check, so a subclass instance never equals a plain key even when the ids
	    // match.
	    if (getClass() != obj.getClass())
		return false;
	    PrjEmpMapPk other = (PrjEmpMapPk) obj;
	    if (mapOid == null) {
	        if (other.mapOid != null)
		    return false;
	    } else if (!mapOid.equals(other.mapOid))
	        return false;
	    return true;
	}

	@Override
	public int hashCode() {
	    final int prime = 31;
	    int result = 1;
	    // For id 7 the result is 31 * 1 + 7 = 38; a null id gives 31.
	    result = (prime * result) + ((mapOid == null) ? 0 : mapOid.hashCode());
	    return result;
	}

	@Override
	public String toString() {
	    StringBuffer sb = new StringBuffer();

	    // Get the class name and address
	    sb.append(getClass().getSimpleName());
	    sb.append('@');
	    sb.append(Integer.toHexString(System.identityHashCode(this)));

	    // Append the contents
	    sb.append("[");
        sb.append("mapOid=");
        
        sb.append((mapOid == null ? "<null>" : mapOid) + ",");

        // The comma appended just above is always last, so it is always removed; id 7 prints as
        // PrjEmpMapPk@<hex>[mapOid=7].
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            sb.delete(sb.length() - 1, sb.length());
        }
	    sb.append("]");

	    return sb.toString();
	}
}
