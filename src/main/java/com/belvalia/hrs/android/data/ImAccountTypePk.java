/*
 * Holds the Integer typeOid identifying an ImAccountType and makes it a value key, so the same oid
 * gives the same equality and the same hash.
 */
package com.belvalia.hrs.android.data;

/**
 * Key of a ImAccountType, made of its typeOid.
 */
public class ImAccountTypePk {
    private Integer typeOid = null;

    public ImAccountTypePk() {
    }

    public ImAccountTypePk(Integer typeOid) {
        this.typeOid = typeOid;
    }

    public Integer getTypeOid() {
        return typeOid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        // Reached only when the classes match exactly, so the cast cannot throw.
        ImAccountTypePk other = (ImAccountTypePk) obj;
        // Null oids match each other but not any number; numbers match by value through
        // Integer.equals.
        if (typeOid == null) {
            if (other.typeOid != null)
                return false;
        } else if (!typeOid.equals(other.typeOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // typeOid 9 gives 31 * 1 + 9 = 40, and a null typeOid gives 31.
        result = prime * result + ((typeOid == null) ? 0 : typeOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        // For typeOid 9 the result becomes ImAccountTypePk@<identity hash>[typeOid=9].
        sb.append("typeOid=").append(typeOid == null ? "<null>" : typeOid).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
