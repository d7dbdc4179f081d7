/*
 * Identifies a configuration record by a service name that starts as "hrs" and has no setter.
 * Equality, hashing and text are all based on that one field.
 */
package com.belvalia.hrs.android.data;

public class SvcCfgPk {
	private String svcName = "hrs";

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
		// Null-safe comparison: two null names are equal, while a null name against a non-null
		// name is not.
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
	   result = prime * result
		       + ((svcName == null) ? 0 : svcName.hashCode());
	   return result;
	}

	@Override
	public String toString() {
		StringBuffer str = new StringBuffer();
		str.append(getClass().getSimpleName())
			.append('@')
			.append(Integer.toHexString(System.identityHashCode(this)))
			.append("[")
			.append("svcName=")
			.append(((null == svcName) ? "<null>" : svcName)).append(",");

		// Removes the trailing comma after the last field, giving for example
		// SvcCfgPk@1b6d3586[svcName=hrs].
		if (str.length() > 0 && str.lastIndexOf(",") == str.length() - 1) {
			str.delete(str.length() - 1, str.length());		}

		return str.append("]").toString();
	}
}
