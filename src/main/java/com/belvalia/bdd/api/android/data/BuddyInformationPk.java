/*
 * Value-type key for a BuddyInformation record, wrapping a single Integer infoOid. The field is
 * private and settable only through the constructor. equals, hashCode and toString depend only on
 * that value, so two keys with the same infoOid, or both null, are interchangeable in hash-based
 * collections.
 */
package com.belvalia.bdd.api.android.data;

public class BuddyInformationPk {

    private Integer infoOid = null;

    public BuddyInformationPk() {
    }

    public BuddyInformationPk(Integer infoOid) {
        this.infoOid = infoOid;
    }

    public Integer getInfoOid() {
        return infoOid;
    }

    /**
     * Compares the runtime class exactly, so a subclass instance never equals a base instance,
     * even with the same infoOid. Two null ids count as equal.
     */
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        BuddyInformationPk other = (BuddyInformationPk) obj;
        if (infoOid == null) {
            if (other.infoOid != null)
                return false;
        } else if (!infoOid.equals(other.infoOid))
            return false;
        return true;
    }

    /**
     * Example: infoOid 5 gives 31*1+5 = 36, and a null id gives 31.
     */
    public int hashCode() {
        final int prime = 31;
        int       result = 1;
        result = prime * result + ((infoOid == null) ? 0 : infoOid.hashCode());

        return result;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();

        sb.append(getClass().getSimpleName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        // A null id prints as "<null>". With infoOid 5 the text is
        // "BuddyInformationPk@<hex>[infoOid=5]", because the trailing comma is removed just below.
        sb.append("infoOid=").append((infoOid != null) ? infoOid : "<null>").append(",");
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1)
            sb.delete(sb.length() - 1, sb.length()); //remove the last comma
        sb.append("]");

        return sb.toString();
    }

}
