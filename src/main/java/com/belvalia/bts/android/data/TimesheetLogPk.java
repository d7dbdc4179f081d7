/*
 * Key type wrapping one nullable logOid, with equals, hashCode and toString all based on it.
 */
package com.belvalia.bts.android.data;

public class TimesheetLogPk {

	private Integer logOid = null;

	/**
	 * Leaves logOid null, and such keys compare equal to each other.
	 */
	public TimesheetLogPk() {
	}

	public TimesheetLogPk(Integer logOid) {
		this.logOid = logOid;
	}

	public Integer getLogOid() {
		return logOid;
	}

	/**
	 * Equal only for the exact same runtime class with both ids null or Integer-equal, so a
	 * subclass instance never matches.
	 */
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;

		TimesheetLogPk that = (TimesheetLogPk)obj;

		if (this.logOid == null) {
			if (that.logOid != null)
				return false;
		} else if (!this.logOid.equals(that.logOid)) {
			return false;
		}		
		return true;
	}

	/**
	 * Computes 31 times 1 plus the Integer hash, so a null id hashes to 31 and logOid 5 to 36.
	 */
	public int hashCode() {
		final int prime = 31;
		int result = 1;

		result = prime * result + ((logOid == null) ? 0 : logOid.hashCode());
		return result;
	}

	public String toString() {
		StringBuffer v = new StringBuffer();
		v.append(getClass().getSimpleName());
		v.append('@');
		v.append(Integer.toHexString(System.identityHashCode(this)));
		v.append("[");

		v.append("logOid=");
		v.append((logOid == null) ? "<null>" : logOid).append(",");

		// Removes the comma appended just above, giving e.g. TimesheetLogPk@hash[logOid=7].
		if (v.length() > 0 && v.lastIndexOf(",") == v.length() - 1)
			v.delete(v.length() - 1, v.length());
		v.append("]");

		return v.toString();
	}
}
