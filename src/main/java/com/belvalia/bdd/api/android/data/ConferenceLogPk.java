/*
 * Key type over one nullable Integer id with no setter, so it cannot change while held in a
 * collection; two keys with the same id, or both null, compare equal and hash alike, and toString
 * reports the id for logs.
 */
package com.belvalia.bdd.api.android.data;

/**
 * Key wrapper for ConferenceLog; equality and hash depend only on logOid.
 */
public class ConferenceLogPk {
    private Integer logOid = null;

    public ConferenceLogPk() {
        super();
    }

    public ConferenceLogPk(Integer logOid) {
        super();
        this.logOid = logOid;
    }

    public Integer getLogOid() {
        return logOid;
    }

    @Override
    public boolean equals(Object obj) {
        if ( this == obj ) return true;

        if ( obj == null ) return false;
        if ( getClass() != obj.getClass() ) return false;

        // The cast cannot fail because the exact class was checked on the line above.
        ConferenceLogPk pk  = (ConferenceLogPk) obj;
        if ( logOid == null ) {
            if ( pk.logOid != null ) return false;
        }
        else if ( !logOid.equals(pk.logOid) ) return false;

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result
            + ((logOid == null) ? 0 : logOid.hashCode());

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
        // Null ids print as <null>; for id 9 the text is ConferenceLogPk@hash[logOid=9] once the
        // trailing comma is trimmed.
        sb.append("logOid=").append((logOid == null ? "<null>" : logOid)).append(delimi);
        // drop the trailing delimiter
        int len = sb.length();
        int lastIndex = sb.lastIndexOf(delimi);
        if ( len > 0 && lastIndex==len-1 )
            sb.delete(len-1, len);
        sb.append("]");
        return sb.toString();
    }
}
