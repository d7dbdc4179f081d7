/*
 * Wraps one emailKey string as a value key: two keys are equal when their emailKey values are
 * equal, or both null, and hashCode matches that rule. The private field is only assigned in a
 * constructor, so it cannot change once the key is placed in a hashed collection.
 */
package com.belvalia.bdd.api.android.data;

/**
 * Key wrapper for EmailTemplate; equality and hash depend only on emailKey.
 */
public class EmailTemplatePk {
    private String emailKey = null;

    public EmailTemplatePk() {
        super();
    }

    public EmailTemplatePk(String emailKey) {
        super();
        this.emailKey = emailKey;
    }

    public String getEmailKey() {
        return emailKey;
    }

    @Override
    public boolean equals(Object obj) {
        if ( this == obj ) return true;

        if ( obj == null ) return false;
        // Requiring the exact same class keeps subclass instances unequal to this one, so equals
        // stays symmetric.
        if ( getClass() != obj.getClass() ) return false;

        EmailTemplatePk pk  = (EmailTemplatePk) obj;
        if ( emailKey == null ) {
            if ( pk.emailKey != null ) return false;
        }
        else if ( !emailKey.equals(pk.emailKey) ) return false;

        // Both keys null counts as equal, so every key built with the no-arg constructor matches
        // every other such key.
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // The result is 31 plus the String hash: emailKey "a" gives 31 + 97 = 128, and null gives
        // 31.
        result = prime * result
            + ((emailKey == null) ? 0 : emailKey.hashCode());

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
        sb.append("emailKey=").append((emailKey == null ? "<null>" : emailKey)).append(delimi);
        // drop the trailing delimiter
        int len = sb.length();
        int lastIndex = sb.lastIndexOf(delimi);
        // The comma appended last is always the final character here, so it is dropped, giving
        // "emailKey=x]" rather than "emailKey=x,]".
        if ( len > 0 && lastIndex==len-1 )
            sb.delete(len-1, len);
        sb.append("]");
        return sb.toString();
    }
}
