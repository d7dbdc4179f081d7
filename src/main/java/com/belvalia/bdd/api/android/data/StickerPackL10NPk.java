/*
 * Composite key of a pack id and a locale. Equality and hash combine both fields, so the same pack
 * in two locales gives two distinct keys. The no-argument constructor leaves packOid null and the
 * locale at LocaleEnum.en, while the two-argument one can set either field to null.
 */
package com.belvalia.bdd.api.android.data;

public class StickerPackL10NPk {

    private Integer packOid = null;
    private LocaleEnum localeVal = LocaleEnum.en;

    public StickerPackL10NPk() {
    }

    public StickerPackL10NPk(Integer packOid, LocaleEnum localeVal) {
        this.packOid = packOid;
        this.localeVal = localeVal;
    }

    public Integer getPackOid() {
        return packOid;
    }

    public LocaleEnum getLocaleVal() {
        return localeVal;
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // The classes must match exactly, so instances of a subclass never equal this key.
        if (getClass() != obj.getClass())
            return false;
        StickerPackL10NPk subObj = (StickerPackL10NPk) obj;

        // Two null pack ids count as equal; the locale check below then decides.
        if (packOid == null) {
            if (subObj.packOid != null)
                return false;
        } else if (!packOid.equals(subObj.packOid))
            return false;

        // Enum constants are singletons, so this equals comparison amounts to an identity check.
        if (localeVal == null) {
            if (subObj.localeVal != null)
                return false;
        } else if (!localeVal.equals(subObj.localeVal))
            return false;
        return true;
    }

    public int hashCode() {
        final int prime = 31;
        int result = 1;

        result = prime * result + ((packOid == null) ? 0 : packOid.hashCode());
        // The result is 31 * (31 + pack hash) + locale hash; with both fields null it is 31 * 31 =
        // 961. Enum hashes are identity-based, so the values may differ between JVM runs.
        result = prime * result + ((localeVal == null) ? 0 : localeVal.hashCode());
        return result;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(this.getClass().getSimpleName()).append('@')
            .append(Integer.toHexString(System.identityHashCode(this)))
            .append("[");
        sb.append("packOid")
            .append("=")
            .append((this.packOid == null ? "<null>"
            : this.packOid)).append(",");
        sb.append("localeVal")
            .append("=")
            .append((this.localeVal == null ? "<null>"
            : this.localeVal)).append(",");
        // Removes the comma after localeVal, giving "...[packOid=7,localeVal=en]" once the bracket
        // is added.
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }
}
