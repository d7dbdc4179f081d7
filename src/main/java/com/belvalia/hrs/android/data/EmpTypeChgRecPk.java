/*
 * Key wrapping a nullable Integer, recOid, that the constructor sets and nothing else writes;
 * equals, hashCode and toString all derive from it, so keys with the same recOid are
 * interchangeable in hash collections.
 */
package com.belvalia.hrs.android.data;

public class EmpTypeChgRecPk  {

    private Integer recOid = null;

    public EmpTypeChgRecPk() {
    }

    public EmpTypeChgRecPk(
            Integer recOid) {
        this.recOid = recOid;
    }

    public Integer getRecOid() {
        return this.recOid;
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Requires the exact same runtime class, so subclass instances are rejected.
        if (getClass() != obj.getClass())
            return false;
        EmpTypeChgRecPk other = (EmpTypeChgRecPk) obj;
        if (this.recOid == null) {
            if (other.recOid != null)
                return false;
        } else if (!this.recOid.equals(other.recOid))
            return false;
        return true;
    }

    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // 31 + recOid: recOid 0 and null both give 31, though they are not equal.
        result = prime * result + ((this.recOid == null) ? 0 : this.recOid.hashCode());
        return result;
    }

    public String toString() {
        StringBuffer sbdr = new StringBuffer();
        sbdr.append(this.getClass().getSimpleName());
        sbdr.append('@');
        sbdr.append(Integer.toHexString(System.identityHashCode(this)));
        sbdr.append("[");

        sbdr.append("recOid=");
        sbdr.append(new StringBuilder().append((this.recOid == null) ? "<null>" : this.recOid).append(",").toString());

        // Removes the trailing comma, so the form is EmpTypeChgRecPk@<hex>[recOid=0].
        if ((sbdr.length() > 0) && (sbdr.lastIndexOf(",") == sbdr.length() - 1))
            sbdr.delete(sbdr.length() - 1, sbdr.length());

        sbdr.append("]");

        return sbdr.toString();
    }
}
