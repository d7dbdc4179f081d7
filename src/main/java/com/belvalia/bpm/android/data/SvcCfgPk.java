/*
 * Primary key for a service configuration record, made of the service name alone. Equality, hash
 * and text form all depend only on svcName, which is private, defaults to "bpm" and has no setter
 * here.
 */
package com.belvalia.bpm.android.data;

public class SvcCfgPk {

	private String svcName	= "bpm";

	/**
	 * Service Name
	 */
	public String getSvcName() {
		return this.svcName;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// An exact class match is required, so an instance of a subclass never equals an instance
		// of this class.
		if (getClass() != obj.getClass()) {
			return false;
		}
		SvcCfgPk other = (SvcCfgPk) obj;
		if (this.svcName == null) {
			if (other.svcName != null) {
				return false;
			}
		} else if (!this.svcName.equals(other.svcName)) {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// With a null name the result is 31, since 31 * 1 + 0 = 31.
		result = prime * result + ((this.svcName == null) ? 0 : this.svcName.hashCode());
		return result;
	}

	@Override
	public String toString() {
		StringBuffer str = new StringBuffer();
		str.append(getClass().getSimpleName());
		str.append('@');
		str.append(Integer.toHexString(System.identityHashCode(this)));
		str.append("[");

		str.append("svcName=");
		str.append(this.svcName==null?"<null>":this.svcName).append(",");

		// Strips the trailing comma left by the last field, giving for example
		// "SvcCfgPk@1a2b[svcName=bpm]".
		if (str.length() > 0 && str.lastIndexOf(",") == str.length() - 1) {
			str.delete(str.length() - 1, str.length());
		}
		str.append("]");
		return str.toString();
	}
}
