/*
 * Key wrapping one empOid that is fixed at construction. equals and hashCode depend on that id
 * alone, so equal keys hash alike in maps and sets.
 */
package com.belvalia.hrs.android.data;

public class EmployeePk {
  private Integer empOid = null;

  public EmployeePk() {
    super();
  }

  public EmployeePk(Integer empOid) {
    super();
    this.empOid = empOid;
  }

  public Integer getEmpOid() {
    return empOid;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    // Comparing getClass instead of using instanceof means a subclass instance never equals an
    // EmployeePk, even when the empOid is the same.
    if (getClass() != obj.getClass()) {
      return false;
    }

    EmployeePk other = (EmployeePk) obj;

    {

      if (this.empOid == null) {
        if (other.empOid != null) {
          return false;
        }
      } else if (!this.empOid.equals(other.empOid)) {
        return false;
      }
    }

    return true;
  }

  @Override
  public int hashCode() {
    final int prime = 31;

    int result = 1;
    // For example, empOid 5 gives 31 * 1 + 5 = 36, and null gives 31. This matches equals, which
    // treats two null ids as equal.
    result = prime * result + (empOid == null ? 0 : empOid.hashCode());

    return result;
  }

  @Override
  public String toString() {
    StringBuffer b = new StringBuffer();
    b.append(getClass().getSimpleName());
    b.append('@').append(Integer.toHexString(System.identityHashCode(this)));
    b.append("[");
    b.append("empOid=").append((empOid == null ? "<null>" : empOid)).append(",");
    // The comma left after the last field is trimmed, so empOid 7 prints as
    // "EmployeePk@hexhash[empOid=7]".
    if (b.length() > 0 && b.lastIndexOf(",") == b.length() - 1) {
      b.delete(b.length() - 1, b.length());
    }
    b.append("]");

    return b.toString();
  }
}
