/*
 * Wraps one Integer data OID as a key compared by value: two keys are equal when both OIDs are
 * null or Integer.equals holds, and the hash code follows the same rule.
 */
package com.belvalia.bdd.api.android.data;

public class PendingMbrPk {
    private Integer dataOid = null;

    public PendingMbrPk() { }

    public PendingMbrPk(Integer dataOid) {
        this.dataOid = dataOid;
    }

    public Integer getDataOid() {
        return this.dataOid;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PendingMbrPk pk = (PendingMbrPk)o;

        if (dataOid == null) { if (pk.dataOid != null) return false; }
        else if (!dataOid.equals(pk.dataOid)) return false;

        return true;
    }

    public int hashCode() {
        // Integer.hashCode is the value itself, so dataOid 7 gives 31 + 7 = 38, while a null OID
        // gives 31.
        int result = 31 + ((dataOid == null) ? 0 : dataOid.hashCode());

        return result;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
        sb.append("dataOid=").append(((dataOid == null) ? "<null>" : (Object)dataOid)).append(",");

        //Remove the redundant comma.
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            // Drops the comma left after the last field, so the output ends like [dataOid=7] or
            // [dataOid=<null>].
            sb.delete(sb.length() - 1, sb.length());
        }


        sb.append("]");
        return sb.toString();
    }
}
