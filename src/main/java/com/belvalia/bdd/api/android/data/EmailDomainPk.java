/*
 * Wraps one Integer recOid as a value key: two keys are equal when their recOid values are equal
 * or both null, and hashCode agrees. The private field is only set by a constructor, so a key does
 * not move inside a hash map after insertion.
 */
package com.belvalia.bdd.api.android.data;

/**
 * Key wrapper for EmailDomain; equality and hash depend only on recOid.
 */
public class EmailDomainPk {
    private Integer recOid = null;

    public EmailDomainPk() {
        super();
    }

    public EmailDomainPk(Integer recOid) {
        super();
        this.recOid = recOid;
    }

    public Integer getRecOid() {
        return recOid;
    }

    @Override
    public boolean equals(Object obj) {
        if ( this == obj ) return true;

        if ( obj == null ) return false;
        // Comparing exact classes means a subclass key is never equal to this one, which keeps
        // equals symmetric.
        if ( getClass() != obj.getClass() ) return false;

        EmailDomainPk pk  = (EmailDomainPk) obj;
        if ( recOid == null ) {
            if ( pk.recOid != null ) return false;
        }
        else if ( !recOid.equals(pk.recOid) ) return false;

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Integer hashes to its own value, so recOid 42 gives 31 + 42 = 73, null gives 31, and the
        // int sum wraps on overflow.
        result = prime * result
            + ((recOid == null) ? 0 : recOid.hashCode());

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
        // A null recOid prints as <null>, and the simple class name is used rather than the fully
        // qualified one.
        sb.append("recOid=").append((recOid == null ? "<null>" : recOid)).append(delimi);
        // drop the trailing delimiter
        int len = sb.length();
        int lastIndex = sb.lastIndexOf(delimi);
        if ( len > 0 && lastIndex==len-1 )
            sb.delete(len-1, len);
        sb.append("]");
        return sb.toString();
    }
}
