/*
 * Value object for the one-field key calOid. The constructor is the only place it is set, and
 * equality and hashing both derive from it, which keeps hash-based lookups consistent.
 */
package com.belvalia.bdc.android.data;

public class DefCalendarPk {
  // 預設行事曆索引鍵 
  private Integer calOid = null;


  public DefCalendarPk() {
  }

  public DefCalendarPk(Integer calOid) {
    this.calOid = calOid;
  }

  public java.lang.Integer getCalOid() {
    return this.calOid;
  }

  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    // Requires the exact same class; two keys whose calOid is null compare equal.
    if (getClass() != obj.getClass()) {
      return false;
    }
    DefCalendarPk other = (DefCalendarPk) obj;
    if (calOid == null) {
      if (other.calOid != null) {
        return false;
      }
    } else if (!calOid.equals(other.calOid)) {
      return false;
    }
    return true;
  }

  public int hashCode()
  {
      final int prime = 31;
      int result = 1;
      // Example: calOid 12 hashes to 31 * 1 + 12 = 43, and an unset key hashes to 31.
      result = prime * result + ((calOid == null) ? 0 : calOid.hashCode());
      return result;
  }

  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append(getClass().getSimpleName()).append('@').append(
        Integer.toHexString(System.identityHashCode(this))).append("[");
    sb.append("calOid=")
      .append(new StringBuilder().append(calOid == null ? "<null>" : calOid).append(
        ",").toString());
    // Removes the comma appended after the value, so the output ends like [calOid=12] or
    // [calOid=<null>].
    if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
      sb.delete(sb.length() - 1, sb.length());
    }
    sb.append("]");
    return sb.toString();
  }
}
