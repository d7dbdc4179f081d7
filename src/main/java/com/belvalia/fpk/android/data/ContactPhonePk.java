/*
 * Wraps one nullable Integer phoneOid as a value key. Keys compare equal when both oids are equal
 * or both are null, and hashCode is consistent with that, so keys can go into hash-based
 * collections. With no setter and a private field, the oid fixed at construction stays for the
 * key's lifetime.
 */
package com.belvalia.fpk.android.data;

/**
 * Key of a ContactPhone, made of its phoneOid.
 */
public class ContactPhonePk {
    private Integer phoneOid = null;

    public ContactPhonePk() {
    }

    public ContactPhonePk(Integer phoneOid) {
        this.phoneOid = phoneOid;
    }

    public Integer getPhoneOid() {
        return phoneOid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Exact class comparison: a subclass instance is never equal to a ContactPhonePk, even
        // with the same oid.
        if (getClass() != obj.getClass())
            return false;
        ContactPhonePk other = (ContactPhonePk) obj;
        if (phoneOid == null) {
            if (other.phoneOid != null)
                return false;
        } else if (!phoneOid.equals(other.phoneOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Example: phoneOid 12 yields 31*1+12 = 43; a null phoneOid yields 31.
        result = prime * result + ((phoneOid == null) ? 0 : phoneOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        sb.append("phoneOid=").append(phoneOid == null ? "<null>" : phoneOid).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            // Removes the comma appended after the field, giving for example
            // "ContactPhonePk@<hex>[phoneOid=12]"; a null oid shows as "<null>".
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
