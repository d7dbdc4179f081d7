/*
 * Holds one nullable Integer bill id as a key value: equality and hash depend only on billOid, so
 * keys made separately from the same id match in hash-based collections, and two keys without an
 * id also match.
 */
package com.belvalia.bdb.android.data;

/**
 * Key of a Bill, made of its billOid.
 */
public class BillPk {
    private Integer billOid = null;

    public BillPk() {
    }

    public BillPk(Integer billOid) {
        this.billOid = billOid;
    }

    public Integer getBillOid() {
        return billOid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Requires the exact same class, so subclasses are never equal to a BillPk.
        if (getClass() != obj.getClass())
            return false;
        BillPk other = (BillPk) obj;
        if (billOid == null) {
            if (other.billOid != null)
                return false;
        } else if (!billOid.equals(other.billOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((billOid == null) ? 0 : billOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        // For billOid 7 the text becomes BillPk@ plus the identity hash in hex, then [billOid=7,],
        // and the trailing comma is removed below to give [billOid=7].
        sb.append("billOid=").append(billOid == null ? "<null>" : billOid).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
