/*
 * Wraps a nullable Integer ruleOid so that equal ids give equal keys with equal hash codes,
 * suitable for hash maps and sets. equals and hashCode depend only on ruleOid and stay consistent.
 * toString prints the id for logs. The no-argument constructor leaves ruleOid null, and equality,
 * hashing and printing all handle that case.
 */
package com.belvalia.lvs.android.data;

/**
 * Key of a LeaveGrantRule, made of its ruleOid.
 */
public class LeaveGrantRulePk {
    private Integer ruleOid = null;

    public LeaveGrantRulePk() {
    }

    public LeaveGrantRulePk(Integer ruleOid) {
        this.ruleOid = ruleOid;
    }

    public Integer getRuleOid() {
        return ruleOid;
    }

    /**
     * Only exactly this class with an equal ruleOid, or both ruleOids null, is equal; subclass
     * instances are not.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        LeaveGrantRulePk other = (LeaveGrantRulePk) obj;
        if (ruleOid == null) {
            if (other.ruleOid != null)
                return false;
        } else if (!ruleOid.equals(other.ruleOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // ruleOid 8 hashes to 31 * 1 + 8 = 39; null hashes to 31.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((ruleOid == null) ? 0 : ruleOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        sb.append("ruleOid=").append(ruleOid == null ? "<null>" : ruleOid).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            // Strips the comma left after the only field, so ruleOid 8 prints as [ruleOid=8].
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
