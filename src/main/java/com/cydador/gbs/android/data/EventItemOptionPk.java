/*
 * Wraps one nullable Integer itemOptionOid as a value key. Keys of exactly this class are equal
 * when the ids are equal or both null, and hashCode is computed from that id, so equal keys hash
 * alike.
 */
package com.cydador.gbs.android.data;

/**
 * Key of a EventItemOption, made of its itemOptionOid.
 */
public class EventItemOptionPk {
    private Integer itemOptionOid = null;

    public EventItemOptionPk() {
    }

    public EventItemOptionPk(Integer itemOptionOid) {
        this.itemOptionOid = itemOptionOid;
    }

    public Integer getItemOptionOid() {
        return itemOptionOid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Only the exact class passes; a subclass holding the same itemOptionOid is not equal.
        if (getClass() != obj.getClass())
            return false;
        EventItemOptionPk other = (EventItemOptionPk) obj;
        if (itemOptionOid == null) {
            if (other.itemOptionOid != null)
                return false;
        } else if (!itemOptionOid.equals(other.itemOptionOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Example: itemOptionOid 4 gives 31*1+4 = 35; null gives 31. Equal keys always produce the
        // same value.
        result = prime * result + ((itemOptionOid == null) ? 0 : itemOptionOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        sb.append("itemOptionOid=").append(itemOptionOid == null ? "<null>" : itemOptionOid).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            // The trailing comma from the single field is always present and always removed;
            // itemOptionOid 4 prints EventItemOptionPk@<hex>[itemOptionOid=4].
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
