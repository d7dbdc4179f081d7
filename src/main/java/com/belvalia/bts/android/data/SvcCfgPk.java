/*
 * Key object for a service configuration whose only field is fixed to "bts" with no setter, so
 * every instance compares equal to every other and shares one hash code; equals, hashCode and
 * toString all read that one field.
 */
package com.belvalia.bts.android.data;

public class SvcCfgPk {
	private String svcName = "bts";

	public String getSvcName() {
		return this.svcName;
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
		if (this.svcName == null) {
			if (other.svcName != null)
				return false;
		} else if (!this.svcName.equals(other.svcName))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// This is 31*1 plus the string's hash; a null name would give 31.
		result = prime * result + ((this.svcName == null) ? 0 : this.svcName.hashCode());
		return result;
	}

	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append(this.getClass().getSimpleName()).append('@');
		buf.append(Integer.toHexString(System.identityHashCode(this)));
		buf.append("[");
		buf.append("svcName=").append(new StringBuilder().append(svcName == null ? "<null>" : svcName).append(",").toString());
		if (buf.length() > 0 && buf.lastIndexOf(",") == (buf.length() - 1))
			buf.delete(buf.length() - 1, buf.length());
		buf.append("]");
		return buf.toString();
	}
}
