/*
 * Makes a single nullable Integer depOid act as a value key: keys with the same id are equal and
 * hash the same, so they work in hash maps and sets. equals and hashCode consult only depOid and
 * remain consistent. toString shows the id for logs, and the no-argument constructor leaves it
 * null.
 */
package com.belvalia.lvs.android.data;

/**
 * Key of a HrsDepartment, made of its depOid.
 */
public class HrsDepartmentPk {
    private Integer depOid = null;

    public HrsDepartmentPk() {
    }

    public HrsDepartmentPk(Integer depOid) {
        this.depOid = depOid;
    }

    public Integer getDepOid() {
        return depOid;
    }

    /**
     * Requires exactly this class; equal ids, or both ids null, make two keys equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        HrsDepartmentPk other = (HrsDepartmentPk) obj;
        if (depOid == null) {
            if (other.depOid != null)
                return false;
        } else if (!depOid.equals(other.depOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // For depOid 5 the hash is 31 * 1 + 5 = 36; for null it is 31.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((depOid == null) ? 0 : depOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        sb.append("depOid=").append(depOid == null ? "<null>" : depOid).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            // Drops the comma that always follows the single field, so depOid 5 prints as
            // [depOid=5] after the class name and hex identity hash.
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
