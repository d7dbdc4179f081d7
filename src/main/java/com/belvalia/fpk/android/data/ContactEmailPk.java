/*
 * Wraps one nullable Integer emailOid as a value key. Two keys are equal when their oids are equal
 * or both null, and hashCode follows the same rule, so the key works in hash maps and sets. The
 * oid is set only by the constructor, so a key never changes after creation.
 */
package com.belvalia.fpk.android.data;

/**
 * Key of a ContactEmail, made of its emailOid.
 */
public class ContactEmailPk {
    private Integer emailOid = null;

    public ContactEmailPk() {
    }

    public ContactEmailPk(Integer emailOid) {
        this.emailOid = emailOid;
    }

    public Integer getEmailOid() {
        return emailOid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Requires the exact same class, so an instance of a subclass never equals a
        // ContactEmailPk.
        if (getClass() != obj.getClass())
            return false;
        ContactEmailPk other = (ContactEmailPk) obj;
        if (emailOid == null) {
            if (other.emailOid != null)
                return false;
        } else if (!emailOid.equals(other.emailOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Worked values: an oid of 7 gives 31*1+7 = 38, and a null oid gives 31.
        result = prime * result + ((emailOid == null) ? 0 : emailOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        sb.append("emailOid=").append(emailOid == null ? "<null>" : emailOid).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            // Strips the trailing comma, so "[emailOid=7," becomes "[emailOid=7" before the
            // bracket is added; a null oid prints as "<null>".
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
