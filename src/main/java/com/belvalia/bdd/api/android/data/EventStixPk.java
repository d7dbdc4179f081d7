/*
 * Wraps one eventId string as a value key: keys are equal when their eventId values are equal or
 * both null, and hashCode agrees. Only a constructor sets the private field, so a key stays stable
 * in hash maps and sets.
 */
package com.belvalia.bdd.api.android.data;

/**
 * Key wrapper for EventStix; equality and hash depend only on eventId.
 */
public class EventStixPk {
    private String eventId = null;

    public EventStixPk() {
        super();
    }

    public EventStixPk(String eventId) {
        super();
        this.eventId = eventId;
    }

    public String getEventId() {
        return eventId;
    }

    @Override
    public boolean equals(Object obj) {
        if ( this == obj ) return true;

        if ( obj == null ) return false;
        // The exact-class check means a subclass instance never equals this key, which keeps
        // equals symmetric.
        if ( getClass() != obj.getClass() ) return false;

        EventStixPk pk  = (EventStixPk) obj;
        if ( eventId == null ) {
            if ( pk.eventId != null ) return false;
        }
        else if ( !eventId.equals(pk.eventId) ) return false;

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // The hash is 31 plus the String hash of eventId, so "a" gives 128 and null gives 31.
        result = prime * result
            + ((eventId == null) ? 0 : eventId.hashCode());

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
        // A null eventId prints as <null> rather than null, and the simple class name is used
        // instead of the fully qualified one.
        sb.append("eventId=").append((eventId == null ? "<null>" : eventId)).append(delimi);
        // drop the trailing delimiter
        int len = sb.length();
        int lastIndex = sb.lastIndexOf(delimi);
        // The delimiter appended just above is the final character, so this test holds and it is
        // trimmed before the bracket is added.
        if ( len > 0 && lastIndex==len-1 )
            sb.delete(len-1, len);
        sb.append("]");
        return sb.toString();
    }
}
