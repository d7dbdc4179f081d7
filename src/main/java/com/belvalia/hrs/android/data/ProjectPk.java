/*
 * Primary key of a project row, wrapping one prjOid with value equality for use as a map or set
 * key.
 */
package com.belvalia.hrs.android.data;

public class ProjectPk {

	public ProjectPk()
	{
	}

	public ProjectPk(Integer prjOid)
	{
		this.prjOid = prjOid;
	}

	/**
	 * Stays null after the no-argument constructor and cannot be changed later.
	 */
	private Integer prjOid = null;

	public Integer getPrjOid()
	{
		return prjOid;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (obj == null) return false;
		// Uses class identity, so a subclass instance never equals a ProjectPk.
		if (getClass() != obj.getClass()) return false;

		ProjectPk other = (ProjectPk)obj;

		// Keys with null prjOid on both sides are equal.
		if (prjOid == null)
		{
			if (other.prjOid != null) return false;
		}
		else if (!prjOid.equals(other.prjOid)) return false;

		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 31;

		int result = 1;

		// Gives 31 plus the Integer hash: prjOid 12 hashes to 43, and null hashes to 31.
		result = prime * result + ((prjOid == null) ? 0 : prjOid.hashCode());

		return result;
	}

	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer();

		buf.append(getClass().getSimpleName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");

		buf.append("prjOid=").append((this.prjOid == null) ? "<null>" : this.prjOid).append(",");

		// Removes the trailing comma, for example ProjectPk@<hash>[prjOid=12].
		if (buf.length() > 0 && buf.lastIndexOf(",") == buf.length() - 1)
		{
			buf.delete(buf.length() - 1, buf.length());
		}

		buf.append("]");

		return buf.toString();
	}
}
