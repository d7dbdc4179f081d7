/*
 * Wraps one nullable Integer contactOid as a value key. Equality and hashCode both depend only on
 * that oid, with two null oids counted as equal, so keys behave consistently in maps and sets. The
 * field is private and assigned only in the constructor, so a key keeps its oid once built.
 */
package com.belvalia.fpk.android.data;

/**
 * Key of a Contact, made of its contactOid.
 */
public class ContactPk {
    private Integer contactOid = null;

    public ContactPk() {
    }

    public ContactPk(Integer contactOid) {
        this.contactOid = contactOid;
    }

    public Integer getContactOid() {
        return contactOid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Checks the runtime class exactly, so subclasses never compare equal to a ContactPk.
        if (getClass() != obj.getClass())
            return false;
        ContactPk other = (ContactPk) obj;
        if (contactOid == null) {
            if (other.contactOid != null)
                return false;
        } else if (!contactOid.equals(other.contactOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Example: contactOid 5 gives 31*1+5 = 36; null gives 31.
        result = prime * result + ((contactOid == null) ? 0 : contactOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        sb.append("contactOid=").append(contactOid == null ? "<null>" : contactOid).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            // Drops the trailing comma so the text closes as "[contactOid=5]"; a null oid is
            // printed as "<null>".
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
