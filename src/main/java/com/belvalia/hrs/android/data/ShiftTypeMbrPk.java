/*
 * Key object wrapping one mapOid, with value-based equals and hashCode so it can act as a map or
 * set key.
 */
package com.belvalia.hrs.android.data;

public class ShiftTypeMbrPk {
	private Integer mapOid = null;

	public ShiftTypeMbrPk() {
	}

	public ShiftTypeMbrPk(Integer mapOid) {
		this.mapOid = mapOid;
	}

	public Integer getMapOid() {
		return mapOid;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Requires an exact class match, so a subclass instance never equals a ShiftTypeMbrPk; two
		// null mapOids compare equal.
		if (getClass() != obj.getClass()) {
			return false;
		}
		final ShiftTypeMbrPk other = (ShiftTypeMbrPk) obj;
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
		int result = 1;
		// For mapOid 5 this gives 31 * 1 + 5 = 36, and a null mapOid gives 31.
		result = prime * result + ((mapOid == null) ? 0 : mapOid.hashCode());
		return result;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();

		sb.append(getClass().getSimpleName());
		sb.append('@');
		sb.append(Integer.toHexString(System.identityHashCode(this)));
		sb.append("[");

		sb.append("mapOid=");
		sb.append((mapOid == null ? "<null>" : mapOid) + ",");

		// Drops the comma left after the last field, so the text ends in [mapOid=5].
		if ((sb.length() > 0) && (sb.lastIndexOf(",") == (sb.length() - 1))) {
			sb.delete(sb.length() - 1, sb.length());
		}

		sb.append("]");
		return sb.toString();
	}
}
