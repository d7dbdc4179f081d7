/*
 * Wraps one nullable Integer logoOid as a value key: equals and hashCode compare only logoOid, and
 * the private field is assigned only by the constructor, so a key keeps the same hash while it is
 * stored in a HashMap or HashSet.
 */
package com.belvalia.bdd.api.android.data;

@SuppressWarnings({"unused", "unchecked", "serial"})
public class DomainTntDefLogoPk {

  public DomainTntDefLogoPk() {
  }
  public DomainTntDefLogoPk(Integer logoOid) {
    this.logoOid = logoOid;
  }
  private Integer logoOid = null;
  public Integer getLogoOid() {
    return this.logoOid;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj)
        return true;
    if (obj == null)
        return false;
    // The exact class match means an instance of a subclass is never equal to a
    // DomainTntDefLogoPk, even when both hold the same logoOid.
    if (getClass() != obj.getClass())
        return false;
    final DomainTntDefLogoPk other = (DomainTntDefLogoPk) obj;
    if (logoOid == null) {
      if (other.logoOid != null)
        return false;
    } else if (!logoOid.equals(other.logoOid))
      return false;
    return true;
  }

  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // For logoOid 12 the hash is 31*1+12 = 43, and a null logoOid gives 31.
    result = prime * result + ((logoOid == null) ? 0 : logoOid.hashCode());
    return result;
  }

  @Override
  public String toString() {
    StringBuffer buffer = new StringBuffer();
    buffer.append(this.getClass().getSimpleName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
    buffer.append("logoOid").append('=').append(this.logoOid == null ? "<null>" : this.logoOid).append(',');
    // The comma appended just above is always the final character here and is removed, so logoOid
    // 12 prints "DomainTntDefLogoPk@<hex>[logoOid=12]".
    if (buffer.length() > 0 && buffer.lastIndexOf(",") == buffer.length()-1) buffer.delete(buffer.length()-1, buffer.length());
    return buffer.append("]").toString();
  }

}
