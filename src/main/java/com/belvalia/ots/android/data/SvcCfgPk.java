/*
 * Carries one service code, defaulting to "ots", as a value key: equals and hashCode look only at
 * svcName and treat two nulls as equal, so equal keys always hash alike.
 */
package com.belvalia.ots.android.data;

public class SvcCfgPk {
	/**
	 * Business code of a mobile service.
	 */
	private String svcName = "ots";

	/**
	 * @return Business code of a mobile service.
	 */
	public String getSvcName() {
		return svcName;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (this.getClass() != obj.getClass())
			return false;
		SvcCfgPk that = (SvcCfgPk) obj;
		if (this.svcName == null) {
			if (that.svcName != null)
				return false;
		} else if (!this.svcName.equals(that.svcName))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// With a single field this is 31 + svcName.hashCode(), or just 31 when svcName is null.
		result = prime * result
				+ ((this.svcName == null) ? 0 : this.svcName.hashCode());
		return result;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(this.getClass().getSimpleName());
		sb.append('@');
		sb.append(Integer.toHexString(System.identityHashCode(this)));
		sb.append("[");
		sb.append("svcName=");
		sb.append((this.svcName == null ? "<null>" : this.svcName) + ",");
		// Drops the comma appended above, so the output reads like SvcCfgPk@<hex>[svcName=ots].
		if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
			sb.delete(sb.length() - 1, sb.length());
		}
		sb.append("]");
		return sb.toString();
	}
}
