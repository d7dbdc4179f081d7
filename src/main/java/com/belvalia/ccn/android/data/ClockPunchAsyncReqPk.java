/*
 * Value key for one nullable Integer, reqOid, that cannot change after it is built. equals and
 * hashCode depend on reqOid alone and treat two nulls as equal, so two separately built keys with
 * the same reqOid find the same entry in a HashMap or HashSet.
 */
package com.belvalia.ccn.android.data;

/**
 * Key of a ClockPunchAsyncReq, made of its reqOid.
 */
public class ClockPunchAsyncReqPk {
    private Integer reqOid = null;

    public ClockPunchAsyncReqPk() {
    }

    public ClockPunchAsyncReqPk(Integer reqOid) {
        this.reqOid = reqOid;
    }

    public Integer getReqOid() {
        return reqOid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // The runtime class must match exactly, so a subclass never compares equal to this class.
        if (getClass() != obj.getClass())
            return false;
        ClockPunchAsyncReqPk other = (ClockPunchAsyncReqPk) obj;
        if (reqOid == null) {
            if (other.reqOid != null)
                return false;
        } else if (!reqOid.equals(other.reqOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Gives 31 + reqOid.hashCode(): reqOid 12 hashes to 43, and null to 31.
        result = prime * result + ((reqOid == null) ? 0 : reqOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        // A null reqOid prints as <null>; the trailing comma is removed just below.
        sb.append("reqOid=").append(reqOid == null ? "<null>" : reqOid).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
