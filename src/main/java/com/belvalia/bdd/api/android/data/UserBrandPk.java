/*
 * Composite value key of a uid string and a BrandTypeEnum, both nullable and set only by the
 * constructor. equals requires both fields to match. hashCode folds both fields into one number,
 * so equal keys always hash alike. toString renders both fields with "<null>" for missing values.
 */
package com.belvalia.bdd.api.android.data;

public class UserBrandPk{

	private String uid = null;
	private BrandTypeEnum brandType = null;

	public UserBrandPk() {
		super();
	}

	public UserBrandPk(String uid, BrandTypeEnum brandType) {
		super();
		this.uid = uid;
		this.brandType = brandType;
	}

	public String getUid() {
		return uid;
	}
	public BrandTypeEnum getBrandType() {
		return brandType;
	}
	

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		UserBrandPk other = (UserBrandPk) obj;
		// Compares uid first and returns false on the first mismatch. A null field matches only
		// another null.
		if (uid == null) {
			if (other.uid != null)
				return false;
		} else if (!uid.equals(other.uid))
			return false;
		if (brandType == null) {
			if (other.brandType != null)
				return false;
		} else if (!brandType.equals(other.brandType))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Folds uid, then brandType, into the result. With both null the result is 31*(31*1+0)+0 =
		// 961. Swapping the order of these two lines would change hash values but not equality.
		result = prime * result + ((uid == null) ? 0 : uid.hashCode());
		result = prime * result + ((brandType == null) ? 0 : brandType.hashCode());
		return result;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(getClass().getSimpleName());
		sb.append('@').append(Integer.toHexString(System.identityHashCode(this)));
		sb.append("[");
		sb.append("uid=");
		// Null values print as "<null>", so a key with only uid "u" set renders as
		// "UserBrandPk@…[uid=u,brandType=<null>]".
		sb.append(new StringBuilder().append((uid==null)?"<null>":uid).append(",").toString());
		sb.append("brandType=");
		sb.append(new StringBuilder().append((brandType==null)?"<null>":brandType).append(",").toString());
		
		// Cuts the comma written after brandType so the bracketed list ends cleanly.
		if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length()-1) {
	    	sb.delete(sb.length()-1, sb.length());
		}
		sb.append("]");
		
		return sb.toString();
	}
    
}
