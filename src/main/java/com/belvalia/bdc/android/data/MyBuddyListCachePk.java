/*
 * Single-field key whose equality and hash depend only on uid, so two instances built from the
 * same uid, or both from null, act as the same key in hash-based collections.
 */
package com.belvalia.bdc.android.data;

/**
 * Key wrapper for MyBuddyListCache around a single uid; equal when both are null or both match.
 */
public class MyBuddyListCachePk {
  private String uid = null;
  public MyBuddyListCachePk() {

  }
  public MyBuddyListCachePk(String uid) {
    this.uid = uid;
  }
  public String getUid() {
    return uid;
  }
  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    // Requires the exact same runtime class, so an instance of a subclass is never equal to a
    // plain MyBuddyListCachePk.
    if (!(getClass() == obj.getClass())) {
      return false;
    }
    MyBuddyListCachePk other = (MyBuddyListCachePk) obj;
    if (uid == null) {
      if (other.uid != null) {
        return false;
      }
    }
    else if (!uid.equals(other.uid)) {
      return false;
    }
    return true;
  }
  /**
   * Computes 31 * 1 plus the uid hash, or 31 for a null uid, so equal keys always share a hash.
   */
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + ((uid == null) ? 0 : uid.hashCode());
    return result;
  }
  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append(getClass().getSimpleName()).append('@').append(
                    Integer.toHexString(System.identityHashCode(this)));
    sb.append("[");
    sb.append("uid=").append(
                    ((uid == null) ? "<null>" : uid) + ",");
    // The appended value always ends in a comma, so this strips it: a uid of u1 prints as
    // MyBuddyListCachePk@<hex>[uid=u1], and a null uid prints as [uid=<null>].
    if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
      sb.delete(sb.length() - 1, sb.length());
    }
    sb.append("]");
    return sb.toString();
  }
}
