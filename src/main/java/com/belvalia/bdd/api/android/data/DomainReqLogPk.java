/*
 * Wraps one nullable Integer logOid as a value key whose equals and hashCode depend only on
 * logOid; the field is private and assigned only by the constructor, so a key's identity stays
 * fixed while it sits in a hash-based collection.
 */
package com.belvalia.bdd.api.android.data;

@SuppressWarnings({"unused", "unchecked", "serial"})
public class DomainReqLogPk {

  public DomainReqLogPk() {
  }
  public DomainReqLogPk(Integer logOid) {
    this.logOid = logOid;
  }
  private Integer logOid = null;
  public Integer getLogOid() {
    return this.logOid;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj)
        return true;
    if (obj == null)
        return false;
    if (getClass() != obj.getClass())
        return false;
    final DomainReqLogPk other = (DomainReqLogPk) obj;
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
    // With logOid 5 the hash is 31*1+5 = 36; with null it is 31, consistent with equals treating
    // two nulls as equal.
    result = prime * result + ((logOid == null) ? 0 : logOid.hashCode());
    return result;
  }

  @Override
  public String toString() {
    StringBuffer buffer = new StringBuffer();
    buffer.append(this.getClass().getSimpleName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
    buffer.append("logOid").append('=').append(this.logOid == null ? "<null>" : this.logOid).append(',');
    // The comma appended just above is always the last character here and is removed, so logOid 5
    // prints "DomainReqLogPk@<hex>[logOid=5]".
    if (buffer.length() > 0 && buffer.lastIndexOf(",") == buffer.length()-1) buffer.delete(buffer.length()-1, buffer.length());
    return buffer.append("]").toString();
  }

}
