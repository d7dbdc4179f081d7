package com.belvalia.bdc.android.data;

/**
 * Holds one nullable string as a value object. Two instances are equal only when they share a
 * runtime class and have equal likeUuid strings, with two nulls equal, and hashCode agrees with
 * equals.
 */
public class LikePk {
  /**
   * Set only through the one-argument constructor; with no setter, the key is fixed after
   * construction.
   */
  private String likeUuid = null;
  public LikePk() {

  }
  public LikePk(String likeUuid) {
    this.likeUuid = likeUuid;
  }
  public String getLikeUuid() {
    return likeUuid;
  }
  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    // The exact getClass() comparison means a subclass instance never equals a LikePk.
    if (!(getClass() == obj.getClass())) {
      return false;
    }
    LikePk other = (LikePk) obj;
    if (likeUuid == null) {
      if (other.likeUuid != null) {
        return false;
      }
    }
    else if (!likeUuid.equals(other.likeUuid)) {
      return false;
    }
    return true;
  }
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // A null likeUuid hashes to 31; "a" (String hash 97) gives 31 + 97 = 128.
    result = prime * result + ((likeUuid == null) ? 0 : likeUuid.hashCode());
    return result;
  }
  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append(getClass().getSimpleName()).append('@').append(
                    Integer.toHexString(System.identityHashCode(this)));
    sb.append("[");
    sb.append("likeUuid=").append(
                    ((likeUuid == null) ? "<null>" : likeUuid) + ",");
    // The field is always followed by a comma, so this always deletes it; likeUuid "x" prints as
    // LikePk@<identity hex>[likeUuid=x].
    if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
      sb.delete(sb.length() - 1, sb.length());
    }
    sb.append("]");
    return sb.toString();
  }
}
