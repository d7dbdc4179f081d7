/*
 * Wraps one tenant id as an immutable value key whose equality and hash depend only on tid, so
 * instances can serve as map or set keys.
 */
package com.belvalia.bdd.api.android.data;

public class TenantExtPk {

    private String tid = null;

    public TenantExtPk() {
    }

    public TenantExtPk(String tid) {
        this.tid = tid;
    }

    public String getTid() {
        return this.tid;
    }

    @Override
    public boolean equals(Object obj) {
        if ( this == obj )
            return true;

        if (obj == null)
            return false;

        if ( getClass() != obj.getClass() )
            return false;

        TenantExtPk other = (TenantExtPk)obj;

        // Null-safe comparison: two null ids are equal, a null and a non-null are not.
        if ( tid == null ) {
            if ( other.tid != null )
                return false;
        }
        else if ( !tid.equals(other.tid)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 31;

        int result = 1;
        // With one field this yields 31 + tid.hashCode(), or 31 when tid is null, which keeps it
        // consistent with equals.
        result = PRIME*result + (tid == null ? 0 : tid.hashCode());

        return result;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(this.getClass().getSimpleName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
        buffer.append("tid=").append(tid==null?"<null>":tid).append(",");
        // Drops the comma left after the last field, so "[tid=a," becomes "[tid=a" before the
        // closing bracket.
        if ( buffer.length() > 0 && buffer.lastIndexOf(",") == buffer.length() -1 ) {
            buffer.delete(buffer.length()-1, buffer.length());
        }
        buffer.append("]");

        return buffer.toString();
    }

}
