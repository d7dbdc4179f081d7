/*
 * Keys on one nullable Integer, set only through the constructor since there is no setter; the
 * no-arg constructor leaves it null, which still compares and hashes consistently.
 */
package com.belvalia.bdd.api.android.data;

/**
 * Key wrapper for UserFavorSticker; equality and hash depend only on userOid.
 */
public class UserFavorStickerPk {
    private Integer userOid = null;

    public UserFavorStickerPk() {
        super();
    }

    public UserFavorStickerPk(Integer userOid) {
        super();
        this.userOid = userOid;
    }

    public Integer getUserOid() {
        return userOid;
    }

    @Override
    public boolean equals(Object obj) {
        // Uses getClass() rather than instanceof, so a subclass instance never equals this type;
        // two null userOids count as equal.
        if ( this == obj ) return true;

        if ( obj == null ) return false;
        if ( getClass() != obj.getClass() ) return false;

        UserFavorStickerPk pk  = (UserFavorStickerPk) obj;
        if ( userOid == null ) {
            if ( pk.userOid != null ) return false;
        }
        else if ( !userOid.equals(pk.userOid) ) return false;

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Result is 31 + userOid because an Integer hashes to its own value: userOid 7 gives 38,
        // null gives 31.
        result = prime * result
            + ((userOid == null) ? 0 : userOid.hashCode());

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
        sb.append("userOid=").append((userOid == null ? "<null>" : userOid)).append(delimi);
        // drop the trailing delimiter
        int len = sb.length();
        // The just-appended comma is the last character, so it is removed: userOid 7 prints
        // UserFavorStickerPk@...[userOid=7], null prints [userOid=<null>].
        int lastIndex = sb.lastIndexOf(delimi);
        if ( len > 0 && lastIndex==len-1 )
            sb.delete(len-1, len);
        sb.append("]");
        return sb.toString();
    }
}
