package com.belvalia.bdc.android.data;

/**
 * Holds one nullable string as a value object. Two instances are equal only when they share a
 * runtime class and have equal logUuid strings, with two nulls equal, and hashCode agrees with
 * equals.
 */
public class ItemLogPk {
  /**
   * Set only through the one-argument constructor; with no setter, the value is fixed after
   * construction.
   */
  private String logUuid = null;
  public ItemLogPk() {

  }
  public ItemLogPk(String logUuid) {
    this.logUuid = logUuid;
  }
  public String getLogUuid() {
    return logUuid;
  }
  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    // Because getClass() is compared exactly, a subclass instance never equals an ItemLogPk.
    if (!(getClass() == obj.getClass())) {
      return false;
    }
    ItemLogPk other = (ItemLogPk) obj;
    if (logUuid == null) {
      if (other.logUuid != null) {
        return false;
      }
    }
    else if (!logUuid.equals(other.logUuid)) {
      return false;
    }
    return true;
  }
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // A null logUuid hashes to 31; "a" (String hash 97) gives 31 + 97 = 128.
    result = prime * result + ((logUuid == null) ? 0 : logUuid.hashCode());
    return result;
  }
  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append(getClass().getSimpleName()).append('@').append(
                    Integer.toHexString(System.identityHashCode(this)));
    sb.append("[");
    sb.append("logUuid=").append(
                    ((logUuid == null) ? "<null>" : logUuid) + ",");
    // The trailing comma is always present here and always removed; logUuid "x" prints as
    // ItemLogPk@<identity hex>[logUuid=x].
    if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
      sb.delete(sb.length() - 1, sb.length());
    }
    sb.append("]");
    return sb.toString();
  }
}
