/*
 * Wraps one nullable Integer, dataOid, as a value key. equals and hashCode both use only that
 * field, so instances with the same dataOid, or both null, match as map or set keys. The value is
 * set only through the constructor.
 */
package com.belvalia.bdd.api.android.data;

public class UserAlertPk{

	private Integer dataOid = null;

	public UserAlertPk() {
		super();
	}

	public UserAlertPk(Integer dataOid) {
		super();
		this.dataOid = dataOid;
	}

	public Integer getDataOid() {
		return dataOid;
	}
	

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		UserAlertPk other = (UserAlertPk) obj;
		// Null-safe check: two null values count as equal, but null against a value does not.
		if (dataOid == null) {
			if (other.dataOid != null)
				return false;
		} else if (!dataOid.equals(other.dataOid))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// A null value hashes as 0, so dataOid 5 gives 31*1+5 = 36 and null gives 31.
		result = prime * result + ((dataOid == null) ? 0 : dataOid.hashCode());
		return result;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(getClass().getSimpleName());
		sb.append('@').append(Integer.toHexString(System.identityHashCode(this)));
		sb.append("[");
		sb.append("dataOid=");
		sb.append(new StringBuilder().append((dataOid==null)?"<null>":dataOid).append(",").toString());
		
		// Removes the comma left after the last field, so the text ends in "[dataOid=5]" and not
		// in "[dataOid=5,]".
		if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length()-1) {
	    	sb.delete(sb.length()-1, sb.length());
		}
		sb.append("]");
		
		return sb.toString();
	}
    
}
