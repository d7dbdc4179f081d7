/*
 * Makes a nullable tid string usable as a key: equals compares tid with String.equals, hashCode
 * follows the same field, and toString labels it with the simple class name.
 */
package com.belvalia.bdd.api.android.data;

/**
 * Key wrapper for BizInfo; equality and hash depend only on tid.
 */
public class BizInfoPk {
    private String tid = null;

    public BizInfoPk() {
        super();
    }

    public BizInfoPk(String tid) {
        super();
        this.tid = tid;
    }

    public String getTid() {
        return tid;
    }

    @Override
    public boolean equals(Object obj) {
        if ( this == obj ) return true;

        if ( obj == null ) return false;
        if ( getClass() != obj.getClass() ) return false;

        BizInfoPk pk  = (BizInfoPk) obj;
        // Null tids match only each other; a null tid never equals a non-null one.
        if ( tid == null ) {
            if ( pk.tid != null ) return false;
        }
        else if ( !tid.equals(pk.tid) ) return false;

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // The sum wraps silently on int overflow for large string hashes; e.g. tid "a" gives 31 +
        // 97 = 128.
        result = prime * result
            + ((tid == null) ? 0 : tid.hashCode());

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
        sb.append("tid=").append((tid == null ? "<null>" : tid)).append(delimi);
        // drop the trailing delimiter
        int len = sb.length();
        int lastIndex = sb.lastIndexOf(delimi);
        // Only a final comma is trimmed, so "BizInfoPk@...[tid=a,b," ends as "[tid=a,b]" with the
        // comma inside the tid kept.
        if ( len > 0 && lastIndex==len-1 )
            sb.delete(len-1, len);
        sb.append("]");
        return sb.toString();
    }
}
