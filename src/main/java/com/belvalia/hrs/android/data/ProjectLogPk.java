/*
 * Primary key of a project log row, wrapping one logOid with value equality so it works as a map
 * or set key.
 */
package com.belvalia.hrs.android.data;

public class ProjectLogPk {

	public ProjectLogPk()
	{
	}

	public ProjectLogPk(Integer logOid)
	{
		this.logOid = logOid;
	}

	/**
	 * Stays null for keys built with the no-argument constructor, and there is no setter.
	 */
	private Integer logOid = null;

	public Integer getLogOid()
	{
		return logOid;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (obj == null) return false;
		// Uses getClass, so a subclass instance never equals a ProjectLogPk.
		if (getClass() != obj.getClass()) return false;

		ProjectLogPk other = (ProjectLogPk)obj;

		// Two keys with null logOid count as equal.
		if (logOid == null)
		{
			if (other.logOid != null) return false;
		}
		else if (!logOid.equals(other.logOid)) return false;

		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 31;

		int result = 1;

		// Gives 31 plus the Integer hash: logOid 7 hashes to 38, and null hashes to 31.
		result = prime * result + ((logOid == null) ? 0 : logOid.hashCode());

		return result;
	}

	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer();

		buf.append(getClass().getSimpleName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");

		buf.append("logOid=").append((this.logOid == null) ? "<null>" : this.logOid).append(",");

		// Drops the trailing comma, giving for example ProjectLogPk@<hash>[logOid=7].
		if (buf.length() > 0 && buf.lastIndexOf(",") == buf.length() - 1)
		{
			buf.delete(buf.length() - 1, buf.length());
		}

		buf.append("]");

		return buf.toString();
	}
}
