/*
 * Holds a Post key as one nullable Integer, postOid, and bases equals, hashCode and toString on
 * that value alone.
 */
package com.cydador.nts.android.data;

/**
 * Key of a Post, made of its postOid.
 */
public class PostPk {
    private Integer postOid = null;

    /**
     * Leaves postOid null; such a key equals only other keys with a null postOid.
     */
    public PostPk() {
    }

    public PostPk(Integer postOid) {
        this.postOid = postOid;
    }

    public Integer getPostOid() {
        return postOid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Exact class match, so an instance of a subclass never equals a PostPk.
        if (getClass() != obj.getClass())
            return false;
        PostPk other = (PostPk) obj;
        // Two null postOids count as equal; a null and a non-null one do not.
        if (postOid == null) {
            if (other.postOid != null)
                return false;
        } else if (!postOid.equals(other.postOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // A null postOid hashes to 31; a postOid of 7 gives 31 * 1 + 7 = 38.
        result = prime * result + ((postOid == null) ? 0 : postOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Yields e.g. "PostPk@<identity hash in hex>[postOid=7]", or "[postOid=<null>]" when
        // unset.
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        sb.append("postOid=").append(postOid == null ? "<null>" : postOid).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
