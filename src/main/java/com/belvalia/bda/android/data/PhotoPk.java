/*
 * Wraps a nullable Integer photoOid as a value key. Two instances are equal exactly when their
 * classes match and their photoOid values are equal or both null, and hashCode gives matching
 * results for equal keys.
 */
package com.belvalia.bda.android.data;

/**
 * Key of a Photo, made of its photoOid.
 */
public class PhotoPk {
    private Integer photoOid = null;

    public PhotoPk() {
    }

    public PhotoPk(Integer photoOid) {
        this.photoOid = photoOid;
    }

    public Integer getPhotoOid() {
        return photoOid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // The exact class comparison means an instance of a subclass never equals a PhotoPk, even
        // when it has the same photoOid.
        if (getClass() != obj.getClass())
            return false;
        PhotoPk other = (PhotoPk) obj;
        if (photoOid == null) {
            if (other.photoOid != null)
                return false;
        } else if (!photoOid.equals(other.photoOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Example: photoOid 7 gives 31 * 1 + 7 = 38, and a null photoOid gives 31.
        result = prime * result + ((photoOid == null) ? 0 : photoOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Produces text such as PhotoPk@<hex identity hash>[photoOid=7], with <null> in place of a
        // missing id.
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        sb.append("photoOid=").append(photoOid == null ? "<null>" : photoOid).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
