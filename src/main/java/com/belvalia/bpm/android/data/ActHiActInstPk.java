/*
 * Holds one String id as an immutable key, since there is no setter and the value comes only from
 * the constructor. Two keys match when they have the same class and both ids are null or equal.
 */
package com.belvalia.bpm.android.data;

/**
 * Single-column key of ActHiActInst; equality and hashing depend only on id.
 */
public class ActHiActInstPk {

    private String id = null;

    public ActHiActInstPk() {
    }

    public ActHiActInstPk(String id) {
        this.id = id;
    }

    public String getId()
    {
        return id;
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

        // An exact class test, so a subclass instance never equals this one and equals stays
        // symmetric.
        if (getClass() != obj.getClass()) {
            return false;
        }

        ActHiActInstPk other = (ActHiActInstPk)obj;

        // Two null ids count as equal, matching hashCode, which gives both the value 31.
        if (id == null) {
            if (other.id != null) {
                return false;
            }
        } else if (!id.equals(other.id)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;

        int result = 1;

        // For example, a null id gives 31*1+0 = 31, and any other id gives 31 plus id.hashCode(),
        // wrapping on int overflow.
        result = prime * result + ((id == null) ? 0 : id.hashCode());

        return result;
    }

    @Override
    public String toString()
    {
        StringBuffer result = new StringBuffer();
        result.append(this.getClass().getSimpleName());
        result.append('@').append(Integer.toHexString(System.identityHashCode(this)));
        result.append("[");
        // Null is shown as <null>, and the comma is trimmed below, giving for example
        // ActHiActInstPk@<hex>[id=abc].
        result.append("id=").append((id == null) ? "<null>" : id).append(",");

        // Drop the trailing separator
        if (result.length() > 0) {
            // The comma appended just above is always last at this point, so it is always removed.
            if (result.lastIndexOf(",") == result.length() - 1) {
                result.delete(result.length() - 1, result.length());
            }
        }

        result.append("]");
        return result.toString();
    }

}
