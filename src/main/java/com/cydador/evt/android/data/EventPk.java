/*
 * Key object wrapping one Integer event oid. equals and hashCode depend only on that value, so
 * instances can serve as map or set keys.
 */
package com.cydador.evt.android.data;

public class EventPk {

	public EventPk() {
		super();

	}

	public EventPk(Integer eventOid) {
		super();
		this.eventOid = eventOid;
	}

	/**
	 * Assigned only by the one-argument constructor and never reassigned by shown code, so a key
	 * keeps its value for its lifetime.
	 */
	private Integer eventOid = null;

	public Integer getEventOid() {
		return this.eventOid;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Compares exact classes, so an instance of a subclass never equals an EventPk, even when
		// the oids match.
		if (getClass() != obj.getClass()) {
			return false;
		}
		EventPk other = (EventPk) obj;
		// Two keys whose oids are both null count as equal.
		if (eventOid == null) {
			if (other.eventOid != null) {
				return false;
			}
		} else if (!eventOid.equals(other.eventOid)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// With eventOid 5 this gives 31*1+5 = 36; a null oid gives 31.
		result = prime * result + ((this.eventOid == null) ? 0 : this.eventOid.hashCode());
		return result;
	}

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();

		buffer.append(this.getClass().getSimpleName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
		buffer
				.append("eventOid")
				.append("=")
				.append((new StringBuilder()).append((this.eventOid == null) ? "<null>" : this.eventOid).append(",").toString());
		// Removes the comma added after the value, giving text such as EventPk@<hash>[eventOid=5],
		// or [eventOid=<null>] when the oid is unset.
		if (buffer.length() > 0 && buffer.lastIndexOf(",") == buffer.length() - 1) {
			buffer.delete(buffer.length() - 1, buffer.length());
		}
		buffer.append("]");

		return buffer.toString();
	}
}
