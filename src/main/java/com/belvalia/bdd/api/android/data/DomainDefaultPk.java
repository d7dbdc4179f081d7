/*
 * Key object wrapping one nullable Integer, defOid. equality, hashing and the text form depend
 * only on it, so equal ids always give equal keys with equal hashes. The private field has no
 * setter, so it keeps its constructed value.
 */
package com.belvalia.bdd.api.android.data;

/**
 * Key wrapper for DomainDefault; equality and hash depend only on defOid.
 */
public class DomainDefaultPk {
    private Integer defOid = null;

    /**
     * Leaves defOid null; two such keys are equal and both hash to 31.
     */
    public DomainDefaultPk() {
        super();
    }

    public DomainDefaultPk(Integer defOid) {
        super();
        this.defOid = defOid;
    }

    public Integer getDefOid() {
        return defOid;
    }

    @Override
    public boolean equals(Object obj) {
        if ( this == obj ) return true;

        if ( obj == null ) return false;
        // Exact class equality ensures a subclass instance never equals a plain key, so equals
        // stays symmetric.
        if ( getClass() != obj.getClass() ) return false;

        DomainDefaultPk pk  = (DomainDefaultPk) obj;
        if ( defOid == null ) {
            if ( pk.defOid != null ) return false;
        }
        else if ( !defOid.equals(pk.defOid) ) return false;

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // defOid 10 yields 31*1+10 = 41; a null defOid contributes 0, giving 31.
        result = prime * result
            + ((defOid == null) ? 0 : defOid.hashCode());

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
        sb.append("defOid=").append((defOid == null ? "<null>" : defOid)).append(delimi);
        // drop the trailing delimiter
        int len = sb.length();
        // The field ends with ",", located at len-1 and deleted, so defOid 10 prints as
        // "DomainDefaultPk@", the hex identity hash, then "[defOid=10]".
        int lastIndex = sb.lastIndexOf(delimi);
        if ( len > 0 && lastIndex==len-1 )
            sb.delete(len-1, len);
        sb.append("]");
        return sb.toString();
    }
}
