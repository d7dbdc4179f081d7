/*
 * Primary key that wraps one nullable Integer logOid. equals and hashCode depend only on that
 * value, so two keys with the same logOid, or both null, match each other in hash maps and sets.
 */
package com.belvalia.ccn.android.data;

public class ClockPunchLogPk {
    private Integer logOid = null;

    public ClockPunchLogPk() {
    }

    public ClockPunchLogPk(Integer logOid) {
        this.logOid = logOid;
    }

    public Integer getLogOid() {
        return logOid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Requires an exact class match, so a subclass instance never equals a ClockPunchLogPk
        // even when its logOid is the same.
        if (getClass() != obj.getClass())
            return false;
        ClockPunchLogPk other = (ClockPunchLogPk) obj;
        if (logOid == null) {
            if (other.logOid != null)
                return false;
        } else if (!logOid.equals(other.logOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // For logOid 7 this gives 31 * 1 + 7 = 38, and a null logOid gives 31.
        result = prime * result + ((logOid == null) ? 0 : logOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        sb.append("logOid=");
        sb.append(new StringBuilder().append(logOid == null ? "<null>" : logOid).append(",").toString());
        // Removes the comma appended just above, leaving for example ClockPunchLogPk@...[logOid=7]
        // or [logOid=<null>].
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
