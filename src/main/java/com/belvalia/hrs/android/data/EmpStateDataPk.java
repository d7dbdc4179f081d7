/*
 * Composite key of three nullable parts: an Integer empOid and two Long values, suspendDataOid and
 * terminateDataOid. Equality requires all three to match field by field, with null matching only
 * null, and hashCode folds the same three fields in the same order, so the two stay consistent.
 * toString lists all three, printing <null> for unset parts.
 */
package com.belvalia.hrs.android.data;

public class EmpStateDataPk  {

    private Integer empOid = null;

    private Long suspendDataOid = null;

    private Long terminateDataOid = null;

    public EmpStateDataPk() {
    }

    /**
     * Any of the three may be null, and nothing here validates them.
     */
    public EmpStateDataPk(
            Integer empOid,
            Long suspendDataOid,
            Long terminateDataOid) {
        this.empOid = empOid;
        this.suspendDataOid = suspendDataOid;
        this.terminateDataOid = terminateDataOid;
    }

    public Integer getEmpOid() {
        return this.empOid;
    }

    public Long getSuspendDataOid() {
        return this.suspendDataOid;
    }

    public Long getTerminateDataOid() {
        return this.terminateDataOid;
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Exact class check, so subclasses never compare equal.
        if (getClass() != obj.getClass())
            return false;
        EmpStateDataPk other = (EmpStateDataPk) obj;
        if (this.empOid == null) {
            if (other.empOid != null)
                return false;
        } else if (!this.empOid.equals(other.empOid))
            return false;
        // Long.equals matches only another Long with the same value, so each part is compared
        // within its own type.
        if (this.suspendDataOid == null) {
            if (other.suspendDataOid != null)
                return false;
        } else if (!this.suspendDataOid.equals(other.suspendDataOid))
            return false;
        if (this.terminateDataOid == null) {
            if (other.terminateDataOid != null)
                return false;
        } else if (!this.terminateDataOid.equals(other.terminateDataOid))
            return false;
        return true;
    }

    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Fields are folded in the order empOid, suspendDataOid, terminateDataOid; e.g. 2, 3L and
        // null give ((31+2)*31+3)*31+0 = 31806.
        result = prime * result
                + ((this.empOid == null) ? 0 : this.empOid.hashCode());
        // A Long hashes as its high and low 32 bits XORed, so small non-negative values hash to
        // themselves.
        result = prime
                * result
                + ((this.suspendDataOid == null) ? 0 : this.suspendDataOid
                        .hashCode());
        result = prime
                * result
                + ((this.terminateDataOid == null) ? 0 : this.terminateDataOid
                        .hashCode());
        return result;
    }

    public String toString() {
        StringBuffer sbdr = new StringBuffer();
        sbdr.append(this.getClass().getSimpleName());
        sbdr.append('@');
        sbdr.append(Integer.toHexString(System.identityHashCode(this)));
        sbdr.append("[");

        sbdr.append("empOid=");
        sbdr.append(new StringBuilder().append(
                (this.empOid == null) ? "<null>" : this.empOid).append(",")
                .toString());

        sbdr.append("suspendDataOid=");
        sbdr.append(new StringBuilder().append(
                (this.suspendDataOid == null) ? "<null>"
                        : this.suspendDataOid).append(",").toString());

        sbdr.append("terminateDataOid=");
        sbdr.append(new StringBuilder().append(
                (this.terminateDataOid == null) ? "<null>"
                        : this.terminateDataOid).append(",").toString());

        // Only the comma after terminateDataOid is trailing, so only it is removed; the inner
        // commas separate fields, e.g. [empOid=2,suspendDataOid=3,terminateDataOid=<null>].
        if ((sbdr.length() > 0)
                && (sbdr.lastIndexOf(",") == sbdr.length() - 1))
            sbdr.delete(sbdr.length() - 1, sbdr.length());

        sbdr.append("]");

        return sbdr.toString();
    }
}
