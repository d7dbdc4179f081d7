/*
 * Primary key of a service configuration row, compared and hashed by svcName alone.
 */
package com.cydador.crm.android.data;

public class SvcCfgPk {
	/**
	 * No setter exists, so every instance holds "crm"; any two instances are equal and share one
	 * hash.
	 */
	private String svcName = "crm";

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
		final SvcCfgPk o = (SvcCfgPk)obj;
		if (this.svcName == null) {
			if (o.svcName != null)
				return false;
		}
		else if (!this.svcName.equals(o.svcName))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;

		// With "crm" the result is 31 plus "crm".hashCode(); a null name would give 31.
		result = prime * result +
			(this.svcName == null ? 0 : this.svcName.hashCode());

		return result;
	}

	@Override
	public String toString() {
		StringBuffer s = new StringBuffer();
		s.append(this.getClass().getSimpleName());
		s.append('@').append(Integer.toHexString(System.identityHashCode(this)));
		s.append("[");
		s.append("svcName=").append(((this.svcName == null) ? "<null>" : this.svcName)).append(",");

		// Drops the comma added after the last field, giving SvcCfgPk@hash[svcName=crm].
		int lastindex = s.lastIndexOf(",");
		if ((s.length() > 0) && (lastindex == (s.length()-1))) {
			s.delete(s.length()-1, s.length());
		}

		s.append("]");
		return s.toString();
	}

}
