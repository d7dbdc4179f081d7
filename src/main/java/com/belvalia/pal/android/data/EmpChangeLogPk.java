/*
 * Key object wrapping one Integer logOid, with value equality and hashing, so keys built
 * separately from the same oid match in maps and sets. A null oid is allowed and equals only
 * another null.
 */
package com.belvalia.pal.android.data;

@SuppressWarnings("serial")
public class EmpChangeLogPk {
	private Integer logOid = null;

	public EmpChangeLogPk() {}
	
	public EmpChangeLogPk(Integer logOid) {
		this.logOid = logOid;
	}

	public Integer getLogOid() {
		return logOid;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		EmpChangeLogPk other = (EmpChangeLogPk) obj;
		if (logOid == null) {
			if (other.logOid != null)
				return false;
		} else if (!logOid.equals(other.logOid))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// A null oid hashes to 31, and oid 5 gives 31 × 1 + 5 = 36.
		result = prime * result + ((logOid == null) ? 0 : logOid.hashCode());
		return result;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
		// Adds and then strips the trailing comma, giving e.g. EmpChangeLogPk@1a2b[logOid=5].
		sb.append("logOid").append('=').append(((this.logOid == null) ? "<null>" : this.logOid)).append(",");
		if (sb.length() > 0) {
			if (sb.lastIndexOf(",") == (sb.length() - 1)) {
				sb.delete((sb.length() - 1), sb.length());
			}
		}
		sb.append("]");
        return sb.toString();
	}
}
