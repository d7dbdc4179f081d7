/*
 * Key object wrapping one nullable Integer, reqOid, with equals and hashCode based on that value
 * alone, so two instances holding the same number match, for example as map keys.
 */
package com.belvalia.bdd.api.android.data;

public class BuddyCodeReqPk {
	private Integer reqOid = null;

	public BuddyCodeReqPk() {
	}

	public BuddyCodeReqPk(Integer reqOid) {
		this.reqOid = reqOid;
	}

	public Integer getReqOid() {
		return this.reqOid;
	}
	/**
	 * Instances match only when they have exactly the same runtime class; two null reqOid values
	 * count as equal.
	 */
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (obj == null) return false;
		if (getClass() != obj.getClass()) return false;

		BuddyCodeReqPk pk = (BuddyCodeReqPk) obj;
		if (this.reqOid == null) {
			if (pk.reqOid != null)
				return false;
		} else if (!this.reqOid.equals(pk.reqOid))
			return false;
		return true;
	}

	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// For reqOid 5 this yields 31*1+5=36; for a null reqOid it yields 31.
		result = prime * result + ((this.reqOid == null) ? 0 : this.reqOid.hashCode());

		return result;
	}
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(getClass().getSimpleName());
		buffer.append('@').append(Integer.toHexString(System.identityHashCode(this)));
		buffer.append("[");
		buffer.append("reqOid=").append((this.reqOid == null ? "<null>" : this.reqOid)).append(",");
		// Drops the comma appended just above, giving output such as
		// BuddyCodeReqPk@<hex>[reqOid=7].
		if (buffer.length() > 0 && buffer.lastIndexOf(",") == buffer.length() - 1) {
			buffer.delete(buffer.length() - 1, buffer.length());
		}
		buffer.append("]");

		return buffer.toString();
	}

}
