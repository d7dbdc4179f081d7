/*
 * Wraps one string id as a lookup key whose value is fixed by the constructor, since there is no
 * setter.
 */
package com.belvalia.bdd.api.android.data;

/**
 * Key wrapper for ItemLog; equality and hash depend only on logUuid.
 */
public class ItemLogPk {
    private String logUuid = null;

    /**
     * Leaves logUuid null; such a key equals only another key whose logUuid is also null, and it
     * hashes to 31.
     */
    public ItemLogPk() {
        super();
    }

    public ItemLogPk(String logUuid) {
        super();
        this.logUuid = logUuid;
    }

    public String getLogUuid() {
        return logUuid;
    }

    @Override
    public boolean equals(Object obj) {
        if ( this == obj ) return true;

        if ( obj == null ) return false;
        // Comparing exact classes means a subclass instance never equals an ItemLogPk, which keeps
        // equals symmetric.
        if ( getClass() != obj.getClass() ) return false;

        ItemLogPk pk  = (ItemLogPk) obj;
        if ( logUuid == null ) {
            if ( pk.logUuid != null ) return false;
        }
        else if ( !logUuid.equals(pk.logUuid) ) return false;

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // For logUuid "a", whose String hash is 97, the result is 31 * 1 + 97 = 128.
        result = prime * result
            + ((logUuid == null) ? 0 : logUuid.hashCode());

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
        sb.append("logUuid=").append((logUuid == null ? "<null>" : logUuid)).append(delimi);
        // drop the trailing delimiter
        int len = sb.length();
        // The comma appended just above is always the last character, even if logUuid holds
        // commas, so exactly that comma is removed.
        int lastIndex = sb.lastIndexOf(delimi);
        if ( len > 0 && lastIndex==len-1 )
            sb.delete(len-1, len);
        sb.append("]");
        return sb.toString();
    }
}
