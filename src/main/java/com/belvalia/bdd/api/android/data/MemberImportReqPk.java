/*
 * Holds one nullable Integer request OID and bases equality and hashing on it alone, so instances
 * built from the same OID are interchangeable as map keys or set members. The OID is set only
 * through the constructor and has no setter, so it stays fixed after construction.
 */
package com.belvalia.bdd.api.android.data;

public class MemberImportReqPk {
	private Integer reqOid = null;

	public MemberImportReqPk() {
		super();
	}

	public MemberImportReqPk(Integer reqOid) {
		super();
		this.reqOid = reqOid;
	}

	public Integer getReqOid() {
		return reqOid;
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		com.belvalia.bdd.api.android.data.MemberImportReqPk other = (com.belvalia.bdd.api.android.data.MemberImportReqPk) obj;
		// Two keys whose OIDs are both null compare equal, and a null OID never equals a set one.
		if (reqOid == null) {
			if (other.reqOid != null) {
				return false;
			}
		}
		else if (!reqOid.equals(other.reqOid)) {
			return false;
		}
		return true;
	}

	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// OID 5 gives 31 + 5 = 36, and a null OID gives 31.
		result = prime * result + ((reqOid == null) ? 0 : reqOid.hashCode());
		return result;
	}

	/**
	 * Returns object debug string.
	 *
	 * @return object debug string.
	 */
	public String toString() {
		StringBuffer rv = new StringBuffer();
		rv.append(this.getClass().getSimpleName());
		rv.append('@');
		rv.append(Integer.toHexString(System.identityHashCode(this)));
		rv.append("[");
		rv.append("reqOid").append("=").append(
			new StringBuilder().append(reqOid == null ? "<null>" : reqOid).append(",").toString());
		// A null OID prints as the literal <null>, and the trailing comma is then cut so the text
		// ends as [reqOid=5].
		if (rv.length() > 0 && rv.lastIndexOf(",") == rv.length() - 1) {
			rv.delete(rv.length() - 1, rv.length());
		}
		rv.append("]");
		return rv.toString();
	}
}
