/*
 * Key that wraps one Integer detailOid, which no method here changes after construction. equals
 * and hashCode both look only at that oid, which keeps them consistent for hash-based lookups, and
 * toString prints it for debugging.
 */
package com.belvalia.lvs.android.data;

/**
 * Key of a LveBlnReqDetail, made of its detailOid.
 */
public class LveBlnReqDetailPk {
    private Integer detailOid = null;

    /**
     * A key built this way has a null oid and matches only another LveBlnReqDetailPk with a null
     * oid.
     */
    public LveBlnReqDetailPk() {
    }

    public LveBlnReqDetailPk(Integer detailOid) {
        this.detailOid = detailOid;
    }

    public Integer getDetailOid() {
        return detailOid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // The classes must be identical, so even a subclass holding the same oid is not equal.
        if (getClass() != obj.getClass())
            return false;
        LveBlnReqDetailPk other = (LveBlnReqDetailPk) obj;
        // Null-tolerant check: null equals null, and null never equals a set oid.
        if (detailOid == null) {
            if (other.detailOid != null)
                return false;
        } else if (!detailOid.equals(other.detailOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // The result is 31 plus the oid's value, or 31 for null; for example, oid 12 gives 43. Oid
        // 0 also gives 31, yet equals keeps it distinct from null.
        result = prime * result + ((detailOid == null) ? 0 : detailOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        sb.append("detailOid=").append(detailOid == null ? "<null>" : detailOid).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            // Only one field is printed, so the trailing comma is always there and always removed.
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
