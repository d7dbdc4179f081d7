/*
 * Holds one nullable string key as a value object. Two instances are equal only when they have the
 * same runtime class and equal cacheKey strings, with two nulls counting as equal, and hashCode
 * follows the same rule.
 */
package com.belvalia.bdc.android.data;

public class GroupMemberCachePk {
  /**
   * Set only through the one-argument constructor; with no setter, the key stays fixed after
   * construction.
   */
  private String cacheKey = null;
  public GroupMemberCachePk() {

  }
  public GroupMemberCachePk(String cacheKey) {
    this.cacheKey = cacheKey;
  }
  public String getCacheKey() {
    return cacheKey;
  }
  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    // getClass() is compared instead of using instanceof, so a subclass instance never equals a
    // plain GroupMemberCachePk, even when the keys match.
    if (!(getClass() == obj.getClass())) {
      return false;
    }
    GroupMemberCachePk other = (GroupMemberCachePk) obj;
    if (cacheKey == null) {
      if (other.cacheKey != null) {
        return false;
      }
    }
    else if (!cacheKey.equals(other.cacheKey)) {
      return false;
    }
    return true;
  }
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // A null key hashes to 31 + 0 = 31; a key of "a" (String hash 97) gives 31 + 97 = 128.
    result = prime * result + ((cacheKey == null) ? 0 : cacheKey.hashCode());
    return result;
  }
  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append(getClass().getSimpleName()).append('@').append(
                    Integer.toHexString(System.identityHashCode(this)));
    sb.append("[");
    sb.append("cacheKey=").append(
                    ((cacheKey == null) ? "<null>" : cacheKey) + ",");
    // The only field is always written with a trailing comma, so this branch always removes it;
    // key "abc" prints as GroupMemberCachePk@<identity hex>[cacheKey=abc].
    if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
      sb.delete(sb.length() - 1, sb.length());
    }
    sb.append("]");
    return sb.toString();
  }
}
