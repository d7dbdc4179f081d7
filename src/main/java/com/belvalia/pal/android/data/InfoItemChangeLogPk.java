/*
 * Wraps the logOid that keys a change-log record, giving it value equality, a matching hash and a
 * readable string.
 */
package com.belvalia.pal.android.data;

public class InfoItemChangeLogPk {
	private Integer logOid = null;

	// Default constructor
	public InfoItemChangeLogPk() {
		super();
	}

	public InfoItemChangeLogPk(Integer logOid) {
		this.logOid = logOid;
	}

	public Integer getLogOid() {
		return logOid;
	}

	@Override
	public boolean equals(Object obj) {
		// Equal only to an object of exactly this class, not a subclass, with a matching logOid.
		// Two keys both holding null are equal.
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		InfoItemChangeLogPk other = (InfoItemChangeLogPk) obj;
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
		// An Integer's hash is its value, so logOid 5 gives 31 + 5 = 36, and null gives 31.
		result = prime * result + ((logOid == null) ? 0 : logOid.hashCode());
		return result;
	}

	@Override
	public String toString() {
		StringBuffer result = new StringBuffer(); 
		result.append(getClass().getSimpleName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");

		result.append("logOid=").append(((logOid == null) ? "<null>" : logOid)).append(",");
		// Removes the trailing comma, giving for example InfoItemChangeLogPk@<hash>[logOid=5].
		if (result.length() > 0 && result.lastIndexOf(",") == result.length() - 1)
			result.delete(result.length() - 1, result.length());

		result.append("]");

		return result.toString();
	}
}
