/*
 * Key value for FaceDoToken records that wraps one nullable Integer recOid. equals and hashCode
 * use only that field, so two keys with the same recOid, or with recOid null in both, are equal
 * and hash alike.
 */
package com.belvalia.bdc.android.data;

public class FaceDoTokenPk {

	/**
	 * Leaves recOid null; there is no setter, so recOid is fixed once the key is constructed.
	 */
	public FaceDoTokenPk() {
	}
	
	public FaceDoTokenPk(Integer recOid) {
		super();
		this.recOid = recOid;
	}
	
	private Integer recOid = null;

	public Integer getRecOid() {
		return recOid;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact class match, so a subclass instance never equals a plain FaceDoTokenPk even when
		// recOid matches.
		if (getClass() != obj.getClass())
			return false;
		FaceDoTokenPk other = (FaceDoTokenPk) obj;
		if (recOid == null) {
			if (other.recOid != null)
				return false;
		} else if (!recOid.equals(other.recOid))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Example: recOid 7 gives 31*1+7 = 38, and a null recOid gives 31.
		result = prime * result + ((recOid == null) ? 0 : recOid.hashCode());
		return result;
	}
	
	@Override
	public String toString() {
		StringBuffer sbuf = new StringBuffer();
		sbuf.append(getClass().getSimpleName()+"@"+Integer.toHexString(System.identityHashCode(this))+"[");
		sbuf.append("recOid=").append(recOid==null?"<null>":(recOid)).append(",");
		// Drops the trailing comma after the last field, so recOid 5 prints as
		// FaceDoTokenPk@hash[recOid=5].
		int i = sbuf.length();
		if (i > 0 && sbuf.lastIndexOf(",") == (i - 1)) {
			sbuf.delete(sbuf.length()-1, sbuf.length());
		}		
		sbuf.append("]");
		return sbuf.toString();
	}
}
