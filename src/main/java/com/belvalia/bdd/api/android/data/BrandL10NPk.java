/*
 * Key object pairing a BrandTypeEnum with a LocaleEnum, compared and hashed on both values so that
 * equal pairs can find the same map entry. Both fields are private and can be set only through the
 * constructors. The toString method prints each field, using a <null> placeholder when a field is
 * unset.
 */
package com.belvalia.bdd.api.android.data;

public class BrandL10NPk {

    private BrandTypeEnum brandType = null;

    /**
     * The no-arg constructor leaves the locale as en, while the two-argument constructor stores
     * whatever it is given, including null.
     */
    private LocaleEnum localeVal = LocaleEnum.en;

    public BrandL10NPk() {
    }

    public BrandL10NPk(final BrandTypeEnum brandType, final LocaleEnum localeVal) {
        this.brandType = brandType;
        this.localeVal = localeVal;
    }

    public BrandTypeEnum getBrandType() {
        return this.brandType;
    }

    public LocaleEnum getLocaleVal() {
        return this.localeVal;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj)
            return true;
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals a BrandL10NPk, even with the same fields.
        if (obj == null || getClass() != obj.getClass())
            return false;
        final BrandL10NPk pk = (BrandL10NPk) obj;
        // Each field is compared null-safely: two nulls match, and a null against a value does
        // not.
        if (brandType == null) {
            if (pk.brandType != null)
                return false;
        } else if (!brandType.equals(pk.brandType))
            return false;
        if (localeVal == null) {
            if (pk.localeVal != null)
                return false;
        } else if (!localeVal.equals(pk.localeVal))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Uses the same two fields as equals, so equal keys hash alike. With both fields null, the
        // result is 31 * (31 * 1 + 0) + 0 = 961.
        result = prime * result + ((brandType == null) ? 0 : brandType.hashCode());
        result = prime * result + ((localeVal == null) ? 0 : localeVal.hashCode());
        return result;
    }

    @Override
    public String toString() {
        final StringBuffer _sb = new StringBuffer();
        _sb.append(getClass().getSimpleName())
        .append('@')
        .append(Integer.toHexString(System.identityHashCode(this)))
        .append("[")
        .append("brandType").append("=").append((brandType == null)? "<null>" : brandType).append(",")
        .append("localeVal").append("=").append((localeVal == null)? "<null>" : localeVal).append(",");
        // This check is always true right after the last append, so it removes the trailing comma
        // before the closing bracket.
        if (_sb.length() > 0 && _sb.lastIndexOf(",") == (_sb.length() - 1)) {
            _sb.delete(_sb.length() - 1, _sb.length());
        }
        _sb.append("]");
        return _sb.toString();
    }
}
