/*
 * Holds one contactKey string as a key with value equality. Keys from equal strings, or both left
 * null by the no-argument constructor, compare equal and hash alike, so hash-based maps and sets
 * treat them as one entry.
 */
package com.belvalia.bdc.android.data;

/**
 * Key wrapper for ContactMember around a single contactKey; equal when both are null or both match.
 */
public class ContactMemberPk {
  private String contactKey = null;
  public ContactMemberPk() {

  }
  public ContactMemberPk(String contactKey) {
    this.contactKey = contactKey;
  }
  public String getContactKey() {
    return contactKey;
  }
  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    // Exact class comparison rather than instanceof means a subclass instance never equals a plain
    // key, even when contactKey matches.
    if (!(getClass() == obj.getClass())) {
      return false;
    }
    ContactMemberPk other = (ContactMemberPk) obj;
    if (contactKey == null) {
      if (other.contactKey != null) {
        return false;
      }
    }
    else if (!contactKey.equals(other.contactKey)) {
      return false;
    }
    return true;
  }
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // With contactKey null the result is 31 * 1 + 0 = 31; otherwise it is 31 plus the string hash,
    // which keeps it consistent with equals.
    result = prime * result + ((contactKey == null) ? 0 : contactKey.hashCode());
    return result;
  }
  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append(getClass().getSimpleName()).append('@').append(
                    Integer.toHexString(System.identityHashCode(this)));
    sb.append("[");
    sb.append("contactKey=").append(
                    ((contactKey == null) ? "<null>" : contactKey) + ",");
    // Always removes the comma just appended, so an unset key prints as
    // ContactMemberPk@hex[contactKey=<null>].
    if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
      sb.delete(sb.length() - 1, sb.length());
    }
    sb.append("]");
    return sb.toString();
  }
}
