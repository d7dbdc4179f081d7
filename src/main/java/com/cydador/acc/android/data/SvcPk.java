/*
 * Wraps svcCode as the single-field key of a service row. equals and hashCode both use only that
 * field, treating two nulls as equal, and toString prints it in brackets.
 */
package com.cydador.acc.android.data;

public class SvcPk {
	private String svcCode = null;

	public SvcPk() {
	}
	public SvcPk(String svcCode) {
		this.svcCode = svcCode;
	}
    public String getSvcCode() { return svcCode; }
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (obj == null) return false;
		// Comparing getClass means a subclass instance never equals a plain SvcPk.
		if (getClass() != obj.getClass())
			return false;
		SvcPk other = (SvcPk) obj;
        if (svcCode == null) {
            if (other.svcCode != null)
                return false;
        } else if (!svcCode.equals(other.svcCode))
            return false;
		return true;
	}

	public int hashCode() {
		final int prime = 31;
		int result = 1;
        // A null svcCode adds 0, so its key hashes to 31*1+0 = 31.
        result = prime * result + ((svcCode == null) ? 0 : svcCode.hashCode());
		return result;
	}

    /**
     * The toString() method implementation.
     *
     * @return The single-line String.
     */
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append(getClass().getSimpleName());
        buf.append('@');
        buf.append(Integer.toHexString(System.identityHashCode(this)));
        buf.append("[");
        buf.append("svcCode=");
        buf.append((this.svcCode == null?"<null>":this.svcCode) + ",");
        // Removes the trailing comma. A key with a null code prints as SvcPk@…[svcCode=<null>].
        if (buf.length() > 0 && buf.lastIndexOf(",") == buf.length() - 1) {
            buf.delete(buf.length() - 1, buf.length());
        }
        buf.append("]");
        return buf.toString();
    }
}
