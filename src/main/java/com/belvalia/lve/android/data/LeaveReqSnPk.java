/*
 * Acts as a value key: two keys are equal when their Integer oids are equal by value or both null,
 * and hashCode follows the same rule. Separately boxed 1000s therefore match. The no-argument
 * constructor leaves the oid null, and no setter exists.
 */
package com.belvalia.lve.android.data;

/**
 * Key of a LeaveReqSn, made of its leaveReqSnOid.
 */
public class LeaveReqSnPk {
    private Integer leaveReqSnOid = null;

    public LeaveReqSnPk() {
    }

    public LeaveReqSnPk(Integer leaveReqSnOid) {
        this.leaveReqSnOid = leaveReqSnOid;
    }

    public Integer getLeaveReqSnOid() {
        return leaveReqSnOid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Exact class comparison, so an instance of a subclass never equals a LeaveReqSnPk, even
        // with the same oid.
        if (getClass() != obj.getClass())
            return false;
        LeaveReqSnPk other = (LeaveReqSnPk) obj;
        if (leaveReqSnOid == null) {
            if (other.leaveReqSnOid != null)
                return false;
        } else if (!leaveReqSnOid.equals(other.leaveReqSnOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Integer's hash is its own value, so oid 5 gives 31*1+5 = 36, and a null oid gives 31.
        result = prime * result + ((leaveReqSnOid == null) ? 0 : leaveReqSnOid.hashCode());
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
        // always removes it, giving e.g. LeaveReqSnPk@<hash>[leaveReqSnOid=5].
        sb.append("leaveReqSnOid=").append(leaveReqSnOid == null ? "<null>" : leaveReqSnOid).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
