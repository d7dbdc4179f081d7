/*
 * Wraps one nullable Integer defaultRoleOid as an immutable-by-interface key, with equals and
 * hashCode based only on that value, so keys built from the same number collide in hash maps and
 * sets. The empty constructor gives a key whose value is null, and that key equals only other
 * null-valued keys. toString prefixes the simple class name and identity hash.
 */
package com.cydador.acc.android.data;

public class TenantDefaultRolePk {
    
    private Integer defaultRoleOid = null;

    public TenantDefaultRolePk() {

    }

    /**
     * No setter exists, so this constructor is the only way to give the key a non-null value.
     */
    public TenantDefaultRolePk(final Integer defaultRoleOid) {
        this.defaultRoleOid = defaultRoleOid;
    }

    public Integer getDefaultRoleOid() {
        return this.defaultRoleOid;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // An exact class check, so a subclass instance is never equal to this one even with the
        // same value.
        if (getClass() != obj.getClass()) {
            return false;
        }
        TenantDefaultRolePk other = (TenantDefaultRolePk)obj;
        // A null value equals only another null value; otherwise Integer.equals compares the
        // numbers.
        if (this.defaultRoleOid == null) {
            if (other.defaultRoleOid != null) {
                return false;
            }
        } else if (!this.defaultRoleOid.equals(other.defaultRoleOid)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // For defaultRoleOid 12 the result is 31 * 1 + 12 = 43; a null value yields 31, so equal
        // keys always share a hash.
        result = (prime * result) + ((this.defaultRoleOid == null) ? 0 : this.defaultRoleOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getSimpleName());
        buffer.append('@');
        buffer.append(Integer.toHexString(System.identityHashCode(this)));
        buffer.append("[");
        buffer.append("defaultRoleOid=");
        // Null shows as <null> instead of null; for 12 the output is
        // TenantDefaultRolePk@<hex>[defaultRoleOid=12].
        buffer.append((this.defaultRoleOid == null) ? "<null>" : this.defaultRoleOid).append(",");
        // Removes the trailing comma added just above, which is always the final character here,
        // before closing the bracket.
        if ((buffer.length() > 0) && (buffer.lastIndexOf(",") == (buffer.length() - 1))) {
            buffer.delete(buffer.length() - 1, buffer.length());
        }
        buffer.append("]");
        return buffer.toString();
    }
}
