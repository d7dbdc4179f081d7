/*
 * Key object holding one nullable Integer buddyOid, with equals and hashCode based solely on that
 * value so equal OIDs compare and hash alike.
 */
package com.belvalia.bdd.api.android.data;

public class BuddyPk {
	private Integer buddyOid = null;

	public BuddyPk() {
	}

	public BuddyPk(Integer buddyOid) {
		this.buddyOid = buddyOid;
	}

	public Integer getBuddyOid() {
		return this.buddyOid;
	}

	/**
	 * Requires the exact same runtime class, so a subclass instance never equals a BuddyPk; a null
	 * buddyOid on both sides counts as equal.
	 */
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;

		BuddyPk pk = (BuddyPk) obj;
		if (this.buddyOid == null) {
			if (pk.buddyOid != null) {
				return false;
			}
		} else if (!this.buddyOid.equals(pk.buddyOid))
			return false;
		return true;
	}

	public int hashCode() {
		int PRIME = 31;
		int result = 1;
		// A buddyOid of 12 gives 31*1+12=43; a null buddyOid gives 31.
		result = PRIME * result + ((this.buddyOid == null) ? 0 : this.buddyOid.hashCode());

		return result;
	}
	
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(getClass().getSimpleName());
		buffer.append('@').append(Integer.toHexString(System.identityHashCode(this)));
		buffer.append("[");
		buffer.append("buddyOid=").append((this.buddyOid == null ? "<null>" : this.buddyOid)).append(",");
		// Strips the comma just appended, yielding output such as BuddyPk@<hex>[buddyOid=12].
		if (buffer.length() > 0 && buffer.lastIndexOf(",") == buffer.length() - 1) {
			buffer.delete(buffer.length() - 1, buffer.length());
		}
		buffer.append("]");

		return buffer.toString();
	}
}
