/*
 * Key that wraps one Integer extraOid, which no method here changes after construction. Keys
 * holding equal oids compare equal and hash alike, and toString prints the oid with <null> for an
 * unset one.
 */
package com.belvalia.lvs.android.data;

/**
 * Key of a LveBlnReqExtra, made of its extraOid.
 */
public class LveBlnReqExtraPk {
    private Integer extraOid = null;

    /**
     * The oid stays null; this key then equals only another LveBlnReqExtraPk with a null oid.
     */
    public LveBlnReqExtraPk() {
    }

    public LveBlnReqExtraPk(Integer extraOid) {
        this.extraOid = extraOid;
    }

    public Integer getExtraOid() {
        return extraOid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // An exact runtime class check, so a subclass never compares equal.
        if (getClass() != obj.getClass())
            return false;
        LveBlnReqExtraPk other = (LveBlnReqExtraPk) obj;
        // Two null oids are equal, and a null oid never matches a non-null one.
        if (extraOid == null) {
            if (other.extraOid != null)
                return false;
        } else if (!extraOid.equals(other.extraOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // For oid 3 this yields 31 * 1 + 3 = 34; a null oid yields 31, the same as oid 0, which
        // equals still separates.
        result = prime * result + ((extraOid == null) ? 0 : extraOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        sb.append("extraOid=").append(extraOid == null ? "<null>" : extraOid).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            // Always runs here, since the single appended field leaves a comma as the last
            // character.
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
