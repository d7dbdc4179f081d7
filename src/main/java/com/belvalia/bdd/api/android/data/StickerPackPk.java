/*
 * Key wrapping a single Integer pack id. Equals, hashCode and toString all read only that id, so
 * keys with equal ids are interchangeable in maps and sets. The no-argument constructor leaves the
 * id null, which still compares and hashes consistently.
 */
package com.belvalia.bdd.api.android.data;

public class StickerPackPk {

    private Integer packOid = null;

    public StickerPackPk() {
    }

    public StickerPackPk(Integer packOid) {
        this.packOid = packOid;
    }

    public Integer getPackOid() {
        return packOid;
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Exact class match is required; a subclass with the same id is not equal.
        if (getClass() != obj.getClass())
            return false;
        StickerPackPk subObj = (StickerPackPk) obj;

        // Two keys with null ids are equal to each other.
        if (packOid == null) {
            if (subObj.packOid != null)
                return false;
        } else if (!packOid.equals(subObj.packOid))
            return false;
        return true;
    }

    public int hashCode() {
        final int prime = 31;
        int result = 1;

        // An Integer hashes to its own value, so id 5 gives 31 + 5 = 36, and a null id gives 31.
        result = prime * result + ((packOid == null) ? 0 : packOid.hashCode());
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
        // Drops the trailing comma, so the output reads "StickerPackPk@...[packOid=5]".
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }
}
