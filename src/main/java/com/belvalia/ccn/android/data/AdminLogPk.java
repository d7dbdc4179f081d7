package com.belvalia.ccn.android.data;

/**
 * Key of a AdminLog, made of its logOid.
 */
public class AdminLogPk {
    private Integer logOid = null;

    public AdminLogPk() {
    }

    public AdminLogPk(Integer logOid) {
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
        if (getClass() != obj.getClass())
            return false;
        AdminLogPk other = (AdminLogPk) obj;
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
        sb.append("logOid=").append(logOid == null ? "<null>" : logOid).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
