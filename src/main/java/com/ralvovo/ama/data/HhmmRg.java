/*
 * Pairs a start Hhmm and an end Hhmm as a time range. It can be built from Hhmm objects, strings
 * or hhmm integers, and the no-arg form gives 00:00~00:00. Both fields are final, so setStart and
 * setEnd return a new range and leave this one unchanged. Equality and hashing use both ends.
 */
package com.ralvovo.ama.data;

import java.io.Serializable;

public class HhmmRg implements Serializable {

	private static final long serialVersionUID = 1L;

	private final Hhmm start;
	private final Hhmm end;

	public HhmmRg() {
		this(new Hhmm(), new Hhmm());
	}

	public HhmmRg(String start, String end) {
		this.start = new Hhmm(start);
		this.end = new Hhmm(end);
	}

	public HhmmRg(Hhmm start, Hhmm end) {
		this.start = start;
		this.end = end;
	}

	public HhmmRg(int startInt, int endInt) {
		this.start = new Hhmm(startInt);
		this.end = new Hhmm(endInt);
	}

	public Hhmm getStart() {
		return start;
	}

	/**
	 * The receiver is not changed; callers must use the returned range.
	 */
	public HhmmRg setStart(Hhmm start) {
		return new HhmmRg(start, end);
	}

	public Hhmm getEnd() {
		return end;
	}

	/**
	 * The parameter shadows the field, so the new range takes the given end and this range's
	 * start.
	 */
	public HhmmRg setEnd(Hhmm end) {
		return new HhmmRg(start, end);
	}
	
	@Override
	public String toString() {
		// Prints e.g. "09:00~18:00"; a null start prints as an empty string before the tilde.
		String startStr = start != null ? start.toString() : "";
		String endStr = end.toString();
		return startStr + "~" + endStr;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((end == null) ? 0 : end.hashCode());
		result = prime * result + ((start == null) ? 0 : start.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Uses instanceof, so an instance of a subclass with equal ends also compares equal.
		if (!(obj instanceof HhmmRg))
			return false;
		HhmmRg other = (HhmmRg) obj;
		if (end == null) {
			if (other.end != null)
				return false;
		} else if (!end.equals(other.end))
			return false;
		if (start == null) {
			if (other.start != null)
				return false;
		} else if (!start.equals(other.start))
			return false;
		return true;
	}
	
}
