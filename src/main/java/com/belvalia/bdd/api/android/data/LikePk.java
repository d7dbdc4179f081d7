/*
 * Holds one like identifier with matching equals and hashCode, so equal keys always hash alike and
 * work in hash sets and maps. The value is set through the one-argument constructor; the
 * no-argument constructor leaves it null.
 */
package com.belvalia.bdd.api.android.data;

/**
 * Key wrapper for Like; equality and hash depend only on likeUuid.
 */
public class LikePk {
    private String likeUuid = null;

    public LikePk() {
        super();
    }

    public LikePk(String likeUuid) {
        super();
        this.likeUuid = likeUuid;
    }

    public String getLikeUuid() {
        return likeUuid;
    }

    @Override
    public boolean equals(Object obj) {
        if ( this == obj ) return true;

        if ( obj == null ) return false;
        // Comparing getClass() means subclasses never compare equal to a LikePk.
        if ( getClass() != obj.getClass() ) return false;

        LikePk pk  = (LikePk) obj;
        // A null key equals only another null key, and this check avoids calling equals on null.
        if ( likeUuid == null ) {
            if ( pk.likeUuid != null ) return false;
        }
        else if ( !likeUuid.equals(pk.likeUuid) ) return false;

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Examples: null yields 31, and "a" yields 31 + 97 = 128.
        result = prime * result
            + ((likeUuid == null) ? 0 : likeUuid.hashCode());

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
        sb.append("likeUuid=").append((likeUuid == null ? "<null>" : likeUuid)).append(delimi);
        // drop the trailing delimiter
        int len = sb.length();
        // This finds the comma just appended, so the trailing delimiter is dropped, giving e.g.
        // LikePk@, the hex identity hash, then [likeUuid=<null>].
        int lastIndex = sb.lastIndexOf(delimi);
        if ( len > 0 && lastIndex==len-1 )
            sb.delete(len-1, len);
        sb.append("]");
        return sb.toString();
    }
}
