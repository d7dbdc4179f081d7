/*
 * Value key that wraps one nullable Integer mapOid, fixed at construction because there is no
 * setter; equality and hashing depend only on that value, so equal keys are interchangeable in
 * hashed collections.
 */
package com.cydador.acc.android.data;

public class TenantAppMapPk {
	
	/**
	 * Stays null when the no-argument constructor is used, and both equals and hashCode handle
	 * that case.
	 */
	private Integer mapOid = null;
	
	public TenantAppMapPk() {
	}
	
	public TenantAppMapPk(Integer mapOid) {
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
		// Requires the exact same runtime class, so subclasses never compare equal to this key.
		if (getClass() != obj.getClass()) {
			return false;
		}
		TenantAppMapPk other = (TenantAppMapPk)obj;
		if (this.mapOid == null) {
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
		// For example, a null mapOid gives 31, and mapOid 7 gives 31 * 1 + 7 = 38.
		result = (prime * result) + (this.mapOid == null ? 0 : this.mapOid.hashCode());
		return result;
	}

	@Override
	public String toString() {
		StringBuffer result = new StringBuffer();
		result.append(this.getClass().getSimpleName());
		result.append('@').append(Integer.toHexString(System.identityHashCode(this)));
		result.append("[");
		result.append("mapOid=").append(new StringBuilder().append(this.mapOid == null ? "<null>" : this.mapOid).append(",")); 
		if (result.length() > 0) {
			// Drops the trailing comma, so the result reads like TenantAppMapPk@<hex>[mapOid=7].
			if (result.lastIndexOf(",") == (result.length() - 1)) {
				result.delete(result.length() - 1, result.length());
			} 
		}
		return result.append("]").toString();
	}
}
