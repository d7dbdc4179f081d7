/*
 * Holds one Integer reqOid as a key with value equality. Keys from equal numbers, or both left
 * null by the no-argument constructor, compare equal and hash alike, so they act as one entry in
 * hash-based maps and sets.
 */
package com.belvalia.bdc.android.data;

/**
 * Key wrapper for DomainDailyReq around a single reqOid; equal when both are null or both match.
 */
public class DomainDailyReqPk {
  private Integer reqOid = null;
  public DomainDailyReqPk() {

  }
  public DomainDailyReqPk(Integer reqOid) {
    this.reqOid = reqOid;
  }
  public Integer getReqOid() {
    return reqOid;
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
    // key, even when reqOid matches.
    if (!(getClass() == obj.getClass())) {
      return false;
    }
    DomainDailyReqPk other = (DomainDailyReqPk) obj;
    if (reqOid == null) {
      if (other.reqOid != null) {
        return false;
      }
    }
    else if (!reqOid.equals(other.reqOid)) {
      return false;
    }
    return true;
  }
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // Integer hashes to its own value, so reqOid 7 gives 31 * 1 + 7 = 38, and null gives 31.
    result = prime * result + ((reqOid == null) ? 0 : reqOid.hashCode());
    return result;
  }
  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append(getClass().getSimpleName()).append('@').append(
                    Integer.toHexString(System.identityHashCode(this)));
    sb.append("[");
    sb.append("reqOid=").append(
                    ((reqOid == null) ? "<null>" : reqOid) + ",");
    // Strips the comma just appended, so a key built from 7 prints as
    // DomainDailyReqPk@hex[reqOid=7].
    if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
      sb.delete(sb.length() - 1, sb.length());
    }
    sb.append("]");
    return sb.toString();
  }
}
