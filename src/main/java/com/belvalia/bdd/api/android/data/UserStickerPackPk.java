/*
 * Keys on one nullable Integer packOid, set only through the constructor because there is no
 * setter; the no-arg constructor leaves it null.
 */
package com.belvalia.bdd.api.android.data;

/**
 * Key wrapper for UserStickerPack; equality and hash depend only on packOid.
 */
public class UserStickerPackPk {
    private Integer packOid = null;

    public UserStickerPackPk() {
        super();
    }

    public UserStickerPackPk(Integer packOid) {
        super();
        this.packOid = packOid;
    }

    public Integer getPackOid() {
        return packOid;
    }

    @Override
    public boolean equals(Object obj) {
        if ( this == obj ) return true;

        // Null and other-class arguments return false; getClass() rather than instanceof means a
        // subclass never equals this type, and two null packOids are equal.
        if ( obj == null ) return false;
        if ( getClass() != obj.getClass() ) return false;

        UserStickerPackPk pk  = (UserStickerPackPk) obj;
        if ( packOid == null ) {
            if ( pk.packOid != null ) return false;
        }
        else if ( !packOid.equals(pk.packOid) ) return false;

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // 31 * 1 + packOid: packOid 12 gives 43 and null gives 31; int arithmetic wraps, so
        // packOid Integer.MAX_VALUE gives a negative hash.
        result = prime * result
            + ((packOid == null) ? 0 : packOid.hashCode());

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
        sb.append("packOid=").append((packOid == null ? "<null>" : packOid)).append(delimi);
        // drop the trailing delimiter
        int len = sb.length();
        // The comma just appended is last, so it is deleted: packOid 12 prints
        // UserStickerPackPk@...[packOid=12].
        int lastIndex = sb.lastIndexOf(delimi);
        if ( len > 0 && lastIndex==len-1 )
            sb.delete(len-1, len);
        sb.append("]");
        return sb.toString();
    }
}
