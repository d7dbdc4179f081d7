/*
 * Wraps one String procInstId as a key that can only be set through the constructor. Two keys are
 * equal when they have exactly the same class and both ids are null or equal by String.equals.
 */
package com.belvalia.bpm.android.data;

/**
 * Single-column key of Process; equality and hashing depend only on procInstId.
 */
public class ProcessPk {

    private String procInstId = null;

    public ProcessPk() {
    }

    public ProcessPk(String procInstId) {
        this.procInstId = procInstId;
    }

    public String getProcInstId()
    {
        return procInstId;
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

        // Exact runtime class comparison, so subclass instances never match and equals stays
        // symmetric.
        if (getClass() != obj.getClass()) {
            return false;
        }

        ProcessPk other = (ProcessPk)obj;

        // Two null procInstIds count as equal, and both hash to 31, so equal keys always hash
        // alike.
        if (procInstId == null) {
            if (other.procInstId != null) {
                return false;
            }
        } else if (!procInstId.equals(other.procInstId)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;

        int result = 1;

        // For example, null gives 31*1+0 = 31, and procInstId "x" gives 31+120 = 151; large string
        // hashes wrap on int overflow.
        result = prime * result + ((procInstId == null) ? 0 : procInstId.hashCode());

        return result;
    }

    @Override
    public String toString()
    {
        StringBuffer result = new StringBuffer();
        result.append(this.getClass().getSimpleName());
        result.append('@').append(Integer.toHexString(System.identityHashCode(this)));
        result.append("[");
        // A null procInstId is printed as <null>, giving ProcessPk@<hex>[procInstId=<null>] after
        // the trailing comma is removed.
        result.append("procInstId=").append((procInstId == null) ? "<null>" : procInstId).append(",");

        // Drop the trailing separator
        if (result.length() > 0) {
            // The comma just appended is always the last character, so this branch always removes
            // it.
            if (result.lastIndexOf(",") == result.length() - 1) {
                result.delete(result.length() - 1, result.length());
            }
        }

        result.append("]");
        return result.toString();
    }

}
