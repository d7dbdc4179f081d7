/*
 * Wraps one nullable detailOid so it can serve as a map or set key; equals and hashCode agree on
 * that single field, and toString gives a short label with the simple class name. The class has no
 * setter, so the key stays as constructed.
 */
package com.belvalia.bdd.api.android.data;

/**
 * Key wrapper for AndReferrerDetail; equality and hash depend only on detailOid.
 */
public class AndReferrerDetailPk {
    private Integer detailOid = null;

    public AndReferrerDetailPk() {
        super();
    }

    public AndReferrerDetailPk(Integer detailOid) {
        super();
        this.detailOid = detailOid;
    }

    public Integer getDetailOid() {
        return detailOid;
    }

    @Override
    public boolean equals(Object obj) {
        if ( this == obj ) return true;

        if ( obj == null ) return false;
        // Comparing classes exactly means an instance of any subclass never equals a plain
        // AndReferrerDetailPk.
        if ( getClass() != obj.getClass() ) return false;

        AndReferrerDetailPk pk  = (AndReferrerDetailPk) obj;
        if ( detailOid == null ) {
            if ( pk.detailOid != null ) return false;
        }
        else if ( !detailOid.equals(pk.detailOid) ) return false;

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // The result is 31 plus the oid's hash, e.g. detailOid 7 gives 31 * 1 + 7 = 38 and null
        // gives 31.
        result = prime * result
            + ((detailOid == null) ? 0 : detailOid.hashCode());

        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        String delimi = ",";
        sb.append(this.getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        sb.append("detailOid=").append((detailOid == null ? "<null>" : detailOid)).append(delimi);
        // drop the trailing delimiter
        int len = sb.length();
        int lastIndex = sb.lastIndexOf(delimi);
        // Only a comma at the very end is removed, e.g. "...[detailOid=7," becomes
        // "...[detailOid=7" before the bracket is added.
        if ( len > 0 && lastIndex==len-1 )
            sb.delete(len-1, len);
        sb.append("]");
        return sb.toString();
    }
}
