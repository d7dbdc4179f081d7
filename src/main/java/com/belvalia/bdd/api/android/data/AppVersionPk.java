/*
 * Wraps a nullable versionOid as a value key: equality, hashing and the log string all depend only
 * on that field, and no setter exists, so a key built with the one-argument constructor keeps its
 * oid.
 */
package com.belvalia.bdd.api.android.data;

/**
 * Key wrapper for AppVersion; equality and hash depend only on versionOid.
 */
public class AppVersionPk {
    private Integer versionOid = null;

    public AppVersionPk() {
        super();
    }

    public AppVersionPk(Integer versionOid) {
        super();
        this.versionOid = versionOid;
    }

    public Integer getVersionOid() {
        return versionOid;
    }

    @Override
    public boolean equals(Object obj) {
        if ( this == obj ) return true;

        if ( obj == null ) return false;
        // An exact class check rather than instanceof means a subclass instance never equals an
        // AppVersionPk.
        if ( getClass() != obj.getClass() ) return false;

        AppVersionPk pk  = (AppVersionPk) obj;
        if ( versionOid == null ) {
            if ( pk.versionOid != null ) return false;
        }
        else if ( !versionOid.equals(pk.versionOid) ) return false;

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // versionOid 3 yields 31 * 1 + 3 = 34; null yields 31, the same hash as an oid of 0.
        result = prime * result
            + ((versionOid == null) ? 0 : versionOid.hashCode());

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
        // A null versionOid is shown as "<null>" rather than the plain text null.
        sb.append("versionOid=").append((versionOid == null ? "<null>" : versionOid)).append(delimi);
        // drop the trailing delimiter
        int len = sb.length();
        int lastIndex = sb.lastIndexOf(delimi);
        if ( len > 0 && lastIndex==len-1 )
            sb.delete(len-1, len);
        sb.append("]");
        return sb.toString();
    }
}
