/*
 * Holds one svcName string as a key with value equality. Keys from the same name, or both left
 * null by the no-argument constructor, compare equal and share a hash, so they count as one entry
 * in hash-based collections.
 */
package com.belvalia.bdc.android.data;

/**
 * Key wrapper for FeedbackCfg around a single svcName; equal when both are null or both match.
 */
public class FeedbackCfgPk {
  private String svcName = null;
  public FeedbackCfgPk() {

  }
  public FeedbackCfgPk(String svcName) {
    this.svcName = svcName;
  }
  public String getSvcName() {
    return svcName;
  }
  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    // Exact class comparison rather than instanceof, so a subclass instance never equals a plain
    // key.
    if (!(getClass() == obj.getClass())) {
      return false;
    }
    FeedbackCfgPk other = (FeedbackCfgPk) obj;
    if (svcName == null) {
      if (other.svcName != null) {
        return false;
      }
    }
    else if (!svcName.equals(other.svcName)) {
      return false;
    }
    return true;
  }
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // A null svcName gives 31 * 1 + 0 = 31; otherwise the result is 31 plus the string hash, which
    // keeps it consistent with equals.
    result = prime * result + ((svcName == null) ? 0 : svcName.hashCode());
    return result;
  }
  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append(getClass().getSimpleName()).append('@').append(
                    Integer.toHexString(System.identityHashCode(this)));
    sb.append("[");
    sb.append("svcName=").append(
                    ((svcName == null) ? "<null>" : svcName) + ",");
    // Drops the comma just appended, so an unset key prints as FeedbackCfgPk@hex[svcName=<null>].
    if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
      sb.delete(sb.length() - 1, sb.length());
    }
    sb.append("]");
    return sb.toString();
  }
}
