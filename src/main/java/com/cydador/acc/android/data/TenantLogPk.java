/*
 * Wraps one Integer logOid as a key whose equality and hash depend only on that value; only the
 * constructor sets it, and the no-arg form leaves it null.
 */
package com.cydador.acc.android.data;

public class TenantLogPk {
	private Integer logOid = null;

	public TenantLogPk() {}

	public TenantLogPk(Integer logOid) {
		this.logOid = logOid;
	}

	public Integer getLogOid() {
		return this.logOid;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Requires an exact class match, so a subclass instance never equals this key even when it
		// has the same logOid.
		if (getClass() != obj.getClass()) {
			return false;
		}
		TenantLogPk other = (TenantLogPk) obj;
		if (logOid == null) {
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
		// Adds 31 to the Integer hash, so logOid 7 gives 38 and null gives 31.
		return prime + ((logOid == null) ? 0 : logOid.hashCode());
	}
	@Override
	public String toString() {
		final StringBuffer buffer = new StringBuffer();
		buffer.append(this.getClass().getSimpleName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
		buffer.append("logOid=").append(new StringBuilder().append(logOid == null ? "<null>": logOid).append(",").toString());
		// drop the trailing separator
		if (buffer.length()>0 && buffer.lastIndexOf(",")==buffer.length()-1) {
			buffer.delete(buffer.length()-1, buffer.length());
		}
		return buffer.append("]").toString();
	}


}
