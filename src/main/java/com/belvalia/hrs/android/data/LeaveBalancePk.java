/*
 * Keys a LeaveBalance by its Integer empLveBlnOid; equality, hash and debug text are all derived
 * from that one nullable field.
 */
package com.belvalia.hrs.android.data;

/**
 * Key of a LeaveBalance, made of its empLveBlnOid.
 */
public class LeaveBalancePk {
    /**
     * Left null by the no-argument constructor; no method here reassigns it.
     */
    private Integer empLveBlnOid = null;

    public LeaveBalancePk() {
    }

    public LeaveBalancePk(Integer empLveBlnOid) {
        this.empLveBlnOid = empLveBlnOid;
    }

    public Integer getEmpLveBlnOid() {
        return empLveBlnOid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        LeaveBalancePk other = (LeaveBalancePk) obj;
        // Handles null before calling equals, so a null oid neither throws nor matches a numeric
        // one.
        if (empLveBlnOid == null) {
            if (other.empLveBlnOid != null)
                return false;
        } else if (!empLveBlnOid.equals(other.empLveBlnOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // empLveBlnOid 60 gives 31 * 1 + 60 = 91 and null gives 31, so equal keys always share a
        // hash.
        result = prime * result + ((empLveBlnOid == null) ? 0 : empLveBlnOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        // Appends a comma that the next step always removes, so oid 60 prints as
        // LeaveBalancePk@<identity hash>[empLveBlnOid=60].
        sb.append("empLveBlnOid=").append(empLveBlnOid == null ? "<null>" : empLveBlnOid).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
