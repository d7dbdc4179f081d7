/*
 * Value key that wraps a single nullable Integer eventOid. It is compared, hashed and printed by
 * that value alone, and the value is set only through the constructor.
 */
package com.cydador.gbs.android.data;

public class InitEventPk {
    private Integer eventOid = null;
    
    public InitEventPk() {}
    
    public InitEventPk(Integer eventOid) {
        this.eventOid = eventOid;
    }
    
    public Integer getEventOid() {
		return eventOid;
	}

	/**
     * @return true if object is same, false otherwise
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }

        // The classes must match exactly, so a subclass instance never equals an InitEventPk, even
        // with the same eventOid.
        if (getClass() != o.getClass()) {
            return false;
        }
        
        InitEventPk other = (InitEventPk) o;
        // Two null eventOid values count as equal; otherwise Integer.equals decides.
        if (this.eventOid == null) {
            if (other.eventOid != null) return false; 
        }
        else 
            if (!this.eventOid.equals(other.eventOid))
                return false;
        
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // This agrees with equals. For example, eventOid 7 gives 31*1+7 = 38, and null gives 31.
        result = prime * result + ((this.eventOid == null) ? 0 : this.eventOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getSimpleName());
        buffer.append('@');
        buffer.append(Integer.toHexString(System.identityHashCode(this)));
        buffer.append("[");
        buffer.append("eventOid=");
        buffer.append(new StringBuilder().append(this.eventOid == null ? "<null>" : this.eventOid).append(
                ",").toString());

        // This strips the trailing comma appended above, so eventOid 7 prints as
        // InitEventPk@<hex>[eventOid=7] and null prints as [eventOid=<null>].
        if (buffer.length() > 0 && buffer.lastIndexOf(",") == buffer.length() - 1) {
            buffer.delete(buffer.length() - 1, buffer.length());
        }
        buffer.append("]");
        
        return buffer.toString();
    }
}
