/*
 * Single-field key around a nullable mapOid: equals and hashCode both read only that field, and
 * toString prints the simple class name, identity hash and mapOid. With no setter, the value is
 * fixed at construction.
 */
package com.belvalia.bdd.api.android.data;

/**
 * Key wrapper for AppTenantTypeMap; equality and hash depend only on mapOid.
 */
public class AppTenantTypeMapPk {
    private Integer mapOid = null;

    public AppTenantTypeMapPk() {
        super();
    }

    public AppTenantTypeMapPk(Integer mapOid) {
        super();
        this.mapOid = mapOid;
    }

    public Integer getMapOid() {
        return mapOid;
    }

    @Override
    public boolean equals(Object obj) {
        if ( this == obj ) return true;

        if ( obj == null ) return false;
        if ( getClass() != obj.getClass() ) return false;

        AppTenantTypeMapPk pk  = (AppTenantTypeMapPk) obj;
        // Two keys whose mapOid are both null count as equal.
        if ( mapOid == null ) {
            if ( pk.mapOid != null ) return false;
        }
        else if ( !mapOid.equals(pk.mapOid) ) return false;

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // For example mapOid 12 hashes to 31 + 12 = 43; a null mapOid hashes to 31.
        result = prime * result
            + ((mapOid == null) ? 0 : mapOid.hashCode());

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
        sb.append("mapOid=").append((mapOid == null ? "<null>" : mapOid)).append(delimi);
        // drop the trailing delimiter
        int len = sb.length();
        int lastIndex = sb.lastIndexOf(delimi);
        // The appended comma is the last character here, so it is cut before the closing bracket,
        // giving "AppTenantTypeMapPk@...[mapOid=12]".
        if ( len > 0 && lastIndex==len-1 )
            sb.delete(len-1, len);
        sb.append("]");
        return sb.toString();
    }
}
