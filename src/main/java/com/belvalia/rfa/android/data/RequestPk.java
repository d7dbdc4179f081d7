/*
 * Value key wrapping one nullable String requestId, which is set only by the constructor because
 * there is no setter. equals and hashCode use only that field, so two keys with equal ids, or both
 * null, are equal and hash alike, which makes them usable as map keys.
 */
package com.belvalia.rfa.android.data;

/**
 * Key of a Request, made of its requestId.
 */
public class RequestPk {
    private String requestId = null;

    public RequestPk() {
    }

    public RequestPk(String requestId) {
        this.requestId = requestId;
    }

    public String getRequestId() {
        return requestId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // The classes must match exactly, so a subclass instance never equals a RequestPk.
        if (getClass() != obj.getClass())
            return false;
        RequestPk other = (RequestPk) obj;
        if (requestId == null) {
            if (other.requestId != null)
                return false;
        } else if (!requestId.equals(other.requestId))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // 31 * 1 plus the string's hash, e.g. requestId "A" (hash 65) gives 96 and null gives 31.
        result = prime * result + ((requestId == null) ? 0 : requestId.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        sb.append("requestId=").append(requestId == null ? "<null>" : requestId).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
