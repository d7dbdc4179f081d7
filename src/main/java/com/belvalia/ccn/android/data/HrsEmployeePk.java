/*
 * Value key that wraps one nullable Integer, empOid, for use in hash-based collections or
 * comparisons. equals and hashCode depend only on empOid and agree on the null case. toString
 * renders the field, showing null as "<null>".
 */
package com.belvalia.ccn.android.data;

/**
 * Key of a HrsEmployee, made of its empOid.
 */
public class HrsEmployeePk {
    /**
     * Only the one-argument constructor sets it. The no-argument form leaves it null, and every
     * method below handles that.
     */
    private Integer empOid = null;

    public HrsEmployeePk() {
    }

    public HrsEmployeePk(Integer empOid) {
        this.empOid = empOid;
    }

    public Integer getEmpOid() {
        return empOid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Comparing getClass instead of using instanceof means a subclass never equals this class.
        // That keeps equals symmetric.
        if (getClass() != obj.getClass())
            return false;
        HrsEmployeePk other = (HrsEmployeePk) obj;
        // Two keys whose empOid is null are equal, matching hashCode, which maps null to 0.
        if (empOid == null) {
            if (other.empOid != null)
                return false;
        } else if (!empOid.equals(other.empOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // With empOid 7, Integer.hashCode is 7, so the result is 31*1+7 = 38. A null empOid gives
        // 31.
        result = prime * result + ((empOid == null) ? 0 : empOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        // With only one field, a comma is always added and then removed below, giving for example
        // "HrsEmployeePk@<hex>[empOid=7]".
        sb.append("empOid=").append(empOid == null ? "<null>" : empOid).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
