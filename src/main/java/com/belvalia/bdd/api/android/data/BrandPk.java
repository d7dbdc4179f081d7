/*
 * Key object wrapping a single BrandTypeEnum. It is compared and hashed on that value alone, so
 * two keys with the same brand type are interchangeable in maps. The toString method uses the
 * simple class name and prints <null> for an unset field.
 */
package com.belvalia.bdd.api.android.data;

public class BrandPk {

    /**
     * The no-arg constructor leaves this null, and a null key still takes part in equals and
     * hashCode without throwing.
     */
    private BrandTypeEnum brandType = null;

    public BrandPk() {
    }

    public BrandPk(final BrandTypeEnum brandType) {
        this.brandType = brandType;
    }

    public BrandTypeEnum getBrandType() {
        return this.brandType;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj)
            return true;
        // Matching on the exact class keeps equals symmetric, but it also makes any subclass
        // instance unequal.
        if (obj == null || getClass() != obj.getClass())
            return false;
        final BrandPk pk = (BrandPk) obj;
        if (brandType == null) {
            if (pk.brandType != null)
                return false;
        } else if (!brandType.equals(pk.brandType))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // When brandType is null, the hash is 31 * 1 + 0 = 31.
        result = prime * result + ((brandType == null) ? 0 : brandType.hashCode());
        return result;
    }

    @Override
    public String toString() {
        final StringBuffer _sb = new StringBuffer();
        _sb.append(getClass().getSimpleName())
        .append('@')
        .append(Integer.toHexString(System.identityHashCode(this)))
        .append("[")
        .append("brandType").append("=").append((brandType == null)? "<null>" : brandType).append(",");
        // Drops the comma added after the only field, which gives
        // BrandPk@hexhash[brandType=value].
        if (_sb.length() > 0 && _sb.lastIndexOf(",") == (_sb.length() - 1)) {
            _sb.delete(_sb.length() - 1, _sb.length());
        }
        _sb.append("]");
        return _sb.toString();
    }
}
