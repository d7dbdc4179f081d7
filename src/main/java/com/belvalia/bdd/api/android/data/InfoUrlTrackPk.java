/*
 * Holds one private nullable Integer set only through the constructor, and bases equals and
 * hashCode on it alone, so two instances with the same trackOid are interchangeable as hash keys.
 * The no-argument constructor yields a null trackOid, and all such null-keyed instances are equal
 * to each other.
 */
package com.belvalia.bdd.api.android.data;

/**
 * Key wrapper for InfoUrlTrack; equality and hash depend only on trackOid.
 */
public class InfoUrlTrackPk {
    private Integer trackOid = null;

    public InfoUrlTrackPk() {
        super();
    }

    public InfoUrlTrackPk(Integer trackOid) {
        super();
        this.trackOid = trackOid;
    }

    public Integer getTrackOid() {
        return trackOid;
    }

    @Override
    public boolean equals(Object obj) {
        if ( this == obj ) return true;

        if ( obj == null ) return false;
        // Requires the exact same class, so an instance of a subclass is never equal to one of
        // this class.
        if ( getClass() != obj.getClass() ) return false;

        InfoUrlTrackPk pk  = (InfoUrlTrackPk) obj;
        if ( trackOid == null ) {
            if ( pk.trackOid != null ) return false;
        }
        else if ( !trackOid.equals(pk.trackOid) ) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // For trackOid 5 the hash is 31 * 1 + 5 = 36; a null trackOid always hashes to 31,
        // consistent with equals treating nulls as equal.
        final int prime = 31;
        int result = 1;
        result = prime * result
            + ((trackOid == null) ? 0 : trackOid.hashCode());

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
        // For trackOid 5 the buffer holds InfoUrlTrackPk@<hex>[trackOid=5, here; the identity hash
        // makes equal keys print differently.
        sb.append("trackOid=").append((trackOid == null ? "<null>" : trackOid)).append(delimi);
        // drop the trailing delimiter
        int len = sb.length();
        // The last comma is the one just appended and sits at the end, so it is removed and the
        // output ends in [trackOid=5].
        int lastIndex = sb.lastIndexOf(delimi);
        if ( len > 0 && lastIndex==len-1 )
            sb.delete(len-1, len);
        sb.append("]");
        return sb.toString();
    }
}
