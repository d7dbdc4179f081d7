/*
 * Turns one nullable Integer actionOid into a value-compared key, so equal ids mean equal keys
 * with equal hash codes in hash-based collections. equals and hashCode use only that id and
 * therefore stay consistent. toString formats the id for logging. The no-argument constructor
 * leaves actionOid null, which equals, hashCode and toString all accept.
 */
package com.belvalia.lvs.android.data;

/**
 * Key of a EmpLveBlnAction, made of its actionOid.
 */
public class EmpLveBlnActionPk {
    private Integer actionOid = null;

    public EmpLveBlnActionPk() {
    }

    public EmpLveBlnActionPk(Integer actionOid) {
        this.actionOid = actionOid;
    }

    public Integer getActionOid() {
        return actionOid;
    }

    /**
     * Matches only objects of exactly this class whose actionOid is equal, treating two null ids
     * as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        EmpLveBlnActionPk other = (EmpLveBlnActionPk) obj;
        if (actionOid == null) {
            if (other.actionOid != null)
                return false;
        } else if (!actionOid.equals(other.actionOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // An actionOid of 3 yields 31 * 1 + 3 = 34; a null id yields 31.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((actionOid == null) ? 0 : actionOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        sb.append("actionOid=").append(actionOid == null ? "<null>" : actionOid).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            // Removes the trailing comma after the only field, so actionOid 3 prints as
            // [actionOid=3].
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
