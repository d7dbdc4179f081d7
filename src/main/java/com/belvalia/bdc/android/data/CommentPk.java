/*
 * Holds one commentUuid string as a key with value equality. Keys made from equal strings, or both
 * left null by the no-argument constructor, are equal and hash alike, so they collapse to a single
 * entry in hash-based maps and sets.
 */
package com.belvalia.bdc.android.data;

/**
 * Key wrapper for Comment around a single commentUuid; equal when both are null or both match.
 */
public class CommentPk {
  private String commentUuid = null;
  public CommentPk() {

  }
  public CommentPk(String commentUuid) {
    this.commentUuid = commentUuid;
  }
  public String getCommentUuid() {
    return commentUuid;
  }
  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    // Uses exact class comparison, not instanceof, so a subclass instance never equals a plain
    // key, even when the values match.
    if (!(getClass() == obj.getClass())) {
      return false;
    }
    CommentPk other = (CommentPk) obj;
    if (commentUuid == null) {
      if (other.commentUuid != null) {
        return false;
      }
    }
    else if (!commentUuid.equals(other.commentUuid)) {
      return false;
    }
    return true;
  }
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // A null commentUuid gives 31 * 1 + 0 = 31; otherwise the result is 31 plus the string hash,
    // in line with equals.
    result = prime * result + ((commentUuid == null) ? 0 : commentUuid.hashCode());
    return result;
  }
  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append(getClass().getSimpleName()).append('@').append(
                    Integer.toHexString(System.identityHashCode(this)));
    sb.append("[");
    sb.append("commentUuid=").append(
                    ((commentUuid == null) ? "<null>" : commentUuid) + ",");
    // Always true here because a comma was just appended, so the output ends as
    // [commentUuid=<null>] when the key is unset.
    if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
      sb.delete(sb.length() - 1, sb.length());
    }
    sb.append("]");
    return sb.toString();
  }
}
