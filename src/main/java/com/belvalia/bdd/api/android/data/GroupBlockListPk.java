/*
 * Wraps one Integer blockOid as a value key: keys are equal when their blockOid values are equal
 * or both null, and hashCode agrees. The private field is assigned only in a constructor, so a key
 * stays stable once it is stored in a hashed collection.
 */
package com.belvalia.bdd.api.android.data;

/**
 * Key wrapper for GroupBlockList; equality and hash depend only on blockOid.
 */
public class GroupBlockListPk {
    private Integer blockOid = null;

    public GroupBlockListPk() {
        super();
    }

    public GroupBlockListPk(Integer blockOid) {
        super();
        this.blockOid = blockOid;
    }

    public Integer getBlockOid() {
        return blockOid;
    }

    @Override
    public boolean equals(Object obj) {
        if ( this == obj ) return true;

        if ( obj == null ) return false;
        // Requiring the exact same class means a subclass key never equals this one, so equals
        // stays symmetric.
        if ( getClass() != obj.getClass() ) return false;

        GroupBlockListPk pk  = (GroupBlockListPk) obj;
        if ( blockOid == null ) {
            if ( pk.blockOid != null ) return false;
        }
        else if ( !blockOid.equals(pk.blockOid) ) return false;

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // An Integer's hash equals its value, so blockOid 7 gives 31 + 7 = 38, null gives 31, and
        // large values wrap around in int arithmetic.
        result = prime * result
            + ((blockOid == null) ? 0 : blockOid.hashCode());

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
        // A null blockOid is printed as <null>, and the simple class name is used rather than the
        // qualified one.
        sb.append("blockOid=").append((blockOid == null ? "<null>" : blockOid)).append(delimi);
        // drop the trailing delimiter
        int len = sb.length();
        int lastIndex = sb.lastIndexOf(delimi);
        // The comma appended just above is always the last character, so it is removed:
        // "blockOid=7," becomes "blockOid=7".
        if ( len > 0 && lastIndex==len-1 )
            sb.delete(len-1, len);
        sb.append("]");
        return sb.toString();
    }
}
