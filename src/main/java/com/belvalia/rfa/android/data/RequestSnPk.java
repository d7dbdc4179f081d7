/*
 * Value key wrapping one nullable Integer requestSnOid, which is set only by the constructor
 * because there is no setter. equals and hashCode use only that field, so two keys with the same
 * id, or both null, are equal and hash alike, which makes them usable as keys in hash maps and
 * sets.
 */
package com.belvalia.rfa.android.data;

/**
 * Key of a RequestSn, made of its requestSnOid.
 */
public class RequestSnPk {
    private Integer requestSnOid = null;

    public RequestSnPk() {
    }

    public RequestSnPk(Integer requestSnOid) {
        this.requestSnOid = requestSnOid;
    }

    public Integer getRequestSnOid() {
        return requestSnOid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // The classes must match exactly, so a subclass instance never equals a RequestSnPk.
        if (getClass() != obj.getClass())
            return false;
        RequestSnPk other = (RequestSnPk) obj;
        if (requestSnOid == null) {
            if (other.requestSnOid != null)
                return false;
        } else if (!requestSnOid.equals(other.requestSnOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // 31 * 1 plus the id's hash, e.g. requestSnOid 7 gives 38 and null gives 31.
        result = prime * result + ((requestSnOid == null) ? 0 : requestSnOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        sb.append("requestSnOid=").append(requestSnOid == null ? "<null>" : requestSnOid).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
