/*
 * Single-field key whose equality and hash depend only on subTaskOid, so two instances built from
 * the same Integer value, or both from null, act as the same key in hash-based collections.
 */
package com.belvalia.bdc.android.data;

/**
 * Key wrapper for SystemSubTask around a single subTaskOid; equal when both are null or both match.
 */
public class SystemSubTaskPk {
  private Integer subTaskOid = null;
  public SystemSubTaskPk() {

  }
  public SystemSubTaskPk(Integer subTaskOid) {
    this.subTaskOid = subTaskOid;
  }
  public Integer getSubTaskOid() {
    return subTaskOid;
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
    // plain SystemSubTaskPk.
    if (!(getClass() == obj.getClass())) {
      return false;
    }
    SystemSubTaskPk other = (SystemSubTaskPk) obj;
    if (subTaskOid == null) {
      if (other.subTaskOid != null) {
        return false;
      }
    }
    else if (!subTaskOid.equals(other.subTaskOid)) {
      return false;
    }
    return true;
  }
  @Override
  public int hashCode() {
    // Computes 31 * 1 plus the Integer hash, which is its value, or 31 for null; e.g. subTaskOid
    // 10 gives 41.
    final int prime = 31;
    int result = 1;
    result = prime * result + ((subTaskOid == null) ? 0 : subTaskOid.hashCode());
    return result;
  }
  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append(getClass().getSimpleName()).append('@').append(
                    Integer.toHexString(System.identityHashCode(this)));
    sb.append("[");
    sb.append("subTaskOid=").append(
                    ((subTaskOid == null) ? "<null>" : subTaskOid) + ",");
    // The appended value always ends in a comma, so this strips it: subTaskOid 10 prints as
    // SystemSubTaskPk@<hex>[subTaskOid=10], and null prints as [subTaskOid=<null>].
    if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
      sb.delete(sb.length() - 1, sb.length());
    }
    sb.append("]");
    return sb.toString();
  }
}
