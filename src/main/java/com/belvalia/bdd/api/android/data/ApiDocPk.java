/*
 * Value-style key wrapping one nullable Integer id, with equality, hashing and a readable toString
 * all based on it.
 */
package com.belvalia.bdd.api.android.data;

public class ApiDocPk {
    /**
     * No setter exists, so only the constructor sets it and the no-arg form leaves it null for
     * good.
     */
    private Integer dataOid = null;

    public ApiDocPk() {
        super();
    }

    public ApiDocPk(Integer dataOid) {
        super();
        this.dataOid = dataOid;
    }

    public Integer getDataOid() {
        return dataOid;
    }

    @Override
    public boolean equals(Object obj) {
        if ( this == obj ) return true;

        if ( obj == null ) return false;
        // Requires an exact class match, so a subclass instance never equals an ApiDocPk even with
        // the same id; two null ids count as equal.
        if ( getClass() != obj.getClass() ) return false;

        ApiDocPk pk  = (ApiDocPk) obj;
        if ( dataOid == null ) {
            if ( pk.dataOid != null ) return false;
        }
        else if ( !dataOid.equals(pk.dataOid) ) return false;

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Equals 31 plus Integer's hash, which is the int itself: id 5 gives 36, null gives 31.
        result = prime * result
            + ((dataOid == null) ? 0 : dataOid.hashCode());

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
        sb.append("dataOid=").append((dataOid == null ? "<null>" : dataOid)).append(delimi);
        // drop the trailing delimiter
        int len = sb.length();
        int lastIndex = sb.lastIndexOf(delimi);
        // The only delimiter appended is the one after dataOid, so this always strips it, leaving
        // a tail like [dataOid=5] or [dataOid=<null>].
        if ( len > 0 && lastIndex==len-1 )
            sb.delete(len-1, len);
        sb.append("]");
        return sb.toString();
    }
}
