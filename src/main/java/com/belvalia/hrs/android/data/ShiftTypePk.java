/*
 * Key object holding one shiftTypeOid. Two keys are equal and hash alike exactly when their values
 * are equal or both null.
 */
package com.belvalia.hrs.android.data;

public class ShiftTypePk {
	private Integer shiftTypeOid = null;

	public ShiftTypePk() {
	}

	public ShiftTypePk(Integer shiftTypeOid) {
		this.shiftTypeOid = shiftTypeOid;
	}

	public Integer getShiftTypeOid() {
		return shiftTypeOid;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Compares with getClass rather than instanceof, so subclass instances never equal this
		// class.
		if (getClass() != obj.getClass()) {
			return false;
		}
		final ShiftTypePk other = (ShiftTypePk) obj;
		if (shiftTypeOid == null) {
			if (other.shiftTypeOid != null) {
				return false;
			}
		} else if (!shiftTypeOid.equals(other.shiftTypeOid)) {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// For example, shiftTypeOid 12 gives 31 + 12 = 43, and null gives 31, consistent with
		// equals.
		result = prime * result + ((shiftTypeOid == null) ? 0 : shiftTypeOid.hashCode());
		return result;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();

		sb.append(getClass().getSimpleName());
		sb.append('@');
		sb.append(Integer.toHexString(System.identityHashCode(this)));
		sb.append("[");

		sb.append("shiftTypeOid=");
		sb.append((shiftTypeOid == null ? "<null>" : shiftTypeOid) + ",");

		// Strips the comma appended after the sole field, so the output ends in [shiftTypeOid=12].
		if ((sb.length() > 0) && (sb.lastIndexOf(",") == (sb.length() - 1))) {
			sb.delete(sb.length() - 1, sb.length());
		}

		sb.append("]");
		return sb.toString();
	}
}
