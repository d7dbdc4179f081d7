/*
 * Wraps one userRoleOid Integer as a key value: equals compares only userRoleOid with a null-safe
 * test and an exact class check, hashCode derives from the same field, and toString prints
 * "<null>" for an unset value.
 */
package com.cydador.acc.android.data;

@SuppressWarnings("unused")
public class TenantUserRolePk	{

    /**
     * Assigned only through the constructor; there is no setter here.
     */
    private Integer userRoleOid = null;

    public TenantUserRolePk() {
    }

    public TenantUserRolePk(Integer userRoleOid) {
        this.userRoleOid = userRoleOid;
    }

    public Integer getUserRoleOid() {
        return this.userRoleOid;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;

        if (other == null)
            return false;

        if (this.getClass() != other.getClass())
            return false;

        TenantUserRolePk pk = (TenantUserRolePk) other;
        // Two keys with a null userRoleOid are equal; null against non-null is not.
        if (this.userRoleOid == null) {
            if (pk.userRoleOid != null)
                return false;
        } else if (!this.userRoleOid.equals(pk.userRoleOid))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;

        // For userRoleOid 10 the result is 31 * 1 + 10 = 41, and null yields 31, which stays
        // consistent with equals for null keys.
        result = prime * result + ((this.userRoleOid == null) ? 0 : this.userRoleOid.hashCode());

        return result;
    }

    @Override
    public String toString() {
        StringBuffer builder = new StringBuffer();
        builder.append(this.getClass().getSimpleName());
        builder.append('@');
        builder.append(Integer.toHexString(System.identityHashCode(this)));
        builder.append("["); //$NON-NLS-1$
        builder.append("userRoleOid=");  //$NON-NLS-1$
        builder.append((this.userRoleOid == null ? "<null>" : this.userRoleOid) + ","); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        // Removes the comma appended just above, so userRoleOid 10 gives
        // "TenantUserRolePk@<hex>[userRoleOid=10]".
        if ((builder.length() > 0) && (builder.lastIndexOf(",") == (builder.length() - 1))) //$NON-NLS-1$
            builder.delete(builder.length() - 1, builder.length());
        builder.append("]"); //$NON-NLS-1$
        return builder.toString();
    }

}
