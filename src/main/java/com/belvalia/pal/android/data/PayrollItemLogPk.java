/*
 * Key object wrapping one nullable log oid; equals and hashCode both depend only on that oid, so
 * two keys with the same oid, or both null, match and hash alike.
 */
package com.belvalia.pal.android.data;

public class PayrollItemLogPk {

  /**
   * Primary Key
  */
  private Integer logOid = null;

  public PayrollItemLogPk() {

  }

  /**
   * Primary Key
  */
  public PayrollItemLogPk(Integer logOid) {
    this.logOid = logOid;
  }

  /**
   * Primary Key
  */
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

    if (getClass() != obj.getClass()) {
      return false;
    }

    PayrollItemLogPk other = (PayrollItemLogPk)obj;
    // Null-aware comparison: two null oids count as equal, while a null and a non-null oid do not.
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
    // With a null oid the hash is 31*1+0 = 31; with oid 5 it is 31+5 = 36.
    result = prime * result + ((logOid == null) ? 0 : logOid.hashCode());
    return result;
  }

  @Override
  public String toString() {
    StringBuffer result = new StringBuffer();
    result.append(getClass().getSimpleName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");

    // A null oid prints as "<null>" rather than "null".
    result.append("logOid=").append((logOid == null) ? "<null>" : logOid).append(",");

    // Strips the trailing comma, so oid 7 prints as PayrollItemLogPk@hash[logOid=7].
    if ((result.length() > 0) && (result.lastIndexOf(",") == result.length() - 1)) {
      result.delete(result.length() - 1, result.length());
    }

    result.append("]");

    return result.toString();
  }
}
