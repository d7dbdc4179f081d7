/*
 * Holds a single nullable Integer id as an unchanging key value: the id is set once by the
 * constructor, and equals, hashCode and toString all read it, so keys with the same number match
 * wherever hashing is used.
 */
package com.belvalia.bdd.api.android.data;

/**
 * Key wrapper for CommunityCat; equality and hash depend only on catOid.
 */
public class CommunityCatPk {
    private Integer catOid = null;

    public CommunityCatPk() {
        super();
    }

    public CommunityCatPk(Integer catOid) {
        super();
        this.catOid = catOid;
    }

    public Integer getCatOid() {
        return catOid;
    }

    @Override
    public boolean equals(Object obj) {
        if ( this == obj ) return true;

        if ( obj == null ) return false;
        // An exact class match is required, so an instance of a subclass is not equal, even with
        // the same id.
        if ( getClass() != obj.getClass() ) return false;

        CommunityCatPk pk  = (CommunityCatPk) obj;
        if ( catOid == null ) {
            if ( pk.catOid != null ) return false;
        }
        else if ( !catOid.equals(pk.catOid) ) return false;

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // catOid 100 gives 31*1+100 = 131; null and 0 both give 31, and equals then tells them
        // apart.
        result = prime * result
            + ((catOid == null) ? 0 : catOid.hashCode());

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
        sb.append("catOid=").append((catOid == null ? "<null>" : catOid)).append(delimi);
        // drop the trailing delimiter
        int len = sb.length();
        int lastIndex = sb.lastIndexOf(delimi);
        if ( len > 0 && lastIndex==len-1 )
            sb.delete(len-1, len);
        sb.append("]");
        return sb.toString();
    }
}
