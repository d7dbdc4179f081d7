/*
 * Key object built around one nullable Integer, offerOid; it can serve as a hash-map key because
 * equals and hashCode agree on that field and nothing shown changes it after construction.
 */
package com.belvalia.hrs.android.data;

public class EmpOfferPk  {

    private Integer offerOid = null;

    public EmpOfferPk() {
    }

    public EmpOfferPk(
            Integer offerOid) {
        this.offerOid = offerOid;
    }

    public Integer getOfferOid() {
        return this.offerOid;
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Exact runtime class comparison, so subclass instances never count as equal.
        if (getClass() != obj.getClass())
            return false;
        EmpOfferPk other = (EmpOfferPk) obj;
        if (this.offerOid == null) {
            if (other.offerOid != null)
                return false;
        } else if (!this.offerOid.equals(other.offerOid))
            return false;
        return true;
    }

    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Yields 31 + offerOid with int wraparound: offerOid 1 gives 32, and null gives 31.
        result = prime * result + ((this.offerOid == null) ? 0 : this.offerOid.hashCode());
        return result;
    }

    public String toString() {
        StringBuffer sbdr = new StringBuffer();
        sbdr.append(this.getClass().getSimpleName());
        sbdr.append('@');
        sbdr.append(Integer.toHexString(System.identityHashCode(this)));
        sbdr.append("[");

        sbdr.append("offerOid=");
        // A null offerOid prints as <null> instead of null; the comma added here is cut off below,
        // leaving e.g. [offerOid=1].
        sbdr.append(new StringBuilder().append((this.offerOid == null) ? "<null>" : this.offerOid).append(",").toString());

        if ((sbdr.length() > 0) && (sbdr.lastIndexOf(",") == sbdr.length() - 1))
            sbdr.delete(sbdr.length() - 1, sbdr.length());

        sbdr.append("]");

        return sbdr.toString();
    }
}
