/*
 * Key of a service configuration record, compared and hashed by svcName alone.
 */
package com.belvalia.bdb.android.data;

public class SvcCfgPk {
	/**
	 * Defaults to "bdb" and has no setter here, so two freshly built keys are equal and share a
	 * hash code.
	 */
	private String svcName = "bdb";

	public String getSvcName() {
		return svcName;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		SvcCfgPk other = (SvcCfgPk) obj;
		if (svcName == null) {
			if (other.svcName != null)
				return false;
		} else if (!svcName.equals(other.svcName))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((svcName == null) ? 0 : svcName.hashCode());
		return result;
	}

	/**
	 * Appends "svcName=bdb," and then strips the trailing comma, giving
	 * SvcCfgPk@<hex>[svcName=bdb]. A null name prints as <null>.
	 */
	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append(getClass().getSimpleName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");

		buf.append("svcName=").append((null != svcName)? svcName : "<null>").append(",");
		if(buf.length() > 0 && buf.lastIndexOf(",") == buf.length() - 1) {
			buf.delete(buf.length() - 1, buf.length());
		}
		buf.append("]");
		return buf.toString();
	}
}
