/*
 * Holds one nullable Integer commentOid as a value key. Keys are equal only when they share
 * exactly the same class and their ids are equal or both null, and hashCode follows the same id.
 */
package com.cydador.gbs.android.data;

/**
 * Key of a EventComment, made of its commentOid.
 */
public class EventCommentPk {
    private Integer commentOid = null;

    public EventCommentPk() {
    }

    public EventCommentPk(Integer commentOid) {
        this.commentOid = commentOid;
    }

    public Integer getCommentOid() {
        return commentOid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Requiring the identical class keeps equals symmetric, but it also means a subclass never
        // matches.
        if (getClass() != obj.getClass())
            return false;
        EventCommentPk other = (EventCommentPk) obj;
        if (commentOid == null) {
            if (other.commentOid != null)
                return false;
        } else if (!commentOid.equals(other.commentOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Example: commentOid 20 gives 31*1+20 = 51; a null id gives 31.
        result = prime * result + ((commentOid == null) ? 0 : commentOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        sb.append("commentOid=").append(commentOid == null ? "<null>" : commentOid).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            // Since the only field ends with a comma, the trim always happens; commentOid 20
            // prints EventCommentPk@<hex>[commentOid=20].
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
