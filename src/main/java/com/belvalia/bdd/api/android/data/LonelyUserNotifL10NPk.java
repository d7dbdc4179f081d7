/*
 * Wraps one Integer localeOid as a lookup key whose value is fixed at construction, because there
 * is no setter.
 */
package com.belvalia.bdd.api.android.data;

/**
 * Key wrapper for LonelyUserNotifL10N; equality and hash depend only on localeOid.
 */
public class LonelyUserNotifL10NPk {
    private Integer localeOid = null;

    /**
     * Leaves localeOid null; such a key matches only another null-id key and hashes to 31.
     */
    public LonelyUserNotifL10NPk() {
        super();
    }

    public LonelyUserNotifL10NPk(Integer localeOid) {
        super();
        this.localeOid = localeOid;
    }

    public Integer getLocaleOid() {
        return localeOid;
    }

    @Override
    public boolean equals(Object obj) {
        if ( this == obj ) return true;

        if ( obj == null ) return false;
        // Requiring the exact same class keeps equals symmetric, because a subclass instance is
        // never equal to this type.
        if ( getClass() != obj.getClass() ) return false;

        LonelyUserNotifL10NPk pk  = (LonelyUserNotifL10NPk) obj;
        if ( localeOid == null ) {
            if ( pk.localeOid != null ) return false;
        }
        else if ( !localeOid.equals(pk.localeOid) ) return false;

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Integer.hashCode is the value itself, so localeOid 3 yields 31 + 3 = 34.
        result = prime * result
            + ((localeOid == null) ? 0 : localeOid.hashCode());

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
        // A null id is printed as <null> rather than null; the comma appended here is removed just
        // below.
        sb.append("localeOid=").append((localeOid == null ? "<null>" : localeOid)).append(delimi);
        // drop the trailing delimiter
        int len = sb.length();
        // The comma was appended last, so it is always at len-1 and the delete always runs,
        // leaving text such as [localeOid=3].
        int lastIndex = sb.lastIndexOf(delimi);
        if ( len > 0 && lastIndex==len-1 )
            sb.delete(len-1, len);
        sb.append("]");
        return sb.toString();
    }
}
