/*
 * Wraps a single mapOid Integer as a key value: equals and hashCode both depend only on mapOid, so
 * equal keys hash alike, and toString prints "<null>" for an unset value.
 */
package com.cydador.acc.android.data;

@SuppressWarnings("unused")
public class TenantUserMapPk	{

    /**
     * Set only by a constructor; nothing in this class changes it afterwards.
     */
    private Integer mapOid = null;

    /**
     * Leaves mapOid null; two keys made this way compare equal.
     */
    public TenantUserMapPk() {
    }

    public TenantUserMapPk(Integer mapOid) {
        this.mapOid = mapOid;
    }

    public Integer getMapOid() {
        return this.mapOid;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;

        if (other == null)
            return false;

        // Requires an exact class match, so a subclass instance never equals a plain
        // TenantUserMapPk.
        if (this.getClass() != other.getClass())
            return false;

        TenantUserMapPk pk = (TenantUserMapPk) other;
        if (this.mapOid == null) {
            if (pk.mapOid != null)
                return false;
        } else if (!this.mapOid.equals(pk.mapOid))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;

        // For mapOid 5 this gives 31 * 1 + 5 = 36; a null mapOid gives 31.
        result = prime * result + ((this.mapOid == null) ? 0 : this.mapOid.hashCode());

        return result;
    }

    @Override
    public String toString() {
        StringBuffer builder = new StringBuffer();
        builder.append(this.getClass().getSimpleName());
        builder.append('@');
        builder.append(Integer.toHexString(System.identityHashCode(this)));
        builder.append("["); //$NON-NLS-1$
        builder.append("mapOid=");  //$NON-NLS-1$
        // Appends the value and a comma, and the next step strips that comma, so mapOid 5 ends as
        // "[mapOid=5]".
        builder.append((this.mapOid == null ? "<null>" : this.mapOid) + ","); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        if ((builder.length() > 0) && (builder.lastIndexOf(",") == (builder.length() - 1))) //$NON-NLS-1$
            builder.delete(builder.length() - 1, builder.length());
        builder.append("]"); //$NON-NLS-1$
        return builder.toString();
    }

}
