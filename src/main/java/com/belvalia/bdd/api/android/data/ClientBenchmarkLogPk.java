/*
 * Wraps the single Integer logOid of a benchmark log so it can act as a value key. equals and
 * hashCode depend only on logOid, and with no setter the key keeps the value it was built with.
 */
package com.belvalia.bdd.api.android.data;

public class ClientBenchmarkLogPk {

    private Integer logOid = null;

    public ClientBenchmarkLogPk() {

    }

    public ClientBenchmarkLogPk(Integer logOid) {
        this.logOid = logOid;
    }

    public Integer getLogOid() {
        return this.logOid;
    }

    /**
     * Requires the exact same class, so a subclass instance never equals this one; two keys whose
     * logOid is null are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        ClientBenchmarkLogPk other = (ClientBenchmarkLogPk) obj;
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
        // A logOid of 5 gives 31*1+5 = 36, and a null logOid gives 31.
        result = prime * result + ((logOid == null) ? 0 : logOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getSimpleName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
        buffer.append("[");
        buffer.append("logOid=").append((this.logOid == null) ? "<null>" : this.logOid).append(",");
        // Removes the comma appended after the last field, so the output reads [logOid=5] rather
        // than [logOid=5,].
        int last_comma_index = buffer.lastIndexOf(",");
        if (buffer.length() > 0 && last_comma_index == buffer.length() - 1)
            buffer.delete(buffer.length() - 1, buffer.length());
        buffer.append("]");
        return buffer.toString();
    }
}
