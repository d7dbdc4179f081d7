/*
 * Key object wrapping one nullable Integer, reqOid. equals, hashCode and toString all read only
 * that field, so two keys with the same id match in hashed collections. The field has no setter,
 * so a key keeps the id it was built with.
 */
package com.belvalia.bdd.api.android.data;

/**
 * Key wrapper for DashChangeReq; equality and hash depend only on reqOid.
 */
public class DashChangeReqPk {
    private Integer reqOid = null;

    /**
     * Leaves reqOid null; two such keys are equal to each other and both hash to 31.
     */
    public DashChangeReqPk() {
        super();
    }

    public DashChangeReqPk(Integer reqOid) {
        super();
        this.reqOid = reqOid;
    }

    public Integer getReqOid() {
        return reqOid;
    }

    @Override
    public boolean equals(Object obj) {
        if ( this == obj ) return true;

        if ( obj == null ) return false;
        // An exact class match, rather than instanceof, means a subclass instance is never equal
        // to a plain key, which keeps equals symmetric.
        if ( getClass() != obj.getClass() ) return false;

        DashChangeReqPk pk  = (DashChangeReqPk) obj;
        if ( reqOid == null ) {
            if ( pk.reqOid != null ) return false;
        }
        else if ( !reqOid.equals(pk.reqOid) ) return false;

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // With reqOid 5 the result is 31*1+5 = 36; a null reqOid adds 0, giving 31.
        result = prime * result
            + ((reqOid == null) ? 0 : reqOid.hashCode());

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
        sb.append("reqOid=").append((reqOid == null ? "<null>" : reqOid)).append(delimi);
        // drop the trailing delimiter
        int len = sb.length();
        // The field is appended with a trailing ",", so lastIndexOf finds it at len-1 and it is
        // deleted; reqOid 5 yields "DashChangeReqPk@", the hex identity hash, then "[reqOid=5]".
        int lastIndex = sb.lastIndexOf(delimi);
        if ( len > 0 && lastIndex==len-1 )
            sb.delete(len-1, len);
        sb.append("]");
        return sb.toString();
    }
}
