/*
 * Holds one nullable Integer, blockOid, as a value key. Equality and hash depend on that field
 * alone, so two keys with equal blockOid values, or both null, are interchangeable in hashed
 * collections. No setter exists, so the value fixed by the constructor stays as it is.
 */
package com.belvalia.bdd.api.android.data;

public class UserBlockListPk{

	private Integer blockOid = null;

	public UserBlockListPk() {
		super();
	}

	public UserBlockListPk(Integer blockOid) {
		super();
		this.blockOid = blockOid;
	}

	public Integer getBlockOid() {
		return blockOid;
	}
	

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		UserBlockListPk other = (UserBlockListPk) obj;
		// Null-safe check: both null counts as a match, while one null and one set does not.
		if (blockOid == null) {
			if (other.blockOid != null)
				return false;
		} else if (!blockOid.equals(other.blockOid))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// With blockOid 12 this yields 31*1+12 = 43; with null, 31.
		result = prime * result + ((blockOid == null) ? 0 : blockOid.hashCode());
		return result;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(getClass().getSimpleName());
		sb.append('@').append(Integer.toHexString(System.identityHashCode(this)));
		sb.append("[");
		sb.append("blockOid=");
		// Each field is written with a trailing comma, and the check below removes it after the
		// last one.
		sb.append(new StringBuilder().append((blockOid==null)?"<null>":blockOid).append(",").toString());
		
		if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length()-1) {
	    	sb.delete(sb.length()-1, sb.length());
		}
		sb.append("]");
		
		return sb.toString();
	}
    
}
