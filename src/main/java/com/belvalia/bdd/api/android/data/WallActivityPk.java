/*
 * Key with a single activityUuid, set only by the constructor; the no-argument constructor leaves
 * it null. equals and hashCode read nothing else, so two keys with the same uuid, or both with
 * null, are equal and hash alike. That is the contract hash-based maps and sets rely on.
 */
package com.belvalia.bdd.api.android.data;

/**
 * Key wrapper for WallActivity; equality and hash depend only on activityUuid.
 */
public class WallActivityPk {
    private String activityUuid = null;

    public WallActivityPk() {
        super();
    }

    public WallActivityPk(String activityUuid) {
        super();
        this.activityUuid = activityUuid;
    }

    public String getActivityUuid() {
        return activityUuid;
    }

    @Override
    public boolean equals(Object obj) {
        if ( this == obj ) return true;

        if ( obj == null ) return false;
        // Compares the exact runtime class, so a subclass instance never equals a plain
        // WallActivityPk even with the same uuid.
        if ( getClass() != obj.getClass() ) return false;

        WallActivityPk pk  = (WallActivityPk) obj;
        // Two null uuids count as equal; a null uuid against a non-null one does not.
        if ( activityUuid == null ) {
            if ( pk.activityUuid != null ) return false;
        }
        else if ( !activityUuid.equals(pk.activityUuid) ) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // With one field the result is 31 plus the uuid's hash, or 31 for a null uuid; for
        // example, uuid "a" (hash 97) gives 128.
        final int prime = 31;
        int result = 1;
        result = prime * result
            + ((activityUuid == null) ? 0 : activityUuid.hashCode());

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
        // A null uuid prints as <null>. The trailing comma after the field is removed by the next
        // step.
        sb.append("activityUuid=").append((activityUuid == null ? "<null>" : activityUuid)).append(delimi);
        // drop the trailing delimiter
        int len = sb.length();
        // Deletes the last character only when the last comma is at the very end, so
        // "...[activityUuid=x," becomes "...[activityUuid=x" before "]" is appended.
        int lastIndex = sb.lastIndexOf(delimi);
        if ( len > 0 && lastIndex==len-1 )
            sb.delete(len-1, len);
        sb.append("]");
        return sb.toString();
    }
}
