/*
 * Wraps one nullable Integer as a key whose equality, hash code and text form all derive from that
 * single field, so two instances holding equal values, or both null, count as the same key in
 * hash-based collections.
 */
package com.belvalia.hrs.android.data;

public class EmpTypePk {
  /**
   * Set only through a constructor and never changed afterwards, since no setter exists.
   */
  private Integer empTypeOid;

  public EmpTypePk() {
    this.empTypeOid = null;
  }

  public EmpTypePk(Integer empTypeOid) {
    this.empTypeOid = empTypeOid;
  }

  public Integer getEmpTypeOid() {
    return this.empTypeOid;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (obj == null) return false;
    // Requires the exact same class, so a subclass instance never equals an EmpTypePk.
    if (getClass() != obj.getClass()) return false;
    EmpTypePk other = (EmpTypePk)obj;
    if (empTypeOid == null) {
      if (other.empTypeOid != null) return false;
    } else if (!empTypeOid.equals(other.empTypeOid)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // A null value hashes to 31; a value of 5 gives 31 + 5 = 36.
    int result = 31 + ((empTypeOid == null) ? 0 : empTypeOid.hashCode());
    return result;
  }

  @Override
  public String toString() {
    StringBuffer result = new StringBuffer();
    result.append(getClass().getSimpleName()).append('@');
    result.append(Integer.toHexString(System.identityHashCode(this)));
    result.append("[");
    result.append("empTypeOid=");
    // A null value prints as "<null>". The comma appended here is then always stripped, which
    // gives text like "EmpTypePk@<hex>[empTypeOid=7]".
    result.append(((empTypeOid == null) ? "<null>" : empTypeOid)).append(",");
    // remove last redundant comma character
    if (result.length() > 0 && result.lastIndexOf(",") == result.length() - 1) {
      result.delete(result.length() - 1, result.length());
    }
    result.append("]");
    return result.toString();
  }
}
