/*
 * Wraps the single key csvOid as a value object. Only the constructor sets it, and equals and
 * hashCode both derive from it alone, so equal keys behave alike in hash maps and sets.
 */
package com.belvalia.bdc.android.data;

public class DefCalendarCsvPk {
  // 預設行事曆索引鍵 
  private Integer csvOid = null;


  public DefCalendarCsvPk() {
  }

  public DefCalendarCsvPk(Integer csvOid) {
    this.csvOid = csvOid;
  }

  public java.lang.Integer getCsvOid() {
    return this.csvOid;
  }

  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    // Requires the exact same class, so a subclass instance never equals a DefCalendarCsvPk. Two
    // keys that both hold null are equal.
    if (getClass() != obj.getClass()) {
      return false;
    }
    DefCalendarCsvPk other = (DefCalendarCsvPk) obj;
    if (csvOid == null) {
      if (other.csvOid != null) {
        return false;
      }
    } else if (!csvOid.equals(other.csvOid)) {
      return false;
    }
    return true;
  }

  public int hashCode()
  {
      final int prime = 31;
      int result = 1;
      // Example: csvOid 5 gives 31 * 1 + 5 = 36, and a null csvOid gives 31.
      result = prime * result + ((csvOid == null) ? 0 : csvOid.hashCode());
      return result;
  }

  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append(getClass().getSimpleName()).append('@').append(
        Integer.toHexString(System.identityHashCode(this))).append("[");
    sb.append("csvOid=")
      .append(new StringBuilder().append(csvOid == null ? "<null>" : csvOid).append(
        ",").toString());
    // Strips the comma appended just above, so the text ends like [csvOid=5], or [csvOid=<null>]
    // for an unset key.
    if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
      sb.delete(sb.length() - 1, sb.length());
    }
    sb.append("]");
    return sb.toString();
  }
}
