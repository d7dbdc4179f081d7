/*
 * Identifies a reference-table version by one nullable Integer, which is set only through the
 * constructor and read through getVersionOid. equals and hashCode both depend on that Integer
 * alone, so two keys built from equal values, or both from null, compare equal and hash alike,
 * which lets them serve as map keys.
 */
package com.belvalia.pal.android.data;

/**
 * Primary key of a RefTableVersion.
 */
public class RefTableVersionPk {
    public RefTableVersionPk() {
    }

    public RefTableVersionPk(Integer versionOid) {
        this.versionOid = versionOid;
    }

    private Integer versionOid = null;
	/**
	* Get versionOid.
	*/
    public Integer getVersionOid() {
        return this.versionOid;
    }

  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    // This is an exact class match, so a subclass instance never equals a plain key, even when it
    // has the same versionOid.
    if (getClass() != obj.getClass())
      return false;
    RefTableVersionPk other = (RefTableVersionPk) obj;
    if (versionOid == null) {
      if (other.versionOid != null)
        return false;
    } else if (!versionOid.equals(other.versionOid))
      return false;
    return true;
  }

  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // For example, versionOid 5 gives 31*1+5 = 36, and null gives 31.
    result = prime * result + ((versionOid == null) ? 0 : versionOid.hashCode());
    return result;
  }

  @Override
  public String toString() {
    StringBuffer result = new StringBuffer();
    result.append(this.getClass().getSimpleName());
    result.append('@');
    result.append(Integer.toHexString(System.identityHashCode(this)));
    result.append("[");
    result.append("versionOid=");
    // The trailing comma just appended is deleted again, so the text ends like
    // "RefTableVersionPk@<hex identity hash>[versionOid=5]", with null shown as <null>.
    result.append(versionOid == null ? "<null>" : versionOid);result.append(",");    if(result.length() > 0 && result.lastIndexOf(",") == result.length()-1){
      result.delete(result.length()-1, result.length());
    }
    result.append("]");
    return result.toString();
  }
}
