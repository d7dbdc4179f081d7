/*
 * Key holding one nullable Integer, dataOid, written only by the constructor; equals and hashCode
 * depend on nothing else, so equal values, including two nulls, land in the same hash bucket and
 * compare equal.
 */
package com.belvalia.hrs.android.data;

public class EmpSuspendRecPk  {

    private Integer dataOid = null;

    public EmpSuspendRecPk() {
    }

    public EmpSuspendRecPk(
            Integer dataOid) {
        this.dataOid = dataOid;
    }

    public Integer getDataOid() {
        return this.dataOid;
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // getClass equality, so a subclass instance is never equal to this one.
        if (getClass() != obj.getClass())
            return false;
        EmpSuspendRecPk other = (EmpSuspendRecPk) obj;
        if (this.dataOid == null) {
            if (other.dataOid != null)
                return false;
        } else if (!this.dataOid.equals(other.dataOid))
            return false;
        return true;
    }

    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // dataOid 20 gives 51, and null gives 31.
        result = prime * result + ((this.dataOid == null) ? 0 : this.dataOid.hashCode());
        return result;
    }

    public String toString() {
        StringBuffer sbdr = new StringBuffer();
        sbdr.append(this.getClass().getSimpleName());
        sbdr.append('@');
        sbdr.append(Integer.toHexString(System.identityHashCode(this)));
        sbdr.append("[");

        sbdr.append("dataOid=");
        // Appends the value or <null> plus a separator comma, which the check below always removes
        // since it is the last character, so output ends [dataOid=20].
        sbdr.append(new StringBuilder().append((this.dataOid == null) ? "<null>" : this.dataOid).append(",").toString());

        if ((sbdr.length() > 0) && (sbdr.lastIndexOf(",") == sbdr.length() - 1))
            sbdr.delete(sbdr.length() - 1, sbdr.length());

        sbdr.append("]");

        return sbdr.toString();
    }
}
