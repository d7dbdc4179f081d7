package com.belvalia.bdc.android.data;

/**
 * Holds one nullable Integer as a value object. Two instances are equal only when they share a
 * runtime class and have equal logOid values, with two nulls equal, and hashCode matches that
 * rule.
 */
public class ItemDelLogPk {
  /**
   * Assigned only by the one-argument constructor; with no setter, the value cannot change after
   * construction.
   */
  private Integer logOid = null;
  public ItemDelLogPk() {

  }
  public ItemDelLogPk(Integer logOid) {
    this.logOid = logOid;
  }
  public Integer getLogOid() {
    return logOid;
  }
  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    // The exact getClass() check means instances of a subclass never equal an ItemDelLogPk.
    if (!(getClass() == obj.getClass())) {
      return false;
    }
    ItemDelLogPk other = (ItemDelLogPk) obj;
    if (logOid == null) {
      if (other.logOid != null) {
        return false;
      }
    }
    else if (!logOid.equals(other.logOid)) {
      return false;
    }
    return true;
  }
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // Integer.hashCode is the value itself, so logOid 5 gives 31 + 5 = 36, and null gives 31.
    result = prime * result + ((logOid == null) ? 0 : logOid.hashCode());
    return result;
  }
  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append(getClass().getSimpleName()).append('@').append(
                    Integer.toHexString(System.identityHashCode(this)));
    sb.append("[");
    sb.append("logOid=").append(
                    ((logOid == null) ? "<null>" : logOid) + ",");
    // The single field always ends with a comma, so this always strips it; logOid 5 prints as
    // ItemDelLogPk@<identity hex>[logOid=5].
    if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
      sb.delete(sb.length() - 1, sb.length());
    }
    sb.append("]");
    return sb.toString();
  }
}
