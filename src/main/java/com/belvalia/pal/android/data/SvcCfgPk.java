/*
 * Holds one service name, which starts as "pal" and has no setter here. That name alone drives
 * equality, hashing and the debug string, so two keys match exactly when their names match.
 */
package com.belvalia.pal.android.data;

/**
 * SvcCfg Primary Key
 */
public class SvcCfgPk {
			
	/**
	 * See {@link #getSvcName()}
	 */
	private String svcName = "pal";

	/**
	 * @return name of the service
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
		if (getClass() != obj.getClass())
			return false;
		SvcCfgPk other = (SvcCfgPk) obj;
		// Null-safe comparison: two null names count as equal, a null and a non-null name do not,
		// and otherwise String.equals decides.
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
		// Uses only svcName, so keys that are equal hash alike. A null name adds 0, giving 31 * 1
		// + 0 = 31.
		result = prime * result + ((svcName == null) ? 0 : svcName.hashCode());
		return result;
	}

	@Override
	public String toString() {
				
		StringBuffer buffer = new StringBuffer();
		buffer.append(getClass().getSimpleName());
		buffer.append('@');
		buffer.append(Integer.toHexString(System.identityHashCode(this)));
		buffer.append("[");
		{
			buffer.append("svcName=");
							
			buffer.append(new StringBuilder().append(svcName == null ? "<null>" : svcName).append(",").toString());
		}
		// The field block always ends with a comma, which is stripped here, giving for example
		// "SvcCfgPk@<hash>[svcName=pal]".
		if (buffer.length() > 0 && buffer.lastIndexOf(",") == (buffer.length() - 1) ) {
			buffer.delete(buffer.length() - 1, buffer.length());			
		}		
		buffer.append("]");

		return buffer.toString();
	}
}
