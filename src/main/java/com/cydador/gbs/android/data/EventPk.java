/*
 * Wraps one nullable Integer eventOid as a value key. Keys of exactly the same class with equal
 * ids, or both null, are equal, and hashCode uses that id alone.
 */
package com.cydador.gbs.android.data;

/**
 * Key of a Event, made of its eventOid.
 */
public class EventPk {
    private Integer eventOid = null;

    public EventPk() {
    }

    public EventPk(Integer eventOid) {
        this.eventOid = eventOid;
    }

    public Integer getEventOid() {
        return eventOid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // A subclass never matches because the classes must be identical.
        if (getClass() != obj.getClass())
            return false;
        EventPk other = (EventPk) obj;
        if (eventOid == null) {
            if (other.eventOid != null)
                return false;
        } else if (!eventOid.equals(other.eventOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Example: eventOid 7 gives 31*1+7 = 38; null gives 31.
        result = prime * result + ((eventOid == null) ? 0 : eventOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        sb.append("eventOid=").append(eventOid == null ? "<null>" : eventOid).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            // The only field leaves a trailing comma, so it is always deleted; eventOid 7 prints
            // EventPk@<hex>[eventOid=7].
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
