/*
 * Wraps a single nullable Integer mapOid as a value key. Equality needs exactly the same class and
 * equal ids, with two nulls counting as equal, and hashCode is derived from mapOid alone.
 */
package com.cydador.gbs.android.data;

/**
 * Key of a EventCategoryMap, made of its mapOid.
 */
public class EventCategoryMapPk {
    private Integer mapOid = null;

    public EventCategoryMapPk() {
    }

    public EventCategoryMapPk(Integer mapOid) {
        this.mapOid = mapOid;
    }

    public Integer getMapOid() {
        return mapOid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // A subclass never compares equal here, because the classes must be identical.
        if (getClass() != obj.getClass())
            return false;
        EventCategoryMapPk other = (EventCategoryMapPk) obj;
        if (mapOid == null) {
            if (other.mapOid != null)
                return false;
        } else if (!mapOid.equals(other.mapOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Example: mapOid 100 gives 31*1+100 = 131; null gives 31, the same as any empty key.
        result = prime * result + ((mapOid == null) ? 0 : mapOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        sb.append("mapOid=").append(mapOid == null ? "<null>" : mapOid).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            // Always fires, because the one appended field ends with a comma; mapOid 3 prints
            // EventCategoryMapPk@<hex>[mapOid=3].
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
