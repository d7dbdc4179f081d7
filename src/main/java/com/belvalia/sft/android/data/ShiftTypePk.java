/*
 * Wraps a nullable Integer shiftTypeOid as a value key, so two keys with the same oid are equal
 * and hash alike and can index hashed collections such as HashMap.
 */
package com.belvalia.sft.android.data;

/**
 * Key of a ShiftType, made of its shiftTypeOid.
 */
public class ShiftTypePk {
    private Integer shiftTypeOid = null;

    public ShiftTypePk() {
    }

    public ShiftTypePk(Integer shiftTypeOid) {
        this.shiftTypeOid = shiftTypeOid;
    }

    public Integer getShiftTypeOid() {
        return shiftTypeOid;
    }

    /**
     * Two keys both holding a null shiftTypeOid are equal; the getClass comparison means an
     * instance of a subclass never equals a plain ShiftTypePk.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        ShiftTypePk other = (ShiftTypePk) obj;
        if (shiftTypeOid == null) {
            if (other.shiftTypeOid != null)
                return false;
        } else if (!shiftTypeOid.equals(other.shiftTypeOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // For shiftTypeOid 3 this gives 31*1+3 = 34; a null oid gives 31, the same as any key
        // whose oid hashes to zero.
        result = prime * result + ((shiftTypeOid == null) ? 0 : shiftTypeOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        // A null oid prints as <null>; the trailing comma is stripped below, so oid 3 ends as
        // [shiftTypeOid=3].
        sb.append("shiftTypeOid=").append(shiftTypeOid == null ? "<null>" : shiftTypeOid).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
