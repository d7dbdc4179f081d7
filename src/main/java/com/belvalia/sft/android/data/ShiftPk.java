/*
 * Wraps a nullable Integer shiftOid as a value key, so two keys with the same oid are equal and
 * hash alike and can index a HashMap or HashSet.
 */
package com.belvalia.sft.android.data;

/**
 * Key of a Shift, made of its shiftOid.
 */
public class ShiftPk {
    private Integer shiftOid = null;

    public ShiftPk() {
    }

    public ShiftPk(Integer shiftOid) {
        this.shiftOid = shiftOid;
    }

    public Integer getShiftOid() {
        return shiftOid;
    }

    /**
     * Null-safe match: two keys with null oids are equal, and the getClass check means a subclass
     * instance never equals a plain ShiftPk.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        ShiftPk other = (ShiftPk) obj;
        if (shiftOid == null) {
            if (other.shiftOid != null)
                return false;
        } else if (!shiftOid.equals(other.shiftOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // For shiftOid 7 this gives 31*1+7 = 38; a null oid gives 31.
        result = prime * result + ((shiftOid == null) ? 0 : shiftOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        // A null oid prints as <null>, and the trailing comma is cut below, leaving for oid 7 the
        // simple name, @, the hex identity hash, then [shiftOid=7].
        sb.append("shiftOid=").append(shiftOid == null ? "<null>" : shiftOid).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
