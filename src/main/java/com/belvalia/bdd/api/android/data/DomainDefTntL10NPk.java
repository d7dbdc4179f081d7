/*
 * Key object wrapping one nullable Integer, dataOid. equals, hashCode and toString consult only
 * that field, keeping them mutually consistent for use as a map or set key. The field is private
 * with no setter, so the id cannot change after construction.
 */
package com.belvalia.bdd.api.android.data;

/**
 * Key wrapper for DomainDefTntL10N; equality and hash depend only on dataOid.
 */
public class DomainDefTntL10NPk {
    private Integer dataOid = null;

    /**
     * Leaves dataOid null; two such keys are equal and each hashes to 31.
     */
    public DomainDefTntL10NPk() {
        super();
    }

    public DomainDefTntL10NPk(Integer dataOid) {
        super();
        this.dataOid = dataOid;
    }

    public Integer getDataOid() {
        return dataOid;
    }

    @Override
    public boolean equals(Object obj) {
        if ( this == obj ) return true;

        if ( obj == null ) return false;
        // Requiring the exact same class means a subclass instance never equals a plain key, so
        // equality stays symmetric.
        if ( getClass() != obj.getClass() ) return false;

        DomainDefTntL10NPk pk  = (DomainDefTntL10NPk) obj;
        if ( dataOid == null ) {
            if ( pk.dataOid != null ) return false;
        }
        else if ( !dataOid.equals(pk.dataOid) ) return false;

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // dataOid 12 gives 31*1+12 = 43; a null dataOid contributes 0, so the hash is 31.
        result = prime * result
            + ((dataOid == null) ? 0 : dataOid.hashCode());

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
        sb.append("dataOid=").append((dataOid == null ? "<null>" : dataOid)).append(delimi);
        // drop the trailing delimiter
        int len = sb.length();
        // The field text ends with ",", found by lastIndexOf at len-1 and deleted, so dataOid 12
        // prints "DomainDefTntL10NPk@", the hex identity hash, then "[dataOid=12]".
        int lastIndex = sb.lastIndexOf(delimi);
        if ( len > 0 && lastIndex==len-1 )
            sb.delete(len-1, len);
        sb.append("]");
        return sb.toString();
    }
}
