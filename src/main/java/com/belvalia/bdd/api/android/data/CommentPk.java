/*
 * Wraps one nullable String id that only the constructor sets, so a key stays unchanged and can
 * serve in hash maps and sets; comparison is case-sensitive, as String.equals is, and toString
 * shows the id for logs.
 */
package com.belvalia.bdd.api.android.data;

/**
 * Key wrapper for Comment; equality and hash depend only on commentUuid.
 */
public class CommentPk {
    private String commentUuid = null;

    public CommentPk() {
        super();
    }

    public CommentPk(String commentUuid) {
        super();
        this.commentUuid = commentUuid;
    }

    public String getCommentUuid() {
        return commentUuid;
    }

    @Override
    public boolean equals(Object obj) {
        if ( this == obj ) return true;

        if ( obj == null ) return false;
        if ( getClass() != obj.getClass() ) return false;

        CommentPk pk  = (CommentPk) obj;
        // Two null ids are equal; a null and a non-null id are not, and the other key's id is
        // never dereferenced on this branch.
        if ( commentUuid == null ) {
            if ( pk.commentUuid != null ) return false;
        }
        else if ( !commentUuid.equals(pk.commentUuid) ) return false;

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // String hashes are content-based, so equal ids give equal hashes: the result is 31 plus
        // the id's hash, or 31 when it is null.
        result = prime * result
            + ((commentUuid == null) ? 0 : commentUuid.hashCode());

        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        String delimi = ",";
        sb.append(this.getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        sb.append("commentUuid=").append((commentUuid == null ? "<null>" : commentUuid)).append(delimi);
        // drop the trailing delimiter
        int len = sb.length();
        int lastIndex = sb.lastIndexOf(delimi);
        if ( len > 0 && lastIndex==len-1 )
            sb.delete(len-1, len);
        sb.append("]");
        return sb.toString();
    }
}
