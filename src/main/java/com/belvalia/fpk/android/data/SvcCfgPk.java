/*
 * Key for service configuration, holding one service name that starts as "fpk". Equality, hashing
 * and text form all depend on that name alone.
 */
package com.belvalia.fpk.android.data;

public class SvcCfgPk {

  private String svcName = "fpk";

  public String getSvcName() {
    return svcName;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    // Requires the exact same class, so a subclass instance never equals a SvcCfgPk.
    if (getClass() != obj.getClass())
      return false;
      SvcCfgPk other = (SvcCfgPk) obj;
    // Null-safe comparison: two null names are equal, and a null name never equals a set one.
    if (svcName == null) {
      if (other.svcName != null)
        return false;
    } else if (!svcName.equals(other.svcName))
      return false;
    return true;
  }

  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // For a null name this gives 31. Otherwise it gives 31 plus the name's hash, which keeps equal
    // keys hashing alike.
    result = prime * result
        + ((svcName == null) ? 0 : svcName.hashCode());
    return result;
  }

  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer();

    sb.append(this.getClass().getSimpleName()).append('@').append(
        Integer.toHexString(System.identityHashCode(this))).append("[");
    sb.append("svcName=");
    // A null name prints as "<null>".
    sb.append((this.svcName == null ? "<null>" : this.svcName)).append(",");

    // removing trailing ','.
    if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
      // Drops the comma just added, so the text ends as "SvcCfgPk@<hex>[svcName=fpk]".
      sb.delete(sb.length() - 1, sb.length());
    }

    sb.append("]");

    return sb.toString();
  }
}
