/*
 * Wraps the single eduOid key with value equality, a matching hash code and a debug string.
 */
package com.belvalia.hrs.android.data;

public class EmpEduPk {
	private Integer eduOid = null;

	public EmpEduPk() {
		super();
	}

	public EmpEduPk(Integer eduOid) {
		super();
		this.eduOid = eduOid;
	}

	public Integer getEduOid() {
		return this.eduOid;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Requires an exact class match, so a subclass instance never equals a base instance.
		if (getClass() != obj.getClass()) {
			return false;
		}
		EmpEduPk other = (EmpEduPk) obj;
		// Two null keys count as equal.
		if (this.eduOid == null) {
			if (other.eduOid != null) {
				return false;
			}
		} else if (!this.eduOid.equals(other.eduOid)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Yields 31 plus the key's hash, or 31 for a null key, so equal keys give equal hashes.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((eduOid == null) ? 0 : eduOid.hashCode());
		return result;
	}

	@Override
	public String toString() {
		StringBuffer dbgstr = new StringBuffer();
		dbgstr.append(getClass().getSimpleName());
		dbgstr.append('@').append(Integer.toHexString(System.identityHashCode(this)));
		dbgstr.append("[");
		dbgstr.append("eduOid=").append((eduOid == null ? "<null>" : eduOid)).append(",");
		// Strips the trailing comma, giving e.g. EmpEduPk@<hex>[eduOid=5], or [eduOid=<null>] for
		// a null key.
		if (dbgstr.length() > 0 && dbgstr.lastIndexOf(",") == dbgstr.length() - 1) {
			dbgstr.delete(dbgstr.length() - 1, dbgstr.length());
		}
	    dbgstr.append("]");
		return dbgstr.toString();
	}
}
