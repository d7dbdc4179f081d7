/*
 * Holds one Integer logOid as a key that is set only by the constructor. Two keys match when they
 * are of exactly the same class and both values are null or equal by value.
 */
package com.belvalia.bpm.android.data;

/**
 * Single-column key of FlowDefUploadLog; equality and hashing depend only on logOid.
 */
public class FlowDefUploadLogPk {

    private Integer logOid = null;

    public FlowDefUploadLogPk() {
    }

    public FlowDefUploadLogPk(Integer logOid) {
        this.logOid = logOid;
    }

    public Integer getLogOid()
    {
        return logOid;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj) {
            return true;
        }

        if (obj == null) {
            return false;
        }

        // An exact class check, so a subclass instance never compares equal and equals stays
        // symmetric.
        if (getClass() != obj.getClass()) {
            return false;
        }

        FlowDefUploadLogPk other = (FlowDefUploadLogPk)obj;

        if (logOid == null) {
            if (other.logOid != null) {
                return false;
            }
        } else if (!logOid.equals(other.logOid)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;

        int result = 1;

        // The Integer hash is the value, so logOid 300 gives 31*1+300 = 331, null gives 31, and
        // large values wrap on overflow.
        result = prime * result + ((logOid == null) ? 0 : logOid.hashCode());

        return result;
    }

    @Override
    public String toString()
    {
        StringBuffer result = new StringBuffer();
        result.append(this.getClass().getSimpleName());
        result.append('@').append(Integer.toHexString(System.identityHashCode(this)));
        result.append("[");
        // Null appears as <null>, so the result reads, for example,
        // FlowDefUploadLogPk@<hex>[logOid=300] once the comma is trimmed.
        result.append("logOid=").append((logOid == null) ? "<null>" : logOid).append(",");

        // Drop the trailing separator
        if (result.length() > 0) {
            // The last character here is always the comma added just above, so it is always
            // deleted.
            if (result.lastIndexOf(",") == result.length() - 1) {
                result.delete(result.length() - 1, result.length());
            }
        }

        result.append("]");
        return result.toString();
    }

}
