/*
 * Key object wrapping an Integer reqOid, compared and hashed on that value alone so equal OIDs
 * find the same map entry. The toString method shows the OID, or <null> when it is unset.
 */
package com.belvalia.bdd.api.android.data;

public class BuddyCodeReqBakPk {

    private Integer reqOid = null;

    /**
     * Leaves reqOid null. Such a key equals only another key whose reqOid is also null.
     */
    public BuddyCodeReqBakPk() {
    }

    public BuddyCodeReqBakPk(final Integer reqOid) {
        this.reqOid = reqOid;
    }

    public Integer getReqOid() {
        return this.reqOid;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj)
            return true;
        // Matching the exact class rather than using instanceof keeps subclasses from ever
        // comparing equal.
        if (obj == null || getClass() != obj.getClass())
            return false;
        final BuddyCodeReqBakPk pk = (BuddyCodeReqBakPk) obj;
        if (reqOid == null) {
            if (pk.reqOid != null)
                return false;
        } else if (!reqOid.equals(pk.reqOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Integer's hash is its value, so a reqOid of 12 gives 31 * 1 + 12 = 43, and null gives
        // 31.
        result = prime * result + ((reqOid == null) ? 0 : reqOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        final StringBuffer _sb = new StringBuffer();
        _sb.append(getClass().getSimpleName())
        .append('@')
        .append(Integer.toHexString(System.identityHashCode(this)))
        .append("[")
        .append("reqOid").append("=").append((reqOid == null)? "<null>" : reqOid).append(",");
        // Strips the trailing comma, giving BuddyCodeReqBakPk@hexhash[reqOid=value].
        if (_sb.length() > 0 && _sb.lastIndexOf(",") == (_sb.length() - 1)) {
            _sb.delete(_sb.length() - 1, _sb.length());
        }
        _sb.append("]");
        return _sb.toString();
    }
}
