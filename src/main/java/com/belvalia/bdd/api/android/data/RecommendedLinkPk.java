/*
 * Wraps one Integer link OID as a key compared by value, so two separately built instances with
 * the same OID are equal and hash alike; the no-arg constructor leaves the OID null.
 */
package com.belvalia.bdd.api.android.data;

public class RecommendedLinkPk {
    private Integer linkOid = null;

    public RecommendedLinkPk() { }

    public RecommendedLinkPk(Integer linkOid) {
        this.linkOid = linkOid;
    }

    public Integer getLinkOid() {
        return this.linkOid;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class check means a subclass is never equal to this class, which keeps equals
        // symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        RecommendedLinkPk pk = (RecommendedLinkPk)o;

        if (linkOid == null) { if (pk.linkOid != null) return false; }
        else if (!linkOid.equals(pk.linkOid)) return false;

        return true;
    }

    public int hashCode() {
        int result = 31 + ((linkOid == null) ? 0 : linkOid.hashCode());

        return result;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
        // The comma appended here is stripped by the next step, so linkOid 12 yields
        // RecommendedLinkPk@<identity hash>[linkOid=12].
        sb.append("linkOid=").append(((linkOid == null) ? "<null>" : (Object)linkOid)).append(",");

        //Remove the redundant comma.
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            sb.delete(sb.length() - 1, sb.length());
        }


        sb.append("]");
        return sb.toString();
    }
}
