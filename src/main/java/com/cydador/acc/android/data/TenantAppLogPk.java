/*
 * Value key that wraps one nullable Integer logOid, set only through the constructor; equals and
 * hashCode both use just that value, so equal keys hash alike in maps and sets.
 */
package com.cydador.acc.android.data;

public class TenantAppLogPk {
	
	/**
	 * The no-argument constructor leaves this null, and a null key still compares and hashes
	 * without error.
	 */
	private Integer logOid = null;
	
	public TenantAppLogPk() {
	}
	
	public TenantAppLogPk(Integer logOid) {
		this.logOid = logOid;
	}
	
	public Integer getLogOid() {
		return logOid;
	}
		
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Compares exact classes, so a subclass instance is never equal to this one, even with the
		// same logOid.
		if (getClass() != obj.getClass()) {
			return false;
		}
		TenantAppLogPk other = (TenantAppLogPk)obj;
		if (this.logOid == null) {
			if (other.logOid != null) {
				return false;
			}
		} else if (!logOid.equals(other.logOid)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// A null logOid gives 31, and logOid 5 gives 31 * 1 + 5 = 36.
		result = (prime * result) + (this.logOid == null ? 0 : this.logOid.hashCode());
		return result;
	}

	@Override
	public String toString() {
		StringBuffer result = new StringBuffer();
		result.append(this.getClass().getSimpleName());
		result.append('@').append(Integer.toHexString(System.identityHashCode(this)));
		result.append("[");
		result.append("logOid=").append(new StringBuilder().append(this.logOid == null ? "<null>" : this.logOid).append(",")); 
		if (result.length() > 0) {
			// Removes the comma appended just above, so the output reads like
			// TenantAppLogPk@<hex>[logOid=5].
			if (result.lastIndexOf(",") == (result.length() - 1)) {
				result.delete(result.length() - 1, result.length());
			} 
		}
		return result.append("]").toString();
	}
}
