package com.cydador.gbs.android.data;

/**
 * Primary key object for SvcCfg.
 */
public class SvcCfgPk {
	/**
	 * The key is fixed to "gbs" and has no setter, so two default instances are always equal.
	 */
	private String svcName = "gbs";
	
	/**
	 * Get the service app name.
	 * @return the service app name.
	 */
	public String getSvcName() {
		return svcName;
	}
	/**
	 * Determine whether 2 objects are equals or not.
	 * @param obj The second object to be compared
	 * @return Whether 2 objects are equals or not
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		final SvcCfgPk other = (SvcCfgPk) obj;
		// Null-safe comparison: two null names are equal.
		if (svcName == null) {
			if (other.svcName != null)
				return false;
		} else
			if (!svcName.equals(other.svcName))
				return false;
		return true;
	}
	/**
	 * Provides hash code of the object.
	 * @return Hash code.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 31;
		int result = 1;
		// With one field this is 31 + svcName.hashCode(), or 31 when null.
		result = PRIME * result
				+ ((svcName == null) ? 0 : svcName.hashCode());
		return result;
	}
	/**
	 * Get the string representation of the object.
	 * @return the string representation of the object.
	 */
	@Override
	public String toString() {
		final StringBuffer buff = new StringBuffer();
		buff.append(getClass().getSimpleName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
		buff.append("[");
		buff.append("svcName=").append(svcName == null ? "<null>" : svcName).append(",");
		// Trims the trailing comma so the output ends "svcName=gbs]".
		if (buff.length() > 0 && buff.lastIndexOf(",") == buff.length() - 1) {
			buff.delete(buff.length() - 1, buff.length());
		}
		buff.append("]");
		return buff.toString();
	}
	
}
