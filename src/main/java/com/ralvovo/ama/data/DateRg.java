/*
 * Holds an immutable pair of start and end Dates, built from Date objects or from "yyyy-MM-dd
 * HH:mm:ss" strings joined by "~". Each constructor ends in validate(), directly or through
 * another constructor, so a built instance has non-null ends and start not after end. The setters
 * return new validated instances, toString and getValue render the "~" form, compareTo orders by
 * length in seconds, and equals and hashCode use both ends.
 */
package com.ralvovo.ama.data;

import com.ralvovo.ama.exception.ClientException;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.util.TimeUtil;

import java.io.Serializable;
import java.util.Date;

/**
 * Date Range.
 */
public class DateRg implements Serializable, Comparable<DateRg>, Range<Date>,
		Wrapper<String> {

	private static final long serialVersionUID = 1L;

	private final Date start;
	private final Date end;

	/**
	 * Default constructor.
	 * @throws Exception When construction failed.
	 */
	public DateRg() throws Exception {
		// The first new Date() is made before the second, so end is never earlier than start.
		this(new Date(), new Date());
	}

	/**
	 * @param dateRgStr in the format of start~end. eg: 2014-11-01 22:05:00~2014-11-01 23:00:00
	 * @throws Exception When construction failed.
	 */
	public DateRg(String dateRgStr) throws Exception {
		
		if (StringUtil.isEmpty(dateRgStr)) {
			throw new ClientException(1168, "input string cannot be null or empty");
		}

		// split drops trailing empty strings, so "a~" gives one part and "a~b~c" gives three; both
		// are rejected.
		if (!dateRgStr.contains("~") || (dateRgStr.split("~").length != 2)) {
			throw new ClientException(1168, "illegal argument. input: " + dateRgStr);
		}

		String [] dateRgStrSplit = dateRgStr.split("~");
		// A temporary range does the parsing and validation, then its ends are copied because the
		// final fields must be set in this constructor.
		DateRg result = new DateRg(dateRgStrSplit[0] , dateRgStrSplit[1]);
		this.start = result.getStart();
		this.end = result.getEnd();
	}

	/**
	 * @throws Exception When construction failed.
	 */
	public DateRg(String start, String end) throws Exception {
		super();

		Date tempStart;
		Date tempEnd;

		if (start == null) {
			throw new ClientException(1168, "Start Time cannot be Null");
		}

		if (end == null) {
			throw new ClientException(1168, "End Time cannot be Null");
		}

		try {
			tempStart = TimeUtil.string2Date(start, "yyyy-MM-dd HH:mm:ss");
			tempEnd = TimeUtil.string2Date(end, "yyyy-MM-dd HH:mm:ss");
		} catch (Exception e) {
			throw new ClientException(1168, e, "failed to convert string to date." + " inputStart: " + start
					+ " inputEnd: " + end);
		}

		this.start = tempStart;
		this.end = tempEnd;

		this.validate();
	}

	public DateRg(Date start, Date end) throws ClientException {
		super();
		this.start = start;
		this.end = end;

		this.validate();
	}

	@Override
	public Date getStart() {
		return this.start;
	}

	@Override
	public DateRg setStart(Date start) throws ClientException {
		// Returns a new range and leaves this one unchanged; it throws if the new start falls
		// after end.
		return new DateRg(start, this.end);
	}

	@Override
	public Date getEnd() {
		return this.end;
	}

	@Override
	public DateRg setEnd(Date end) throws ClientException {
		return new DateRg(this.start, end);
	}

	/**
	 * @return length in seconds.
	 */
	@Override
	public Integer getLength() {
		int res = 0;
		if (end != null && start != null) {
			// For 22:05:00 to 23:00:00 this is 3300000 ms / 1000 = 3300; leftover milliseconds are
			// truncated.
			res = (int) ((end.getTime() - start.getTime()) / 1000);
		}

		return res;
	}

	@Override
	public String toString() {
		String res = "";

		if (start != null) {
			res += TimeUtil.formatFullDateTime(start);
		}

		res += "~";

		if (end != null) {
			res += TimeUtil.formatFullDateTime(end);
		}

		return res;
	}

	@Override
	public int compareTo(DateRg other) {
		// Ranges of equal length compare as 0 even when equals is false for them.
		return this.getLength() - other.getLength();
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
		if (!(obj instanceof DateRg))
			return false;
		DateRg other = (DateRg) obj;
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

	@Override
	public String getValue() {
		return this.toString();
	}

	public void validate() throws ClientException {
		if (this.start == null) {
			throw new ClientException(1168, "Start Time cannot be Null");
		}
		if (this.end == null) {
			throw new ClientException(1168, "End Time cannot be Null");
		}

		// after() is strict, so a zero-length range with start equal to end passes.
		if (this.start.after(this.end)) {
			throw new ClientException(1168, "Start Time cannot be after End Time");
		}
	}
}
