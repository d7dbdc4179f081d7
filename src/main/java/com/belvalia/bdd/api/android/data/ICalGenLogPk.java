/*
 * Primary key that wraps a single, possibly null, logOid. equals and hashCode compare by that
 * value, so two keys with equal ids are interchangeable in hash maps and sets.
 */
package com.belvalia.bdd.api.android.data;

public class ICalGenLogPk {
  private Integer logOid = null;

  public ICalGenLogPk () {
  }

  public ICalGenLogPk (Integer logOid) {
    this.logOid = logOid;
  }

    public Integer getLogOid () {
    return this.logOid;
  }
  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    // Exact class comparison means an instance of a subclass never equals an ICalGenLogPk, even
    // with the same logOid.
    if (getClass() != obj.getClass())
      return false;
    ICalGenLogPk other = (ICalGenLogPk) obj;
    // Two keys that both hold a null logOid count as equal.
    if (logOid == null) {
      if (other.logOid != null)
        return false;
    } else if (!logOid.equals(other.logOid))
      return false;
    return true;
  }

  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // A null id hashes to 31 and id 5 to 31*1+5=36, which matches equals since equal ids give
    // equal hashes.
    result = prime * result + ((logOid == null) ? 0 : logOid.hashCode());
    return result;
  }

  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append(this.getClass().getSimpleName());
    sb.append('@');
    sb.append(Integer.toHexString(System.identityHashCode(this)));

    sb.append("[");
    sb.append("logOid=");
    // Shows null as "<null>"; the comma after it is then always removed, giving
    // "ICalGenLogPk@1f[logOid=7]".
    sb.append((logOid == null) ? "<null>" : logOid);
    sb.append(",");
    // drop the trailing separator
    if (sb.length() > 0 && sb.lastIndexOf(",") == (sb.length() - 1)) {
      sb.deleteCharAt(sb.length() - 1);
    }
    sb.append("]");
    return sb.toString();
  }

}
