/*
 * Holds one private nullable Integer with no setter, fixed once constructed, and equals and
 * hashCode depend only on it, so instances work as hash keys. A key built with the no-argument
 * constructor has a null infoOid and equals any other null-keyed instance of this exact class.
 */
package com.belvalia.bdd.api.android.data;

/**
 * Key wrapper for InfoUrl; equality and hash depend only on infoOid.
 */
public class InfoUrlPk {
    private Integer infoOid = null;

    public InfoUrlPk() {
        super();
    }

    public InfoUrlPk(Integer infoOid) {
        super();
        this.infoOid = infoOid;
    }

    public Integer getInfoOid() {
        return infoOid;
    }

    @Override
    public boolean equals(Object obj) {
        if ( this == obj ) return true;

        if ( obj == null ) return false;
        // getClass comparison instead of instanceof, so subclass instances never compare equal to
        // this class.
        if ( getClass() != obj.getClass() ) return false;

        InfoUrlPk pk  = (InfoUrlPk) obj;
        if ( infoOid == null ) {
            if ( pk.infoOid != null ) return false;
        }
        else if ( !infoOid.equals(pk.infoOid) ) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // For infoOid 12 the result is 31 * 1 + 12 = 43; a null infoOid gives 31 for every null
        // key, matching equals.
        final int prime = 31;
        int result = 1;
        result = prime * result
            + ((infoOid == null) ? 0 : infoOid.hashCode());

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
        // With infoOid 12 the buffer reads InfoUrlPk@<hex>[infoOid=12, at this point; the identity
        // hash part differs between equal keys.
        sb.append("infoOid=").append((infoOid == null ? "<null>" : infoOid)).append(delimi);
        // drop the trailing delimiter
        int len = sb.length();
        // The comma just appended is the final character, so it is deleted, giving ...[infoOid=12]
        // once the bracket is added.
        int lastIndex = sb.lastIndexOf(delimi);
        if ( len > 0 && lastIndex==len-1 )
            sb.delete(len-1, len);
        sb.append("]");
        return sb.toString();
    }
}
