/*
 * Value key wrapping one nullable Integer checkOid. Equality and hash depend on that value alone,
 * so two keys with the same id, or both with a null id, match in maps and sets.
 */
package com.belvalia.ckn.android.data;

/**
 * Key of a CheckIn, made of its checkOid.
 */
public class CheckInPk {
    private Integer checkOid = null;

    public CheckInPk() {
    }

    public CheckInPk(Integer checkOid) {
        this.checkOid = checkOid;
    }

    public Integer getCheckOid() {
        return checkOid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        CheckInPk other = (CheckInPk) obj;
        // Two null ids count as equal, while a null id and a non-null id do not.
        if (checkOid == null) {
            if (other.checkOid != null)
                return false;
        } else if (!checkOid.equals(other.checkOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // A null id hashes as 0, so the result is 31 for null and 31 plus the id otherwise, e.g.
        // 36 for id 5.
        result = prime * result + ((checkOid == null) ? 0 : checkOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        sb.append("checkOid=").append(checkOid == null ? "<null>" : checkOid).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
