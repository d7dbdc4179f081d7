/*
 * Wraps one nullable Integer reqOid as a value key: two instances are equal and hash alike exactly
 * when their reqOid values match, and since the field is private with no setter, a key's identity
 * stays fixed once constructed.
 */
package com.belvalia.bdd.api.android.data;

@SuppressWarnings({"unused", "unchecked", "serial"})
public class DomainReqPk {

  public DomainReqPk() {
  }
  public DomainReqPk(Integer reqOid) {
    this.reqOid = reqOid;
  }
  private Integer reqOid = null;
  public Integer getReqOid() {
    return this.reqOid;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj)
        return true;
    if (obj == null)
        return false;
    // The exact class comparison means a subclass instance never equals a DomainReqPk, even when
    // it holds the same reqOid.
    if (getClass() != obj.getClass())
        return false;
    final DomainReqPk other = (DomainReqPk) obj;
    if (reqOid == null) {
      if (other.reqOid != null)
        return false;
    } else if (!reqOid.equals(other.reqOid))
      return false;
    return true;
  }

  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // With reqOid 7 the hash is 31*1+7 = 38; a null reqOid gives 31.
    result = prime * result + ((reqOid == null) ? 0 : reqOid.hashCode());
    return result;
  }

  @Override
  public String toString() {
    StringBuffer buffer = new StringBuffer();
    buffer.append(this.getClass().getSimpleName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
    buffer.append("reqOid").append('=').append(this.reqOid == null ? "<null>" : this.reqOid).append(',');
    // The trailing comma is stripped before "]" is added, so a null reqOid prints
    // "DomainReqPk@<hex>[reqOid=<null>]".
    if (buffer.length() > 0 && buffer.lastIndexOf(",") == buffer.length()-1) buffer.delete(buffer.length()-1, buffer.length());
    return buffer.append("]").toString();
  }

}
