/*
 * Key object for the service settings row. It holds one svcName that starts as "bdc" and that no
 * method in this class changes. It compares by value in equals and hashCode and prints a debug
 * string.
 */
package com.belvalia.bdc.android.data;

public class SvcCfgPk {
	/**
	 * It is private and has no setter here, so every instance created through this class carries
	 * "bdc".
	 */
	private String svcName = "bdc";

	public String getSvcName() {
		return svcName;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Comparing exact classes rather than using instanceof means a subclass instance never
		// equals a plain SvcCfgPk.
		if (getClass() != obj.getClass())
			return false;
		SvcCfgPk other = (SvcCfgPk) obj;
		if (svcName == null) {
			if (other.svcName != null)
				return false;
		} else {
			if (!svcName.equals(other.svcName))
				return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// The result is 31 * 1 plus svcName's hash. A null name gives 31, which matches equals
		// treating two nulls as equal.
		result = prime * result + ((svcName == null) ? 0 : svcName.hashCode());
		return result;
	}

	@Override
	public String toString() {
		StringBuffer dbgBuf = new StringBuffer();
		dbgBuf.append(getClass().getSimpleName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
		dbgBuf.append("svcName=").append(svcName != null ? svcName : "<null>").append(",");

		// With one field, this always strips the comma added above, giving
		// "SvcCfgPk@<hex>[svcName=bdc]".
		if (dbgBuf.length() > 0 && dbgBuf.lastIndexOf(",") == dbgBuf.length() - 1) {
			dbgBuf.delete(dbgBuf.length() - 1, dbgBuf.length());
		}
		dbgBuf.append("]");

		return dbgBuf.toString();
	}
}
