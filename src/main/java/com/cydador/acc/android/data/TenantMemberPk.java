/*
 * Wraps one Integer mapOid as a key compared by value, with a null-safe equals, a matching
 * hashCode and a readable toString.
 */
package com.cydador.acc.android.data;

public class TenantMemberPk {
	private Integer mapOid = null;

	public TenantMemberPk() {}

	public TenantMemberPk(Integer mapOid) {
		this.mapOid = mapOid;
	}

	public Integer getMapOid() {
		return this.mapOid;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		TenantMemberPk other = (TenantMemberPk) obj;
		if (mapOid == null) {
			if (other.mapOid != null) {
				return false;
			}
		} else if (!mapOid.equals(other.mapOid)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		return prime + ((mapOid == null) ? 0 : mapOid.hashCode());
	}
	@Override
	public String toString() {
		final StringBuffer buffer = new StringBuffer();
		buffer.append(this.getClass().getSimpleName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
		// A null mapOid prints as <null>, unlike the plain null of the argument holders, and a
		// comma is appended after the value.
		buffer.append("mapOid=").append(new StringBuilder().append(mapOid == null ? "<null>": mapOid).append(",").toString());
		// drop the trailing separator
		if (buffer.length()>0 && buffer.lastIndexOf(",")==buffer.length()-1) {
			// The trailing comma is always the last character at this point, so it is removed,
			// giving e.g. TenantMemberPk@<hex>[mapOid=7]; getSimpleName leaves out the package.
			buffer.delete(buffer.length()-1, buffer.length());
		}
		return buffer.append("]").toString();
	}


}
