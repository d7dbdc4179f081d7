/*
 * Key that wraps one Integer oid, which no method here changes after construction. Equality,
 * hashing and the debug string each depend on that oid alone, so keys built from equal oids are
 * interchangeable as map keys.
 */
package com.belvalia.lvs.android.data;

/**
 * Key of a LeaveTypeCode, made of its leaveOid.
 */
public class LeaveTypeCodePk {
    private Integer leaveOid = null;

    /**
     * The oid stays null, and this key then equals only another LeaveTypeCodePk with a null oid.
     */
    public LeaveTypeCodePk() {
    }

    public LeaveTypeCodePk(Integer leaveOid) {
        this.leaveOid = leaveOid;
    }

    public Integer getLeaveOid() {
        return leaveOid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Instances of a subclass never compare equal, because the runtime classes must be
        // identical.
        if (getClass() != obj.getClass())
            return false;
        LeaveTypeCodePk other = (LeaveTypeCodePk) obj;
        // Compares with Integer.equals; two null oids count as equal, and a null oid never equals
        // a set one.
        if (leaveOid == null) {
            if (other.leaveOid != null)
                return false;
        } else if (!leaveOid.equals(other.leaveOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Integer.hashCode is the value itself, so oid 7 gives 31 + 7 = 38. An oid of 0 hashes to
        // 31 like null, but equals still tells them apart.
        result = prime * result + ((leaveOid == null) ? 0 : leaveOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        sb.append("leaveOid=").append(leaveOid == null ? "<null>" : leaveOid).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            // The single field always leaves a trailing comma, so this deletion always happens
            // before the closing bracket.
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
