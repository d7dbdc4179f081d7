/*
 * Wraps the Integer shortUrlOid as a value key that keeps its value for its whole life, having no
 * setter.
 */
package com.belvalia.bdd.api.android.data;

/**
 * Key wrapper for ShortenUrl; equality and hash depend only on shortUrlOid.
 */
public class ShortenUrlPk {
    private Integer shortUrlOid = null;

    /**
     * The no-argument form leaves shortUrlOid null; equals and hashCode both accept that state.
     */
    public ShortenUrlPk() {
        super();
    }

    public ShortenUrlPk(Integer shortUrlOid) {
        super();
        this.shortUrlOid = shortUrlOid;
    }

    public Integer getShortUrlOid() {
        return shortUrlOid;
    }

    @Override
    public boolean equals(Object obj) {
        if ( this == obj ) return true;

        if ( obj == null ) return false;
        // An exact class check means a subclass instance never equals a ShortenUrlPk.
        if ( getClass() != obj.getClass() ) return false;

        ShortenUrlPk pk  = (ShortenUrlPk) obj;
        // Null is checked before calling equals, so two null ids are equal and no
        // NullPointerException arises.
        if ( shortUrlOid == null ) {
            if ( pk.shortUrlOid != null ) return false;
        }
        else if ( !shortUrlOid.equals(pk.shortUrlOid) ) return false;

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // For shortUrlOid 100 the hash is 31 + 100 = 131; a null id yields 31.
        result = prime * result
            + ((shortUrlOid == null) ? 0 : shortUrlOid.hashCode());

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
        // Null shows as <null>, otherwise the number in decimal, giving [shortUrlOid=100] once the
        // comma below is stripped.
        sb.append("shortUrlOid=").append((shortUrlOid == null ? "<null>" : shortUrlOid)).append(delimi);
        // drop the trailing delimiter
        int len = sb.length();
        // The appended comma is the final character, so lastIndex equals len-1 and one character
        // is deleted.
        int lastIndex = sb.lastIndexOf(delimi);
        if ( len > 0 && lastIndex==len-1 )
            sb.delete(len-1, len);
        sb.append("]");
        return sb.toString();
    }
}
