/*
 * Wraps one Integer eformOid as a key that cannot change after construction. Two keys are equal
 * when they have exactly the same class and both values are null or equal by value.
 */
package com.belvalia.bpm.android.data;

/**
 * Single-column key of Eform; equality and hashing depend only on eformOid.
 */
public class EformPk {

    private Integer eformOid = null;

    public EformPk() {
    }

    public EformPk(Integer eformOid) {
        this.eformOid = eformOid;
    }

    public Integer getEformOid()
    {
        return eformOid;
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

        // Exact runtime class match, so a subclass instance is never equal and equals stays
        // symmetric.
        if (getClass() != obj.getClass()) {
            return false;
        }

        EformPk other = (EformPk)obj;

        if (eformOid == null) {
            if (other.eformOid != null) {
                return false;
            }
        } else if (!eformOid.equals(other.eformOid)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;

        int result = 1;

        // Integer hashes to its own value, so eformOid 7 gives 31*1+7 = 38 and null gives 31;
        // large values wrap on overflow.
        result = prime * result + ((eformOid == null) ? 0 : eformOid.hashCode());

        return result;
    }

    @Override
    public String toString()
    {
        StringBuffer result = new StringBuffer();
        result.append(this.getClass().getSimpleName());
        result.append('@').append(Integer.toHexString(System.identityHashCode(this)));
        result.append("[");
        // Null prints as <null>, so the output looks like EformPk@<hex>[eformOid=7] after the
        // trailing comma is dropped.
        result.append("eformOid=").append((eformOid == null) ? "<null>" : eformOid).append(",");

        // Drop the trailing separator
        if (result.length() > 0) {
            // The comma just appended is always last here, so this trim always runs.
            if (result.lastIndexOf(",") == result.length() - 1) {
                result.delete(result.length() - 1, result.length());
            }
        }

        result.append("]");
        return result.toString();
    }

}
