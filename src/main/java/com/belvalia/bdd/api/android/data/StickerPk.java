/*
 * Key wrapping a single Integer sticker data id, with equality, hash and text form driven only by
 * that id. Two keys with the same id, or both null, behave as the same entry in hash-based
 * collections.
 */
package com.belvalia.bdd.api.android.data;

public class StickerPk {

    private Integer dataOid = null;

    public StickerPk() {
    }

    public StickerPk(Integer dataOid) {
        this.dataOid = dataOid;
    }

    public Integer getDataOid() {
        return dataOid;
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Exact class comparison, so subclasses never compare equal to this key.
        if (getClass() != obj.getClass())
            return false;
        StickerPk subObj = (StickerPk) obj;

        // A null id equals only another null id.
        if (dataOid == null) {
            if (subObj.dataOid != null)
                return false;
        } else if (!dataOid.equals(subObj.dataOid))
            return false;
        return true;
    }

    public int hashCode() {
        final int prime = 31;
        int result = 1;

        // Integer hash is its value, so id 100 gives 31 + 100 = 131, and null gives 31.
        result = prime * result + ((dataOid == null) ? 0 : dataOid.hashCode());
        return result;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(this.getClass().getSimpleName()).append('@')
            .append(Integer.toHexString(System.identityHashCode(this)))
            .append("[");
        sb.append("dataOid")
            .append("=")
            .append((this.dataOid == null ? "<null>"
            : this.dataOid)).append(",");
        // Trims the final comma so the result ends "[dataOid=100]".
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }
}
