/*
 * Wraps one Integer tenantOid as a value key: equals and hashCode use only that field, and there
 * is a getter but no setter.
 */
package com.cydador.acc.android.data;

public class TenantPk {
	private Integer tenantOid = null;

	public TenantPk() {}

	public TenantPk(Integer tenantOid) {
		this.tenantOid = tenantOid;
	}

	public Integer getTenantOid() {
		return this.tenantOid;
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
		TenantPk other = (TenantPk) obj;
		// Null-safe: two null tenantOids are equal, and a null never equals a set value.
		if (tenantOid == null) {
			if (other.tenantOid != null) {
				return false;
			}
		} else if (!tenantOid.equals(other.tenantOid)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		// int addition wraps on overflow, so a tenantOid of Integer.MAX_VALUE yields a negative
		// hash; equal keys still get equal hashes.
		return prime + ((tenantOid == null) ? 0 : tenantOid.hashCode());
	}
	@Override
	public String toString() {
		final StringBuffer buffer = new StringBuffer();
		buffer.append(this.getClass().getSimpleName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
		buffer.append("tenantOid=").append(new StringBuilder().append(tenantOid == null ? "<null>": tenantOid).append(",").toString());
		// drop the trailing separator
		if (buffer.length()>0 && buffer.lastIndexOf(",")==buffer.length()-1) {
			buffer.delete(buffer.length()-1, buffer.length());
		}
		return buffer.append("]").toString();
	}


}
