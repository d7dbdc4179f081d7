/*
 * Single-field key whose equality and hash depend only on noteOid, so two instances built from the
 * same Integer value, or both from null, act as the same key in hash-based collections.
 */
package com.belvalia.bdc.android.data;

/**
 * Key wrapper for SystemNote around a single noteOid; equal when both are null or both match.
 */
public class SystemNotePk {
  private Integer noteOid = null;
  public SystemNotePk() {

  }
  public SystemNotePk(Integer noteOid) {
    this.noteOid = noteOid;
  }
  public Integer getNoteOid() {
    return noteOid;
  }
  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    // Requires the exact same runtime class, so an instance of a subclass is never equal to a
    // plain SystemNotePk.
    if (!(getClass() == obj.getClass())) {
      return false;
    }
    SystemNotePk other = (SystemNotePk) obj;
    if (noteOid == null) {
      if (other.noteOid != null) {
        return false;
      }
    }
    else if (!noteOid.equals(other.noteOid)) {
      return false;
    }
    return true;
  }
  @Override
  public int hashCode() {
    // Computes 31 * 1 plus the Integer hash, which is its value, or 31 for null; e.g. noteOid 4
    // gives 35.
    final int prime = 31;
    int result = 1;
    result = prime * result + ((noteOid == null) ? 0 : noteOid.hashCode());
    return result;
  }
  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append(getClass().getSimpleName()).append('@').append(
                    Integer.toHexString(System.identityHashCode(this)));
    sb.append("[");
    sb.append("noteOid=").append(
                    ((noteOid == null) ? "<null>" : noteOid) + ",");
    // The appended value always ends in a comma, so this strips it: noteOid 4 prints as
    // SystemNotePk@<hex>[noteOid=4], and null prints as [noteOid=<null>].
    if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
      sb.delete(sb.length() - 1, sb.length());
    }
    sb.append("]");
    return sb.toString();
  }
}
