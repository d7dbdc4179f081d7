/*
 * Key object holding a single nullable Integer, suggestOid, that only the constructor sets;
 * equals, hashCode and toString all derive from that one value, so two keys with equal suggestOid,
 * or both null, match in hash-based collections.
 */
package com.belvalia.bdd.api.android.data;

public class BuddySuggestPk {

  private Integer suggestOid = null;

  public BuddySuggestPk() {

  }

  public BuddySuggestPk(Integer suggestOid) {
    this.suggestOid = suggestOid;
  }

  public Integer getSuggestOid() {
    return suggestOid;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (obj == null) return false;
    if (getClass() != obj.getClass()) return false;
    BuddySuggestPk other = (BuddySuggestPk) obj;
    // Two null suggestOid values count as equal; a null on only one side does not.
    if (suggestOid == null) {
      if (other.suggestOid != null) return false;
    }
    else if (!suggestOid.equals(other.suggestOid)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // For suggestOid 5 this gives 31*1+5 = 36, and a null suggestOid gives 31.
    result = prime * result + ((suggestOid == null) ? 0 : suggestOid.hashCode());
    return result;
  }

  @Override
  public String toString() {
    StringBuffer buf = new StringBuffer();
    buf.append(getClass().getSimpleName());
    buf.append('@');
    buf.append(Integer.toHexString(System.identityHashCode(this)));
    buf.append("[");
    buf.append("suggestOid=").append(suggestOid == null? "<null>" : suggestOid).append(",");
    // Strips the trailing comma left after the last field, so the text ends "[suggestOid=5]"
    // instead of "[suggestOid=5,]".
    if(buf.length() > 0 && buf.lastIndexOf(",") == buf.length()-1) {
      buf.delete(buf.length()-1, buf.length());
    }
    buf.append("]");

    return buf.toString();
  }

}
