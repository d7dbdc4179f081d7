/*
 * Wraps the infoItemOid that keys an info item, giving it value equality, a matching hash and a
 * readable string.
 */
package com.belvalia.pal.android.data;

public class InfoItemPk {
	private Integer infoItemOid = null;

	// Default constructor
	public InfoItemPk() {
		super();
	}

	public InfoItemPk(Integer infoItemOid) {
		this.infoItemOid = infoItemOid;
	}

	public Integer getInfoItemOid() {
		return infoItemOid;
	}

	@Override
	public boolean equals(Object obj) {
		// Equal only to an object of exactly this class, not a subclass, with a matching
		// infoItemOid. Two keys both holding null are equal.
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		InfoItemPk other = (InfoItemPk) obj;
		if (infoItemOid == null) {
			if (other.infoItemOid != null)
				return false;
		} else if (!infoItemOid.equals(other.infoItemOid))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// An Integer's hash is its value, so infoItemOid 7 gives 31 + 7 = 38, and null gives 31.
		result = prime * result + ((infoItemOid == null) ? 0 : infoItemOid.hashCode());
		return result;
	}

	@Override
	public String toString() {
		StringBuffer result = new StringBuffer(); 
		result.append(getClass().getSimpleName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");

		result.append("infoItemOid=").append(((infoItemOid == null) ? "<null>" : infoItemOid)).append(",");
		// Removes the trailing comma, giving for example InfoItemPk@<hash>[infoItemOid=7].
		if (result.length() > 0 && result.lastIndexOf(",") == result.length() - 1)
			result.delete(result.length() - 1, result.length());

		result.append("]");

		return result.toString();
	}
}
