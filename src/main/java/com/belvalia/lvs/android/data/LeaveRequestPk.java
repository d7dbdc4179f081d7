/*
 * Key that wraps one String id, which no method here changes after construction. equals, hashCode
 * and toString each read only that id, so two keys with the same id, or both with a null id, match
 * in hash-based collections.
 */
package com.belvalia.lvs.android.data;

/**
 * Key of a LeaveRequest, made of its leaveReqId.
 */
public class LeaveRequestPk {
    private String leaveReqId = null;

    /**
     * Leaves the id null; such a key equals only another LeaveRequestPk whose id is also null.
     */
    public LeaveRequestPk() {
    }

    public LeaveRequestPk(String leaveReqId) {
        this.leaveReqId = leaveReqId;
    }

    public String getLeaveReqId() {
        return leaveReqId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Requires an exact class match, so a subclass instance never equals a LeaveRequestPk,
        // even with the same id.
        if (getClass() != obj.getClass())
            return false;
        LeaveRequestPk other = (LeaveRequestPk) obj;
        // Null-safe comparison: two null ids match, while a null id and a non-null id do not.
        if (leaveReqId == null) {
            if (other.leaveReqId != null)
                return false;
        } else if (!leaveReqId.equals(other.leaveReqId))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Gives 31 + id.hashCode(), or 31 for a null id; for example, id "A" (hash 65) gives 96.
        // Int arithmetic wraps on overflow.
        result = prime * result + ((leaveReqId == null) ? 0 : leaveReqId.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        // A null id prints as <null>, for example LeaveRequestPk@<hex>[leaveReqId=<null>].
        sb.append("leaveReqId=").append(leaveReqId == null ? "<null>" : leaveReqId).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            // With a single field the text always ends in the comma just appended, so this removal
            // always runs.
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
