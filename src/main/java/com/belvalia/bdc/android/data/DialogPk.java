/*
 * Holds one dialogUuid string as a key with value equality. Keys made from equal strings, or both
 * left null by the no-argument constructor, are equal and share a hash, acting as one entry in
 * hash-based collections.
 */
package com.belvalia.bdc.android.data;

/**
 * Key wrapper for Dialog around a single dialogUuid; equal when both are null or both match.
 */
public class DialogPk {
  private String dialogUuid = null;
  public DialogPk() {

  }
  public DialogPk(String dialogUuid) {
    this.dialogUuid = dialogUuid;
  }
  public String getDialogUuid() {
    return dialogUuid;
  }
  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    // Compares exact classes, not instanceof, so a subclass instance never equals a plain key.
    if (!(getClass() == obj.getClass())) {
      return false;
    }
    DialogPk other = (DialogPk) obj;
    if (dialogUuid == null) {
      if (other.dialogUuid != null) {
        return false;
      }
    }
    else if (!dialogUuid.equals(other.dialogUuid)) {
      return false;
    }
    return true;
  }
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // A null dialogUuid yields 31 * 1 + 0 = 31; otherwise the result is 31 plus the string hash,
    // which matches equals.
    result = prime * result + ((dialogUuid == null) ? 0 : dialogUuid.hashCode());
    return result;
  }
  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append(getClass().getSimpleName()).append('@').append(
                    Integer.toHexString(System.identityHashCode(this)));
    sb.append("[");
    sb.append("dialogUuid=").append(
                    ((dialogUuid == null) ? "<null>" : dialogUuid) + ",");
    // Always true because a comma was just appended, so output reads like
    // DialogPk@hex[dialogUuid=<null>].
    if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
      sb.delete(sb.length() - 1, sb.length());
    }
    sb.append("]");
    return sb.toString();
  }
}
