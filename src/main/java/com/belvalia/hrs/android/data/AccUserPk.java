/*
 * Immutable key around one nullable Integer: equals and hashCode depend only on accountOid, so two
 * keys with the same id, or both null, match in hash-based collections.
 */
package com.belvalia.hrs.android.data;

/**
 * Key of a AccUser, made of its accountOid.
 */
public class AccUserPk {
    /**
     * Stays null when the no-argument constructor is used; there is no setter, so the value is
     * fixed at construction.
     */
    private Integer accountOid = null;

    public AccUserPk() {
    }

    public AccUserPk(Integer accountOid) {
        this.accountOid = accountOid;
    }

    public Integer getAccountOid() {
        return accountOid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Compares exact classes, so an instance of a subclass never equals an AccUserPk even when
        // the ids match.
        if (getClass() != obj.getClass())
            return false;
        AccUserPk other = (AccUserPk) obj;
        if (accountOid == null) {
            if (other.accountOid != null)
                return false;
        } else if (!accountOid.equals(other.accountOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // For accountOid 5 the result is 31 * 1 + 5 = 36, and for null it is 31.
        result = prime * result + ((accountOid == null) ? 0 : accountOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        // For id 5 this yields AccUserPk@<hex>[accountOid=5] once the trailing comma added here is
        // trimmed; a null id prints as <null>.
        sb.append("accountOid=").append(accountOid == null ? "<null>" : accountOid).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
