/*
 * Holds one nullable Integer, fixed at construction, as the sole input to equality, hashing and
 * the debug string; the no-argument constructor yields a key whose value is null.
 */
package com.belvalia.hrs.android.data;

public class EmpImpSamplePk  {

    private Integer sampleOid = null;

    public EmpImpSamplePk() {
    }

    public EmpImpSamplePk(
            Integer sampleOid) {
        this.sampleOid = sampleOid;
    }

    public Integer getSampleOid() {
        return this.sampleOid;
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        EmpImpSamplePk other = (EmpImpSamplePk) obj;
        // Two null values count as equal; otherwise Integer.equals compares the numeric value.
        if (this.sampleOid == null) {
            if (other.sampleOid != null)
                return false;
        } else if (!this.sampleOid.equals(other.sampleOid))
            return false;
        return true;
    }

    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // 31 * 1 plus the hash of sampleOid, where an Integer hashes to itself: sampleOid 42 gives
        // 73.
        result = prime * result + ((this.sampleOid == null) ? 0 : this.sampleOid.hashCode());
        return result;
    }

    public String toString() {
        StringBuffer sbdr = new StringBuffer();
        sbdr.append(this.getClass().getSimpleName());
        sbdr.append('@');
        sbdr.append(Integer.toHexString(System.identityHashCode(this)));
        sbdr.append("[");

        sbdr.append("sampleOid=");
        // Null prints as <null>, and the trailing comma added here is removed below, so a key for
        // 42 reads EmpImpSamplePk@<hex>[sampleOid=42].
        sbdr.append(new StringBuilder().append((this.sampleOid == null) ? "<null>" : this.sampleOid).append(",").toString());

        if ((sbdr.length() > 0) && (sbdr.lastIndexOf(",") == sbdr.length() - 1))
            sbdr.delete(sbdr.length() - 1, sbdr.length());

        sbdr.append("]");

        return sbdr.toString();
    }
}
