/*
 * Wraps a contact's Integer id as a value key. Two keys are equal exactly when their ids are equal
 * or both null, and hashCode follows the same rule, so the key behaves consistently in hash maps
 * and sets. toString shows the class, identity hash and id.
 */
package com.cydador.crm.android.data;

/**
 * Key of a Contact, made of its ctcOid.
 */
public class ContactPk {
    private Integer ctcOid = null;

    public ContactPk() {
    }

    public ContactPk(Integer ctcOid) {
        this.ctcOid = ctcOid;
    }

    public Integer getCtcOid() {
        return ctcOid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // ContactPk, which keeps equals symmetric.
        if (getClass() != obj.getClass())
            return false;
        ContactPk other = (ContactPk) obj;
        if (ctcOid == null) {
            if (other.ctcOid != null)
                return false;
        } else if (!ctcOid.equals(other.ctcOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // With one field the result is 31 plus the id's hash: id 5 gives 31 * 1 + 5 = 36, and a
        // null id gives 31.
        result = prime * result + ((ctcOid == null) ? 0 : ctcOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        // A null id prints as <null>, and the comma appended here is stripped below, giving for id
        // 5 the text ContactPk@hash[ctcOid=5].
        sb.append("ctcOid=").append(ctcOid == null ? "<null>" : ctcOid).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
