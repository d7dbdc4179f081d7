/*
 * Gives a single nullable Integer statOid value semantics: keys with the same id are equal and
 * hash alike, so they can key hash-based collections. equals and hashCode read only statOid and
 * remain consistent with each other. toString renders the id for logs, and the no-argument
 * constructor leaves it null without breaking any method.
 */
package com.belvalia.lvs.android.data;

/**
 * Key of a LeaveReqStatistic, made of its statOid.
 */
public class LeaveReqStatisticPk {
    private Integer statOid = null;

    public LeaveReqStatisticPk() {
    }

    public LeaveReqStatisticPk(Integer statOid) {
        this.statOid = statOid;
    }

    public Integer getStatOid() {
        return statOid;
    }

    /**
     * Exact-class check, then id comparison; two null statOids are equal, and a subclass instance
     * is not.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        LeaveReqStatisticPk other = (LeaveReqStatisticPk) obj;
        if (statOid == null) {
            if (other.statOid != null)
                return false;
        } else if (!statOid.equals(other.statOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // statOid 11 gives 31 * 1 + 11 = 42; a null id gives 31.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((statOid == null) ? 0 : statOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        sb.append("statOid=").append(statOid == null ? "<null>" : statOid).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            // Removes the trailing comma of the single field, so statOid 11 ends as [statOid=11].
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
