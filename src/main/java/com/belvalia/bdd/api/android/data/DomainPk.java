/*
 * Wraps one did string as a value key: two keys are equal when their did values are equal or both
 * null, and hashCode agrees with that. The field is private and only assigned by a constructor, so
 * a key cannot change while it sits in a hash map or set.
 */
package com.belvalia.bdd.api.android.data;

/**
 * Key wrapper for Domain; equality and hash depend only on did.
 */
public class DomainPk {
    private String did = null;

    public DomainPk() {
        super();
    }

    public DomainPk(String did) {
        super();
        this.did = did;
    }

    public String getDid() {
        return did;
    }

    @Override
    public boolean equals(Object obj) {
        if ( this == obj ) return true;

        if ( obj == null ) return false;
        // Comparing getClass() rather than using instanceof means a subclass instance never equals
        // a DomainPk, which keeps equals symmetric.
        if ( getClass() != obj.getClass() ) return false;

        DomainPk pk  = (DomainPk) obj;
        if ( did == null ) {
            if ( pk.did != null ) return false;
        }
        else if ( !did.equals(pk.did) ) return false;

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // With seed 1 and prime 31 the result is 31 plus the did hash, so null gives 31 and did
        // "a" gives 31 + 97 = 128.
        result = prime * result
            + ((did == null) ? 0 : did.hashCode());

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
        sb.append("did=").append((did == null ? "<null>" : did)).append(delimi);
        // drop the trailing delimiter
        int len = sb.length();
        int lastIndex = sb.lastIndexOf(delimi);
        // The comma appended just above is the last one, so this test holds and it is removed:
        // "did=x," becomes "did=x" before the bracket.
        if ( len > 0 && lastIndex==len-1 )
            sb.delete(len-1, len);
        sb.append("]");
        return sb.toString();
    }
}
