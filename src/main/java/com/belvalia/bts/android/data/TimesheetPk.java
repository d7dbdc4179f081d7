/*
 * Key type wrapping one nullable timesheetOid, with equals, hashCode and toString all based on it.
 */
package com.belvalia.bts.android.data;

public class TimesheetPk {

	private Integer timesheetOid = null;

	/**
	 * Leaves timesheetOid null, and such keys compare equal to each other.
	 */
	public TimesheetPk() {
	}

	public TimesheetPk(Integer timesheetOid) {
		this.timesheetOid = timesheetOid;
	}

	public Integer getTimesheetOid() {
		return timesheetOid;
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

		TimesheetPk that = (TimesheetPk)obj;

		if (this.timesheetOid == null) {
			if (that.timesheetOid != null)
				return false;
		} else if (!this.timesheetOid.equals(that.timesheetOid)) {
			return false;
		}		
		return true;
	}

	/**
	 * Computes 31 times 1 plus the Integer hash, so a null id hashes to 31 and timesheetOid 10 to
	 * 41.
	 */
	public int hashCode() {
		final int prime = 31;
		int result = 1;

		result = prime * result + ((timesheetOid == null) ? 0 : timesheetOid.hashCode());
		return result;
	}

	public String toString() {
		StringBuffer v = new StringBuffer();
		v.append(getClass().getSimpleName());
		v.append('@');
		v.append(Integer.toHexString(System.identityHashCode(this)));
		v.append("[");

		v.append("timesheetOid=");
		v.append((timesheetOid == null) ? "<null>" : timesheetOid).append(",");

		// Removes the comma appended just above, giving e.g. TimesheetPk@hash[timesheetOid=10].
		if (v.length() > 0 && v.lastIndexOf(",") == v.length() - 1)
			v.delete(v.length() - 1, v.length());
		v.append("]");

		return v.toString();
	}
}
