/*
 * Value key holding a single nullable Integer id with no setter, so its hash stays stable while
 * stored in a hash map or set; the default constructor leaves the id null, and such keys equal one
 * another.
 */
package com.belvalia.bdd.api.android.data;

/**
 * Key wrapper for ClientErrorStats; equality and hash depend only on statOid.
 */
public class ClientErrorStatsPk {
    private Integer statOid = null;

    public ClientErrorStatsPk() {
        super();
    }

    public ClientErrorStatsPk(Integer statOid) {
        super();
        this.statOid = statOid;
    }

    public Integer getStatOid() {
        return statOid;
    }

    @Override
    public boolean equals(Object obj) {
        if ( this == obj ) return true;

        if ( obj == null ) return false;
        // getClass equality keeps subclasses from ever matching, and the null check before it
        // makes equals(null) return false instead of throwing.
        if ( getClass() != obj.getClass() ) return false;

        ClientErrorStatsPk pk  = (ClientErrorStatsPk) obj;
        if ( statOid == null ) {
            if ( pk.statOid != null ) return false;
        }
        else if ( !statOid.equals(pk.statOid) ) return false;

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // With one field, the result is 31 plus the id's hash: statOid 5 gives 36, and null gives
        // 31.
        result = prime * result
            + ((statOid == null) ? 0 : statOid.hashCode());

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
        sb.append("statOid=").append((statOid == null ? "<null>" : statOid)).append(delimi);
        // drop the trailing delimiter
        int len = sb.length();
        int lastIndex = sb.lastIndexOf(delimi);
        if ( len > 0 && lastIndex==len-1 )
            sb.delete(len-1, len);
        sb.append("]");
        return sb.toString();
    }
}
