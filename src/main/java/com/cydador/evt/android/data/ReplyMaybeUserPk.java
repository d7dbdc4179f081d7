/*
 * Key object wrapping one Integer user oid. Equality and hashing use only that value, so two keys
 * with the same oid collide in maps and sets as intended.
 */
package com.cydador.evt.android.data;

public class ReplyMaybeUserPk {

	public ReplyMaybeUserPk() {
		super();

	}

	public ReplyMaybeUserPk(Integer userOid) {
		super();
		this.userOid = userOid;
	}

	/**
	 * Set only through the one-argument constructor; with no setter, the no-argument constructor
	 * leaves it null for good.
	 */
	private Integer userOid = null;

	public Integer getUserOid() {
		return this.userOid;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Exact class match is required, so a subclass instance is never equal even with the same
		// userOid.
		if (getClass() != obj.getClass()) {
			return false;
		}
		ReplyMaybeUserPk other = (ReplyMaybeUserPk) obj;
		// Two keys whose userOid values are both null are equal.
		if (userOid == null) {
			if (other.userOid != null) {
				return false;
			}
		} else if (!userOid.equals(other.userOid)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// For userOid 12 this gives 31*1+12 = 43; a null userOid gives 31.
		result = prime * result + ((this.userOid == null) ? 0 : this.userOid.hashCode());
		return result;
	}

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();

		buffer.append(this.getClass().getSimpleName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
		buffer
				.append("userOid")
				.append("=")
				.append((new StringBuilder()).append((this.userOid == null) ? "<null>" : this.userOid).append(",").toString());
		// Strips the comma that was appended after the value, producing text such as
		// ReplyMaybeUserPk@<hash>[userOid=12].
		if (buffer.length() > 0 && buffer.lastIndexOf(",") == buffer.length() - 1) {
			buffer.delete(buffer.length() - 1, buffer.length());
		}
		buffer.append("]");

		return buffer.toString();
	}
}
