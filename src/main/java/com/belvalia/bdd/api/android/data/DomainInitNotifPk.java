/*
 * Key object wrapping one nullable Integer, notifOid. equality, hash and text form are driven by
 * that field alone, so keys with the same id match in maps and sets. Because the private field has
 * no setter, the id is fixed once constructed.
 */
package com.belvalia.bdd.api.android.data;

/**
 * Key wrapper for DomainInitNotif; equality and hash depend only on notifOid.
 */
public class DomainInitNotifPk {
    private Integer notifOid = null;

    /**
     * Leaves notifOid null; such keys equal one another and hash to 31.
     */
    public DomainInitNotifPk() {
        super();
    }

    public DomainInitNotifPk(Integer notifOid) {
        super();
        this.notifOid = notifOid;
    }

    public Integer getNotifOid() {
        return notifOid;
    }

    @Override
    public boolean equals(Object obj) {
        if ( this == obj ) return true;

        if ( obj == null ) return false;
        // An exact getClass comparison means a subclass instance never equals a plain key, which
        // keeps equality symmetric.
        if ( getClass() != obj.getClass() ) return false;

        DomainInitNotifPk pk  = (DomainInitNotifPk) obj;
        if ( notifOid == null ) {
            if ( pk.notifOid != null ) return false;
        }
        else if ( !notifOid.equals(pk.notifOid) ) return false;

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // notifOid 8 yields 31*1+8 = 39; null contributes 0, giving 31.
        result = prime * result
            + ((notifOid == null) ? 0 : notifOid.hashCode());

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
        sb.append("notifOid=").append((notifOid == null ? "<null>" : notifOid)).append(delimi);
        // drop the trailing delimiter
        int len = sb.length();
        // The single field ends with ",", found at len-1 and stripped, so notifOid 8 prints
        // "DomainInitNotifPk@", the hex identity hash, then "[notifOid=8]".
        int lastIndex = sb.lastIndexOf(delimi);
        if ( len > 0 && lastIndex==len-1 )
            sb.delete(len-1, len);
        sb.append("]");
        return sb.toString();
    }
}
