/*
 * Wraps one nullable Integer media OID as a key whose equality and hash depend only on that value,
 * so two instances built from the same OID match in hash-based collections. The no-argument
 * constructor leaves the OID null, and equals treats two null OIDs as equal.
 */
package com.belvalia.bdd.api.android.data;

public class MediaInfoPk {
	private Integer mediaOid = null;

	public MediaInfoPk() {
		super();
	}

	public MediaInfoPk(Integer mediaOid) {
		super();
		this.mediaOid = mediaOid;
	}

	public Integer getMediaOid() {
		return mediaOid;
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Comparing exact classes instead of using instanceof means a subclass instance never
		// equals a MediaInfoPk, which keeps equals symmetric.
		if (getClass() != obj.getClass()) {
			return false;
		}
		com.belvalia.bdd.api.android.data.MediaInfoPk other = (com.belvalia.bdd.api.android.data.MediaInfoPk) obj;
		if (mediaOid == null) {
			if (other.mediaOid != null) {
				return false;
			}
		}
		else if (!mediaOid.equals(other.mediaOid)) {
			return false;
		}
		return true;
	}

	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// A null OID hashes to 31, and OID 7 gives 31 * 1 + 7 = 38.
		result = prime * result + ((mediaOid == null) ? 0 : mediaOid.hashCode());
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
		rv.append("mediaOid").append("=").append(
			new StringBuilder().append(mediaOid == null ? "<null>" : mediaOid).append(",").toString());
		// Removes the comma the field builder appended, so the output ends in [mediaOid=7].
		if (rv.length() > 0 && rv.lastIndexOf(",") == rv.length() - 1) {
			rv.delete(rv.length() - 1, rv.length());
		}
		rv.append("]");
		return rv.toString();
	}
}
