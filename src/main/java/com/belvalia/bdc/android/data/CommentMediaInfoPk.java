/*
 * Holds one Integer mediaOid as a key with value equality. Keys built from equal numbers, or both
 * left null by the no-argument constructor, compare equal and share a hash, so they act as one
 * entry in hash-based collections.
 */
package com.belvalia.bdc.android.data;

/**
 * Key wrapper for CommentMediaInfo around a single mediaOid; equal when both are null or both match.
 */
public class CommentMediaInfoPk {
  private Integer mediaOid = null;
  public CommentMediaInfoPk() {

  }
  public CommentMediaInfoPk(Integer mediaOid) {
    this.mediaOid = mediaOid;
  }
  public Integer getMediaOid() {
    return mediaOid;
  }
  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    // Compares exact classes instead of using instanceof, so a subclass instance never equals a
    // plain key, even when the mediaOid values match.
    if (!(getClass() == obj.getClass())) {
      return false;
    }
    CommentMediaInfoPk other = (CommentMediaInfoPk) obj;
    if (mediaOid == null) {
      if (other.mediaOid != null) {
        return false;
      }
    }
    else if (!mediaOid.equals(other.mediaOid)) {
      return false;
    }
    return true;
  }
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // Integer's hash is its own value, so mediaOid 5 gives 31 * 1 + 5 = 36, and null gives 31.
    result = prime * result + ((mediaOid == null) ? 0 : mediaOid.hashCode());
    return result;
  }
  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append(getClass().getSimpleName()).append('@').append(
                    Integer.toHexString(System.identityHashCode(this)));
    sb.append("[");
    sb.append("mediaOid=").append(
                    ((mediaOid == null) ? "<null>" : mediaOid) + ",");
    // Always strips the comma appended just above, so a key built from 5 prints as
    // CommentMediaInfoPk@hex[mediaOid=5].
    if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
      sb.delete(sb.length() - 1, sb.length());
    }
    sb.append("]");
    return sb.toString();
  }
}
