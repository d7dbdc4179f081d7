/*
 * Wraps one Integer as a value key: equals() and hashCode() read only branchOid, so equal keys
 * always hash alike, and toString() renders the key for logs.
 */
package com.belvalia.hrs.android.data;

/**
 * Key of a BranchOffice, made of its branchOid.
 */
public class BranchOfficePk {
    /**
     * Stays null after the no-arg constructor; equals() then treats two null keys as equal.
     */
    private Integer branchOid = null;

    public BranchOfficePk() {
    }

    public BranchOfficePk(Integer branchOid) {
        this.branchOid = branchOid;
    }

    public Integer getBranchOid() {
        return branchOid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Uses getClass() rather than instanceof, so a subclass instance never equals a plain
        // BranchOfficePk, even with the same branchOid.
        if (getClass() != obj.getClass())
            return false;
        BranchOfficePk other = (BranchOfficePk) obj;
        if (branchOid == null) {
            if (other.branchOid != null)
                return false;
        } else if (!branchOid.equals(other.branchOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // The result is 31 * 1 plus the field's hash: branchOid 5 gives 36, and null gives 31.
        result = prime * result + ((branchOid == null) ? 0 : branchOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        sb.append("branchOid=").append(branchOid == null ? "<null>" : branchOid).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
