/*
 * Wraps one nullable Integer id as the employee key: equality and hashing use only that id, so
 * keys from the same number, or both from null, are interchangeable in maps and sets. toString
 * prints the simple class name, the identity hash and the id.
 */
package com.belvalia.bts.android.data;

/**
 * Primary key of the EO: employee
 */
public class HrsEmployeePk {   
	/**
	 * Null when built with the no-argument constructor; there is no setter, so the id never
	 * changes after construction.
	 */
	private java.lang.Integer empOid = null;
	
	public HrsEmployeePk(){}
	
    public HrsEmployeePk(java.lang.Integer empOid) {
		this.empOid = empOid;
	}
	
	public java.lang.Integer getEmpOid() {
		return empOid;
	}

	@Override
	public boolean equals(Object obj) {
	    if (this == obj)
		return true;
	    if (obj == null)
		return false;
	    // Requires the exact same class, so a subclass instance is never equal to a plain key.
	    if (getClass() != obj.getClass())
		return false;
	    HrsEmployeePk other = (HrsEmployeePk) obj;
	    if (empOid == null) {
	        if (other.empOid != null)
		    return false;
	    } else if (!empOid.equals(other.empOid))
	        return false;
	    return true;
	}

	@Override
	public int hashCode() {
	    final int prime = 31;
	    int result = 1;
	    // For id 12 the result is 31 * 1 + 12 = 43; for a null id it is 31.
	    result = (prime * result) + ((empOid == null) ? 0 : empOid.hashCode());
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
        sb.append("empOid=");
        
        sb.append((empOid == null ? "<null>" : empOid) + ",");

        // The trailing comma added just above is always present, so it is always stripped; id 12
        // prints as HrsEmployeePk@<hex>[empTypeOid-style form empOid=12].
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            sb.delete(sb.length() - 1, sb.length());
        }
	    sb.append("]");

	    return sb.toString();
	}
}
