/*
 * Single-field key whose equality and hash depend only on localeOid, so two instances built from
 * the same Integer value, or both from null, act as the same key in hash-based collections.
 */
package com.belvalia.bdc.android.data;

/**
 * Key wrapper for SystemSubTaskL10N around a single localeOid; equal when both are null or both match.
 */
public class SystemSubTaskL10NPk {
  private Integer localeOid = null;
  public SystemSubTaskL10NPk() {

  }
  public SystemSubTaskL10NPk(Integer localeOid) {
    this.localeOid = localeOid;
  }
  public Integer getLocaleOid() {
    return localeOid;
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
    // plain SystemSubTaskL10NPk.
    if (!(getClass() == obj.getClass())) {
      return false;
    }
    SystemSubTaskL10NPk other = (SystemSubTaskL10NPk) obj;
    if (localeOid == null) {
      if (other.localeOid != null) {
        return false;
      }
    }
    else if (!localeOid.equals(other.localeOid)) {
      return false;
    }
    return true;
  }
  @Override
  public int hashCode() {
    // Computes 31 * 1 plus the Integer hash, which is its value, or 31 for null; e.g. localeOid 2
    // gives 33.
    final int prime = 31;
    int result = 1;
    result = prime * result + ((localeOid == null) ? 0 : localeOid.hashCode());
    return result;
  }
  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append(getClass().getSimpleName()).append('@').append(
                    Integer.toHexString(System.identityHashCode(this)));
    sb.append("[");
    sb.append("localeOid=").append(
                    ((localeOid == null) ? "<null>" : localeOid) + ",");
    // The appended value always ends in a comma, so this strips it: localeOid 2 prints as
    // SystemSubTaskL10NPk@<hex>[localeOid=2], and null prints as [localeOid=<null>].
    if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
      sb.delete(sb.length() - 1, sb.length());
    }
    sb.append("]");
    return sb.toString();
  }
}
