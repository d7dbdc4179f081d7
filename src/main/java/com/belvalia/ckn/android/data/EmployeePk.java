/*
 * Wraps one nullable Integer, empOid, as a key with value-based equality, so equal numbers, or two
 * nulls, give equal keys with equal hashes. That makes them suitable for HashMap keys and Set
 * members, and the field is set only by the constructor.
 */
package com.belvalia.ckn.android.data;

public class EmployeePk {
	// Fields --------------------------------------------------------------------------------------------------------
	private Integer empOid = null;
	
	// Constructors --------------------------------------------------------------------------------------------------
	public EmployeePk() {
		super();
	}
	public EmployeePk(Integer _empOid) {
		super();
		empOid = _empOid;
	}
	
	// Methods -------------------------------------------------------------------------------------------------------
	public Integer getEmpOid() {
		return empOid;
	}
	
	@Override
	public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        // Requiring the exact same runtime class means subclass instances never match, which keeps
        // equals symmetric.
        if (getClass() != obj.getClass()) return false;
        
		final EmployeePk other = (EmployeePk) obj;
        if (empOid == null) {
            if (other.empOid != null) return false;
        } else if (!empOid.equals(other.empOid)) return false;
        
		return true;
	}
	
	@Override
	public int hashCode() {
        final int PRIME = 31;
        int result = 1;
        // A null empOid gives 31; empOid 7 gives 31 * 1 + 7 = 38, because Integer hashes to its
        // value.
        result = PRIME * result + ((empOid == null) ? 0 : empOid.hashCode());
        
		return result;
	}
	
	@Override
	public String toString() {
		StringBuffer dbgstr = new StringBuffer();
		
		dbgstr.append(this.getClass().getSimpleName());
		dbgstr.append('@');
        dbgstr.append(Integer.toHexString(System.identityHashCode(this)));
        dbgstr.append("[");

        dbgstr.append("empOid=");
        // The trailing comma added here is always last, so the check below removes exactly it,
        // giving EmployeePk@<hex>[empOid=7], or empOid=<null> when unset.
        dbgstr.append(new StringBuilder().append((empOid == null)?"<null>":empOid).append(",").toString());
		// Delete the last ","
		if (dbgstr.length() > 0 && dbgstr.lastIndexOf(",") == dbgstr.length()-1) {
			dbgstr.delete(dbgstr.length()-1, dbgstr.length());
		}
        dbgstr.append("]");
	
		return dbgstr.toString();
	}
}
