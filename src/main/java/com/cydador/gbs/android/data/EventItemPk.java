/*
 * Holds one nullable Integer itemOid as a value key. Two keys are equal when they have exactly the
 * same class and their ids are equal or both null, and hashCode depends only on that id.
 */
package com.cydador.gbs.android.data;

/**
 * Key of a EventItem, made of its itemOid.
 */
public class EventItemPk {
    private Integer itemOid = null;

    public EventItemPk() {
    }

    public EventItemPk(Integer itemOid) {
        this.itemOid = itemOid;
    }

    public Integer getItemOid() {
        return itemOid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // getClass must match exactly, so instances of a subclass never equal an EventItemPk.
        if (getClass() != obj.getClass())
            return false;
        EventItemPk other = (EventItemPk) obj;
        if (itemOid == null) {
            if (other.itemOid != null)
                return false;
        } else if (!itemOid.equals(other.itemOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Example: itemOid 8 gives 31*1+8 = 39; a null id gives 31.
        result = prime * result + ((itemOid == null) ? 0 : itemOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        sb.append("itemOid=").append(itemOid == null ? "<null>" : itemOid).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            // One field means the text always ends with a comma, so it is always trimmed; itemOid
            // 8 prints EventItemPk@<hex>[itemOid=8].
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
