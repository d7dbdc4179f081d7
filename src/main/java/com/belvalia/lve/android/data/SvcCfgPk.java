/*
 * Primary key made of one svcName, which defaults to "lve" and has no setter in this class.
 * Instances therefore compare equal and hash the same.
 */
package com.belvalia.lve.android.data;

public class SvcCfgPk
{
	//!used-by.query
	private String svcName = "lve";

	public String getSvcName() {
		return svcName;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Requires the exact same class, so a subclass instance never equals a base SvcCfgPk.
		if (getClass() != obj.getClass())
			return false;
		SvcCfgPk other = (SvcCfgPk) obj;
		if (svcName == null)
		{
			if (other.svcName != null) {
				return false;
			}
		}
		else if (!svcName.equals(other.svcName)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// With svcName "lve" the result is 31 + "lve".hashCode(), and a null svcName gives 31.
		result = prime * result + ((svcName == null) ? 0 : svcName.hashCode());
		return result;
	}

	@Override
	public String toString() {
		StringBuffer result = new StringBuffer();
		result.append(this.getClass().getSimpleName());
		result.append('@');
		result.append(Integer.toHexString(System.identityHashCode(this)));
		result.append("[");
		result.append("svcName=");
		result.append(this.svcName == null ? "<null>" : this.svcName).append(",");
		// Removes the comma added after the last field, giving "SvcCfgPk@<hex>[svcName=lve]", and
		// writes "<null>" when svcName is null.
		if (result.length() > 0 && result.lastIndexOf(",") == (result.length() - 1))
			result.delete(result.length() - 1, result.length());
		result.append("]");
		return result.toString();
	}

}
