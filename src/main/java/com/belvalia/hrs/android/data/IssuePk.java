/*
 * Wraps the Integer issueOid of an Issue as a key object whose equals, hashCode and toString rest
 * only on that nullable field.
 */
package com.belvalia.hrs.android.data;

/**
 * Key of a Issue, made of its issueOid.
 */
public class IssuePk {
    /**
     * Null after the no-argument constructor; no setter exists, so a key's value never changes
     * after construction.
     */
    private Integer issueOid = null;

    public IssuePk() {
    }

    public IssuePk(Integer issueOid) {
        this.issueOid = issueOid;
    }

    public Integer getIssueOid() {
        return issueOid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        IssuePk other = (IssuePk) obj;
        if (issueOid == null) {
            if (other.issueOid != null)
                return false;
        } else if (!issueOid.equals(other.issueOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // issueOid 250 yields 31 * 1 + 250 = 281, and null yields 31.
        result = prime * result + ((issueOid == null) ? 0 : issueOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        sb.append("issueOid=").append(issueOid == null ? "<null>" : issueOid).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            // The field text always ends in a comma, so this deletion always runs and issueOid 250
            // prints as [issueOid=250].
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
