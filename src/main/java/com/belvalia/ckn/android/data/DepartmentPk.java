/*
 * Wraps one nullable Integer, depOid, as a key with value-based equality: two instances with the
 * same number, or both null, are equal and hash alike. This lets them work as HashMap keys or Set
 * members, and the field is set only by the constructor.
 */
package com.belvalia.ckn.android.data;

public class DepartmentPk {
	// Fields --------------------------------------------------------------------------------------------------------
	private Integer depOid = null;
	
	// Constructors --------------------------------------------------------------------------------------------------
	public DepartmentPk() {
		super();
	}
	public DepartmentPk(Integer _depOid) {
		super();
		depOid = _depOid;
	}
	
	// Methods -------------------------------------------------------------------------------------------------------
	public Integer getDepOid() {
		return depOid;
	}
	
	@Override
	public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        // Comparing exact runtime classes means a subclass instance never equals a DepartmentPk,
        // which keeps equals symmetric.
        if (getClass() != obj.getClass()) return false;
        
		final DepartmentPk other = (DepartmentPk) obj;
        if (depOid == null) {
            if (other.depOid != null) return false;
        } else if (!depOid.equals(other.depOid)) return false;
        
		return true;
	}
	
	@Override
	public int hashCode() {
        final int PRIME = 31;
        int result = 1;
        // A null depOid hashes to 31 * 1 + 0 = 31; depOid 5 gives 31 + 5 = 36, because an Integer
        // hashes to its own value.
        result = PRIME * result + ((depOid == null) ? 0 : depOid.hashCode());
        
		return result;
	}
	
	@Override
	public String toString() {
		StringBuffer dbgstr = new StringBuffer();
		
		dbgstr.append(this.getClass().getSimpleName());
		dbgstr.append('@');
        dbgstr.append(Integer.toHexString(System.identityHashCode(this)));
        dbgstr.append("[");

        dbgstr.append("depOid=");
        // The comma appended here is always the last character, so the check below removes exactly
        // it, giving DepartmentPk@<hex>[depOid=5], or depOid=<null> when unset.
        dbgstr.append(new StringBuilder().append((depOid == null)?"<null>":depOid).append(",").toString());
		// Delete the last ","
		if (dbgstr.length() > 0 && dbgstr.lastIndexOf(",") == dbgstr.length()-1) {
			dbgstr.delete(dbgstr.length()-1, dbgstr.length());
		}
        dbgstr.append("]");
	
		return dbgstr.toString();
	}
}
