/*
 * Composite value key made of two nullable strings, uid and did, both fixed by the constructor.
 * equals matches only when both fields are equal or both null. hashCode combines the two so that
 * equal keys share a hash, and toString prints each field, using "<null>" for missing values.
 */
package com.belvalia.bdd.api.android.data;

public class UserDomainPk{

	private String uid = null;
	private String did = null;

	public UserDomainPk() {
		super();
	}

	public UserDomainPk(String uid, String did) {
		super();
		this.uid = uid;
		this.did = did;
	}

	public String getUid() {
		return uid;
	}
	public String getDid() {
		return did;
	}
	

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		UserDomainPk other = (UserDomainPk) obj;
		// Checks uid before did and stops at the first difference. A null field equals only
		// another null.
		if (uid == null) {
			if (other.uid != null)
				return false;
		} else if (!uid.equals(other.uid))
			return false;
		if (did == null) {
			if (other.did != null)
				return false;
		} else if (!did.equals(other.did))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Order matters for the value: uid "a" (hash 97) with did null gives 31*1+97 = 128, then
		// 31*128+0 = 3968.
		result = prime * result + ((uid == null) ? 0 : uid.hashCode());
		result = prime * result + ((did == null) ? 0 : did.hashCode());
		return result;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(getClass().getSimpleName());
		sb.append('@').append(Integer.toHexString(System.identityHashCode(this)));
		sb.append("[");
		sb.append("uid=");
		sb.append(new StringBuilder().append((uid==null)?"<null>":uid).append(",").toString());
		sb.append("did=");
		sb.append(new StringBuilder().append((did==null)?"<null>":did).append(",").toString());
		
		// Removes the comma after did, giving "UserDomainPk@…[uid=a,did=<null>]".
		if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length()-1) {
	    	sb.delete(sb.length()-1, sb.length());
		}
		sb.append("]");
		
		return sb.toString();
	}
    
}
