/*
 * Wraps the single eformOid key of an OrphanEformFromRfa row with value-based equals and hashCode
 * for use in maps and sets.
 */
package com.belvalia.bpm.android.data;

public class OrphanEformFromRfaPk {
	/**
	 * Set only through the constructor; the no-arg form leaves it null, and two null keys are
	 * equal.
	 */
	private Integer eformOid = null;

	public OrphanEformFromRfaPk() {
	}

	public OrphanEformFromRfaPk(Integer eformOid) {
		this.eformOid = eformOid;
	}

    public Integer getEformOid() {
        return eformOid;
    }

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact class match, so a subclass instance never equals this one even with the same
		// eformOid.
		if (getClass() != obj.getClass())
			return false;
		OrphanEformFromRfaPk other = (OrphanEformFromRfaPk) obj;
		if (eformOid == null) {
			if (other.eformOid != null)
				return false;
		} else if (!eformOid.equals(other.eformOid))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Example: eformOid 5 gives 31*1+5 = 36; null gives 31.
		result = prime * result + ((eformOid == null) ? 0 : eformOid.hashCode());
		return result;
	}

	/**
	 * Return a string describing the class and data values of this pk.
	 */
	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append(getClass().getSimpleName());
		buf.append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
		buf.append("eformOid=");
		buf.append(eformOid == null ? "<null>" : eformOid).append(",");
        // Drops the trailing comma, so eformOid 7 prints as OrphanEformFromRfaPk@hex[eformOid=7].
        if (buf.length() > 0 && buf.lastIndexOf(",") == (buf.length() - 1))
            buf.delete(buf.length() - 1, buf.length());
        buf.append("]");
        return buf.toString();
    }
}
