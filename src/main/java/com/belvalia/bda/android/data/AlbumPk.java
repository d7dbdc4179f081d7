/*
 * Wraps a nullable Integer albumOid as a value key. Two instances are equal exactly when their
 * classes match and their albumOid values are equal or both null, and hashCode gives matching
 * results for equal keys.
 */
package com.belvalia.bda.android.data;

/**
 * Key of a Album, made of its albumOid.
 */
public class AlbumPk {
    private Integer albumOid = null;

    public AlbumPk() {
    }

    public AlbumPk(Integer albumOid) {
        this.albumOid = albumOid;
    }

    public Integer getAlbumOid() {
        return albumOid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // The exact class comparison means an instance of a subclass never equals an AlbumPk, even
        // when it has the same albumOid.
        if (getClass() != obj.getClass())
            return false;
        AlbumPk other = (AlbumPk) obj;
        if (albumOid == null) {
            if (other.albumOid != null)
                return false;
        } else if (!albumOid.equals(other.albumOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Example: albumOid 5 gives 31 * 1 + 5 = 36, and a null albumOid gives 31.
        result = prime * result + ((albumOid == null) ? 0 : albumOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Produces text such as AlbumPk@<hex identity hash>[albumOid=5], with <null> in place of a
        // missing id.
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        sb.append("albumOid=").append(albumOid == null ? "<null>" : albumOid).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
