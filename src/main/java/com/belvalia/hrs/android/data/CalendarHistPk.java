/*
 * Value key for a calendar history record that wraps one logOid; equals, hashCode and toString all
 * depend only on that value, so two keys with the same logOid behave as the same map key.
 */
package com.belvalia.hrs.android.data;

public class CalendarHistPk {
	/** CalendarHistory primary key. */
	private Integer logOid = null;

	/**
	 * Constructor.
	 */
	public CalendarHistPk() {
	}

	/**
	 * Constructor.
	 * 
	 * @param logOid
	 *            CalendarHistory primary key.
	 */
	public CalendarHistPk(Integer logOid) {
		this.logOid = logOid;
	}


	public Integer getLogOid() {
		return this.logOid;
	}



	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Requires the exact same class, so a subclass instance is never equal to a CalendarHistPk
		// even with the same logOid.
		if (getClass() != obj.getClass())
			return false;
		CalendarHistPk other = (CalendarHistPk) obj;
		// Two null logOids count as equal.
		if (this.logOid == null) {
			if (other.logOid != null)
				return false;
		} else if (!this.logOid.equals(other.logOid))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// A null logOid adds 0, giving 31; a logOid of 5 gives 31 * 1 + 5 = 36.
		result = prime * result + ((this.logOid == null) ? 0 : this.logOid.hashCode());
		return result;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer();

		buf.append(getClass().getSimpleName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");

		buf.append("logOid=");
		// A null logOid is shown as <null> rather than null.
		buf.append((this.logOid == null ? "<null>" : this.logOid)).append(",");

		// drop the trailing separator
		if ((buf.length() > 0) && (buf.lastIndexOf(",") == (buf.length() - 1))) {
			buf.delete(buf.length() - 1, buf.length());
		}

		buf.append("]");

		return buf.toString();
	}

}
