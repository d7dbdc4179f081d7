/*
 * Value key wrapping one Integer logOid, with equality, hashing and text all derived from that
 * value. Unlike the argument holders, it is not Serializable.
 */
package com.cydador.acc.android.data;

public class TenantUserLogPk {
    /**
     * Only the second constructor sets this and there is no setter, so the hash does not change
     * while the key sits in a hash collection.
     */
    private Integer                     logOid                              = null;

    public TenantUserLogPk() {
        super();
    }

    public TenantUserLogPk(Integer logOid) {
        super();
        this.logOid = logOid;
    }

    public Integer getLogOid() {
        return this.logOid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // The check uses getClass rather than instanceof, so a subclass instance is not equal to a
        // TenantUserLogPk even when the logOid matches.
        if (getClass() != obj.getClass())
            return false;
        TenantUserLogPk other = (TenantUserLogPk) obj;
        // Two null logOids count as equal, which agrees with hashCode mapping null to 0.
        if (logOid == null) {
            if (other.logOid != null)
                return false;
        } else if (!logOid.equals(other.logOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 31;
        int result = 1;
        // Integer's hash is its own value, so logOid 7 gives 31 + 7 = 38, and a null logOid gives
        // 31.
        result = PRIME * result + ((this.logOid == null) ? 0 : this.logOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        final StringBuffer buffer = new StringBuffer();
        buffer.append(this.getClass().getSimpleName()).append('@').append(Integer.toHexString(System.identityHashCode((this)))).append("[");
        // A null logOid prints as <null>. The comma added here is removed just below, so logOid 7
        // yields TenantUserLogPk@<hex>[logOid=7].
        buffer.append("logOid=").append((new StringBuilder()).append(this.logOid == null ? "<null>" : this.logOid).append(",").toString());
        // delete last comma if any
        if (buffer.length() > 0 && buffer.lastIndexOf(",") == buffer.length() - 1) {
            buffer.delete(buffer.length() - 1, buffer.length());
        }
        buffer.append("]");
        return buffer.toString();
    }

}
