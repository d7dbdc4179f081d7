/*
 * Key holding one uid string that is fixed at construction: the no-argument constructor leaves it
 * null and there is no setter, so equals, hashCode and toString all read the same value.
 */
package com.belvalia.bdd.api.android.data;

/**
 * Key wrapper for UserExt; equality and hash depend only on uid.
 */
public class UserExtPk {
    private String uid = null;

    public UserExtPk() {
        super();
    }

    public UserExtPk(String uid) {
        super();
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    @Override
    public boolean equals(Object obj) {
        if ( this == obj ) return true;

        if ( obj == null ) return false;
        // Exact class comparison means a subclass instance is never equal to a UserExtPk, even
        // when the uid matches.
        if ( getClass() != obj.getClass() ) return false;

        UserExtPk pk  = (UserExtPk) obj;
        if ( uid == null ) {
            if ( pk.uid != null ) return false;
        }
        else if ( !uid.equals(pk.uid) ) return false;

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // A null uid gives 31 * 1 + 0 = 31; otherwise the result is 31 + uid.hashCode(), which
        // wraps on int overflow.
        result = prime * result
            + ((uid == null) ? 0 : uid.hashCode());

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
        sb.append("uid=").append((uid == null ? "<null>" : uid)).append(delimi);
        // drop the trailing delimiter
        int len = sb.length();
        // For uid a the buffer holds UserExtPk@1f[uid=a, at this point; the comma is the last
        // character, so it is deleted, leaving [uid=a]. A null uid shows as <null>.
        int lastIndex = sb.lastIndexOf(delimi);
        if ( len > 0 && lastIndex==len-1 )
            sb.delete(len-1, len);
        sb.append("]");
        return sb.toString();
    }
}
