/*
 * Acts as a value key: two keys are equal when their Integer oids are equal by value or both null,
 * and hashCode follows the same rule. Separately boxed 1000s therefore match. The no-argument
 * constructor leaves the oid null, and no setter exists.
 */
package com.belvalia.lve.android.data;

/**
 * Key of a LeaveType, made of its leaveTypeOid.
 */
public class LeaveTypePk {
    private Integer leaveTypeOid = null;

    public LeaveTypePk() {
    }

    public LeaveTypePk(Integer leaveTypeOid) {
        this.leaveTypeOid = leaveTypeOid;
    }

    public Integer getLeaveTypeOid() {
        return leaveTypeOid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Exact class comparison, so an instance of a subclass never equals a LeaveTypePk, even
        // with the same oid.
        if (getClass() != obj.getClass())
            return false;
        LeaveTypePk other = (LeaveTypePk) obj;
        if (leaveTypeOid == null) {
            if (other.leaveTypeOid != null)
                return false;
        } else if (!leaveTypeOid.equals(other.leaveTypeOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Integer's hash is its own value, so oid 7 gives 31*1+7 = 38, and a null oid gives 31.
        result = prime * result + ((leaveTypeOid == null) ? 0 : leaveTypeOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        // With one field, the appended comma is always the last character, so the check below
        // always removes it, giving e.g. LeaveTypePk@<hash>[leaveTypeOid=7].
        sb.append("leaveTypeOid=").append(leaveTypeOid == null ? "<null>" : leaveTypeOid).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
