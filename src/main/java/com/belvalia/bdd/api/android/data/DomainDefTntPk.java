/*
 * Key object wrapping one nullable Integer, defTntOid. All three of equals, hashCode and toString
 * read that field alone, so keys with the same id are interchangeable in hashed collections. With
 * no setter, the id set at construction stays fixed.
 */
package com.belvalia.bdd.api.android.data;

/**
 * Key wrapper for DomainDefTnt; equality and hash depend only on defTntOid.
 */
public class DomainDefTntPk {
    private Integer defTntOid = null;

    /**
     * Leaves defTntOid null; such keys equal one another and hash to 31.
     */
    public DomainDefTntPk() {
        super();
    }

    public DomainDefTntPk(Integer defTntOid) {
        super();
        this.defTntOid = defTntOid;
    }

    public Integer getDefTntOid() {
        return defTntOid;
    }

    @Override
    public boolean equals(Object obj) {
        if ( this == obj ) return true;

        if ( obj == null ) return false;
        // An exact getClass check rather than instanceof keeps a subclass from comparing equal to
        // a plain key, preserving symmetry.
        if ( getClass() != obj.getClass() ) return false;

        DomainDefTntPk pk  = (DomainDefTntPk) obj;
        if ( defTntOid == null ) {
            if ( pk.defTntOid != null ) return false;
        }
        else if ( !defTntOid.equals(pk.defTntOid) ) return false;

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // For defTntOid 3 the hash is 31*1+3 = 34; null adds 0, leaving 31.
        result = prime * result
            + ((defTntOid == null) ? 0 : defTntOid.hashCode());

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
        sb.append("defTntOid=").append((defTntOid == null ? "<null>" : defTntOid)).append(delimi);
        // drop the trailing delimiter
        int len = sb.length();
        // The appended field ends in ",", which sits at len-1 and is removed, so defTntOid 3
        // becomes "DomainDefTntPk@", the hex identity hash, then "[defTntOid=3]".
        int lastIndex = sb.lastIndexOf(delimi);
        if ( len > 0 && lastIndex==len-1 )
            sb.delete(len-1, len);
        sb.append("]");
        return sb.toString();
    }
}
