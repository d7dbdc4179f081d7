/*
 * Gives one nullable Integer empTypeOid value-based equality, so keys with the same id are
 * interchangeable in hash-based collections. equals and hashCode both read only empTypeOid,
 * keeping them consistent with each other. toString formats the id for logs. The no-argument
 * constructor leaves the id null, and null is handled everywhere.
 */
package com.belvalia.lvs.android.data;

/**
 * Key of a HrsEmpType, made of its empTypeOid.
 */
public class HrsEmpTypePk {
    private Integer empTypeOid = null;

    public HrsEmpTypePk() {
    }

    public HrsEmpTypePk(Integer empTypeOid) {
        this.empTypeOid = empTypeOid;
    }

    public Integer getEmpTypeOid() {
        return empTypeOid;
    }

    /**
     * True only for the same exact class with an equal empTypeOid; two null ids count as equal, a
     * subclass instance does not.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        HrsEmpTypePk other = (HrsEmpTypePk) obj;
        if (empTypeOid == null) {
            if (other.empTypeOid != null)
                return false;
        } else if (!empTypeOid.equals(other.empTypeOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // An empTypeOid of 2 gives 31 * 1 + 2 = 33; null gives 31.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((empTypeOid == null) ? 0 : empTypeOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        sb.append("empTypeOid=").append(empTypeOid == null ? "<null>" : empTypeOid).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            // The single field always leaves a trailing comma, so this removes it to end with
            // [empTypeOid=2].
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
