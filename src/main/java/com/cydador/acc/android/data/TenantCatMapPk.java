/*
 * Wraps one nullable Integer as a value key whose equality and hash depend only on that Integer,
 * so two instances built from the same number match in hash-based collections. The no-argument
 * constructor leaves the value null, and with no setter in the class, the value given at
 * construction is never changed here. toString also shows the identity hash, so equal keys can
 * still print differently.
 */
package com.cydador.acc.android.data;

public class TenantCatMapPk {
    
    private Integer mapOid = null;

    public TenantCatMapPk() {

    }

    public TenantCatMapPk(final Integer mapOid) {
        this.mapOid = mapOid;
    }

    public Integer getMapOid() {
        return this.mapOid;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Comparing exact classes instead of using instanceof means a subclass instance never
        // equals a TenantCatMapPk, which keeps equals symmetric.
        if (getClass() != obj.getClass()) {
            return false;
        }
        TenantCatMapPk other = (TenantCatMapPk)obj;
        // Two null values count as equal; a null on only one side makes the keys unequal.
        if (this.mapOid == null) {
            if (other.mapOid != null) {
                return false;
            }
        } else if (!this.mapOid.equals(other.mapOid)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // For mapOid 7 this gives 31 * 1 + 7 = 38, and a null value gives 31, in line with the
        // null-equals-null rule in equals.
        result = (prime * result) + ((this.mapOid == null) ? 0 : this.mapOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getSimpleName());
        buffer.append('@');
        buffer.append(Integer.toHexString(System.identityHashCode(this)));
        buffer.append("[");
        buffer.append("mapOid=");
        // A null value prints as <null>, so mapOid 7 gives TenantCatMapPk@<hex>[mapOid=7].
        buffer.append((this.mapOid == null) ? "<null>" : this.mapOid).append(",");
        // The comma appended just before is always the last character at this point, so it is
        // removed before the closing bracket.
        if ((buffer.length() > 0) && (buffer.lastIndexOf(",") == (buffer.length() - 1))) {
            buffer.delete(buffer.length() - 1, buffer.length());
        }
        buffer.append("]");
        return buffer.toString();
    }
}
