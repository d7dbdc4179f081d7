/*
 * Wraps a phone record's Integer id as a value key whose equals and hashCode depend only on that
 * id, with two null ids counting as equal. This makes the key usable in hash-based collections.
 * toString prints the class, identity hash and id for logs.
 */
package com.cydador.crm.android.data;

/**
 * Key of a PhoneInfo, made of its phoneInfoOid.
 */
public class PhoneInfoPk {
    private Integer phoneInfoOid = null;

    public PhoneInfoPk() {
    }

    public PhoneInfoPk(Integer phoneInfoOid) {
        this.phoneInfoOid = phoneInfoOid;
    }

    public Integer getPhoneInfoOid() {
        return phoneInfoOid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Requiring the same runtime class means an instance of a subclass is never equal to one
        // of this class, in either direction.
        if (getClass() != obj.getClass())
            return false;
        PhoneInfoPk other = (PhoneInfoPk) obj;
        if (phoneInfoOid == null) {
            if (other.phoneInfoOid != null)
                return false;
        } else if (!phoneInfoOid.equals(other.phoneInfoOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // The result is 31 plus the id's own hash: id 12 gives 43, while a null id gives 31,
        // consistent with null ids being equal.
        result = prime * result + ((phoneInfoOid == null) ? 0 : phoneInfoOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        // Null prints as <null>. The comma is appended and then stripped by the check below, so id
        // 12 shows as PhoneInfoPk@hash[phoneInfoOid=12].
        sb.append("phoneInfoOid=").append(phoneInfoOid == null ? "<null>" : phoneInfoOid).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
