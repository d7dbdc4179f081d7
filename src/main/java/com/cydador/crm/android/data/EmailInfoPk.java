/*
 * Wraps an email record's Integer id as a value key. Two keys are equal exactly when their ids are
 * equal or both null, and hashCode agrees with that, so the key can index maps and sets. toString
 * prints the class, identity hash and id.
 */
package com.cydador.crm.android.data;

/**
 * Key of a EmailInfo, made of its emailInfoOid.
 */
public class EmailInfoPk {
    private Integer emailInfoOid = null;

    public EmailInfoPk() {
    }

    public EmailInfoPk(Integer emailInfoOid) {
        this.emailInfoOid = emailInfoOid;
    }

    public Integer getEmailInfoOid() {
        return emailInfoOid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // The exact class match keeps a subclass from ever comparing equal, so equality stays
        // symmetric.
        if (getClass() != obj.getClass())
            return false;
        EmailInfoPk other = (EmailInfoPk) obj;
        if (emailInfoOid == null) {
            if (other.emailInfoOid != null)
                return false;
        } else if (!emailInfoOid.equals(other.emailInfoOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // For id 7 this yields 31 + 7 = 38; a null id yields 31, so every key with a null id falls
        // into one hash bucket.
        result = prime * result + ((emailInfoOid == null) ? 0 : emailInfoOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        // A null id is printed as <null>. The trailing comma is removed next, so id 7 prints as
        // EmailInfoPk@hash[emailInfoOid=7].
        sb.append("emailInfoOid=").append(emailInfoOid == null ? "<null>" : emailInfoOid).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
