/*
 * Acts as the composite key of a localized service row, pairing svcCode with localeVal. equals and
 * hashCode both compare the two fields, treating two nulls as equal, so keys with the same values
 * match in hash-based collections.
 */
package com.cydador.acc.android.data;

public class SvcL10NPk {
	private String svcCode = null;
	/**
	 * The no-argument constructor leaves svcCode null and the locale at LocaleEnum.en.
	 */
	private LocaleEnum localeVal = LocaleEnum.en;

	public SvcL10NPk() {
	}
	public SvcL10NPk(String svcCode,
	            LocaleEnum localeVal) {
		this.svcCode = svcCode;
		// The two-argument constructor stores whatever it is given, null included, which overrides
		// the en default.
		this.localeVal = localeVal;
	}
    public String getSvcCode() { return svcCode; }
    public LocaleEnum getLocaleVal() { return localeVal; }
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (obj == null) return false;
		// Comparing getClass means an instance of a subclass never equals a plain SvcL10NPk, even
		// when both fields match.
		if (getClass() != obj.getClass())
			return false;
		SvcL10NPk other = (SvcL10NPk) obj;
        if (svcCode == null) {
            if (other.svcCode != null)
                return false;
        } else if (!svcCode.equals(other.svcCode))
            return false;
        if (localeVal == null) {
            if (other.localeVal != null)
                return false;
        } else if (!localeVal.equals(other.localeVal))
            return false;
		return true;
	}

	public int hashCode() {
		final int prime = 31;
		int result = 1;
        // Null counts as 0. With both fields null the result is 31*(31*1+0)+0 = 961; otherwise the
        // svcCode hash is weighted by 31 before the locale hash is added.
        result = prime * result + ((svcCode == null) ? 0 : svcCode.hashCode());
        result = prime * result + ((localeVal == null) ? 0 : localeVal.hashCode());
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
        buf.append("localeVal=");
        buf.append((this.localeVal == null?"<null>":this.localeVal) + ",");
        // Strips the comma left after the last field. Example:
        // SvcL10NPk@1f[svcCode=S1,localeVal=en], with a null field shown as <null>.
        if (buf.length() > 0 && buf.lastIndexOf(",") == buf.length() - 1) {
            buf.delete(buf.length() - 1, buf.length());
        }
        buf.append("]");
        return buf.toString();
    }
}
