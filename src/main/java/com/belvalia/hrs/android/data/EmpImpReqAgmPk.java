/*
 * Wraps the single dataOid key of an EmpImpReqAgm record as a value that can be compared, hashed
 * and printed. The key is set only through the constructor and has a getter but no setter. The
 * no-argument constructor leaves the key null.
 */
package com.belvalia.hrs.android.data;

/**
 * Primary key fields for EmpImpReqAgmEbo.
 */
public class EmpImpReqAgmPk {
    private Integer dataOid = null;

    public EmpImpReqAgmPk() {
    }

    public EmpImpReqAgmPk(Integer dataOid) {
        this.dataOid = dataOid;
    }

    public Integer getDataOid() {
        return this.dataOid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null == obj)
            return false;

        // Requires an exact class match, so a subclass instance never equals an EmpImpReqAgmPk,
        // even with the same dataOid.
        if (getClass() != obj.getClass())
            return false;

        // type check and cast
        EmpImpReqAgmPk other = (EmpImpReqAgmPk) obj;

        // Two keys that both have a null dataOid are equal, which agrees with hashCode mapping
        // null to 0.
        if (null == dataOid) {
            if (other.dataOid != null)
                return false;
        } else if (!dataOid.equals(other.dataOid))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;

        // For dataOid 5 this gives 31*1+5 = 36, and for null it gives 31.
        result = prime * result + ((dataOid == null) ? 0 : dataOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        final StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getSimpleName());
        buffer.append('@');
        buffer.append(Integer.toHexString(System.identityHashCode(this)));
        buffer.append("[");
        buffer.append("dataOid=");
        // A null key prints as <null>. After the trailing comma is stripped below, dataOid 7 gives
        // EmpImpReqAgmPk@<hex>[dataOid=7].
        buffer.append((null == dataOid ? "<null>" : dataOid) + ",");
        if (buffer.length() > 0) {
            // Remove the last appended comma, if any
            if (buffer.lastIndexOf(",") == buffer.length() - 1)
                buffer.delete(buffer.length() - 1, buffer.length());
        }
        buffer.append("]");
        return buffer.toString();
    }
}
