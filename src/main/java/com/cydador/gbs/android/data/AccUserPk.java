/*
 * Wraps one nullable Integer id as a value key. Two keys are equal when they have exactly the same
 * class and equal ids, with two nulls counting as equal, and hashCode is derived from that same
 * id.
 */
package com.cydador.gbs.android.data;

/**
 * Key of a AccUser, made of its userOid.
 */
public class AccUserPk {
    private Integer userOid = null;

    public AccUserPk() {
    }

    public AccUserPk(Integer userOid) {
        this.userOid = userOid;
    }

    public Integer getUserOid() {
        return userOid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Comparing getClass means a subclass instance never equals an AccUserPk, even with the
        // same id.
        if (getClass() != obj.getClass())
            return false;
        AccUserPk other = (AccUserPk) obj;
        if (userOid == null) {
            if (other.userOid != null)
                return false;
        } else if (!userOid.equals(other.userOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Example: userOid 5 gives 31*1+5 = 36; a null id gives 31.
        result = prime * result + ((userOid == null) ? 0 : userOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        sb.append("userOid=").append(userOid == null ? "<null>" : userOid).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            // The single field always ends with a comma, so this always trims it; userOid 5 prints
            // as AccUserPk@<hex>[userOid=5].
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
