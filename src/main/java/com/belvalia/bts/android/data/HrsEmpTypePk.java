/*
 * Wraps one nullable Integer id as a value key for employee types: equals and hashCode depend only
 * on that id, so two keys built from the same number, or both from null, match in hash-based maps
 * and sets. toString prints the simple class name, the identity hash and the id.
 */
package com.belvalia.bts.android.data;

/**
 * Primary key of the EO: employee type
 */
public class HrsEmpTypePk {   
	/**
	 * Stays null when the no-argument constructor is used; there is no setter, so the id is fixed
	 * once the key is built.
	 */
	private java.lang.Integer empTypeOid = null;
	
	public HrsEmpTypePk(){}
	
    public HrsEmpTypePk(java.lang.Integer empTypeOid) {
		this.empTypeOid = empTypeOid;
	}
	
	public java.lang.Integer getEmpTypeOid() {
		return empTypeOid;
	}

	@Override
	public boolean equals(Object obj) {
	    if (this == obj)
		return true;
	    if (obj == null)
		return false;
	    // Exact class comparison, so an instance of a subclass never equals a plain key, even with
	    // the same id.
	    if (getClass() != obj.getClass())
		return false;
	    HrsEmpTypePk other = (HrsEmpTypePk) obj;
	    if (empTypeOid == null) {
	        if (other.empTypeOid != null)
		    return false;
	    } else if (!empTypeOid.equals(other.empTypeOid))
	        return false;
	    return true;
	}

	@Override
	public int hashCode() {
	    final int prime = 31;
	    int result = 1;
	    // Integer hashes to its own value, so id 5 gives 31 * 1 + 5 = 36, and a null id gives 31.
	    result = (prime * result) + ((empTypeOid == null) ? 0 : empTypeOid.hashCode());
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
        sb.append("empTypeOid=");
        
        sb.append((empTypeOid == null ? "<null>" : empTypeOid) + ",");

        // The comma appended just above is always the last character, so it is always removed; id
        // 5 prints as HrsEmpTypePk@<hex>[empTypeOid=5].
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            sb.delete(sb.length() - 1, sb.length());
        }
	    sb.append("]");

	    return sb.toString();
	}
}
