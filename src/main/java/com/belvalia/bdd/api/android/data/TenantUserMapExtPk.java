/*
 * Composite key of two strings, tid and uid, set through the constructor and read through getters.
 * equals and hashCode compare both fields with null handling, so instances can serve as keys in
 * hash-based collections.
 */
package com.belvalia.bdd.api.android.data;

public class TenantUserMapExtPk implements java.io.Serializable {

  private String tid = null;

  private String uid = null;

  public TenantUserMapExtPk () {}

  public TenantUserMapExtPk (String tid, String uid) {
    this.tid = tid;
    this.uid = uid;
  }

  public String getTid() {
    return tid;
  }

  public String getUid() {
    return uid;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true;
    if (o == null)
      return false;
    // An exact class match is required, so a subclass instance never equals a TenantUserMapExtPk,
    // even with the same tid and uid.
    if (getClass() != o.getClass())
      return false;
    TenantUserMapExtPk other = (TenantUserMapExtPk) o;
    if (tid == null) {
      if (other.tid != null)
        return false;
    } else if (!tid.equals(other.tid))
      return false;
    if (uid == null) {
      if (other.uid != null)
        return false;
    } else if (!uid.equals(other.uid))
      return false;
    return true;
  }

  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // Mixes the fields with the multiplier 31 and counts null as 0. For tid "a" and uid "b" the
    // result is 31*(31*1+97)+98 = 4066; with both null it is 961.
    result = prime * result + ((tid == null) ? 0 : tid.hashCode());
    result = prime * result + ((uid == null) ? 0 : uid.hashCode());
    return result;
  }

  @Override
  public String toString() {
    StringBuffer ret = new StringBuffer();
    ret.append(this.getClass().getSimpleName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
    ret.append("[");
    ret.append("tid").append("=").append(new StringBuilder().append(tid == null ? "<null>" : tid).append(",").toString());
    ret.append("uid").append("=").append(new StringBuilder().append(uid == null ? "<null>" : uid).append(",").toString());

    // Each field append ends with a comma, so the last one is trimmed before the closing bracket,
    // giving for example TenantUserMapExtPk@<hash>[tid=a,uid=b].
    if (ret.length() > 0 && ret.lastIndexOf(",") == ret.length() - 1)
      ret.delete(ret.length() - 1, ret.length());

    ret.append("]");
    return ret.toString();
  }

}
