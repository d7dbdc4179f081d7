/*
 * Holds an inclusive date range whose two Dates are final. A range is built either from two date
 * strings, parsed by TimeUtil.y6dToDate after hyphens are removed, or from two Dates as given. The
 * setters return a new range rather than changing this one. getLength counts calendar days in the
 * default time zone, and compareTo orders ranges by that count. toString formats both ends for
 * display and also supplies the Wrapper value.
 */
package com.ralvovo.ama.data;

import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.util.TimeUtil;

import java.io.Serializable;
import java.util.Date;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Date Range
 * 
 */
public class Y6dRg implements Serializable, Comparable<Y6dRg>, Range<Date>, Wrapper<String> {

  private static final long serialVersionUID = 1L;

  private static Logger log = LoggerFactory.getLogger(Y6dRg.class);

  private final Date start;
  private final Date end;

  public Y6dRg(final String start, final String end) throws Exception {
    // Rejects the case where exactly one side is empty; both empty or both present go on.
    if ((StringUtil.isEmpty(start) && !StringUtil.isEmpty(end)) ||
        (!StringUtil.isEmpty(start) && StringUtil.isEmpty(end)))
      throw new IllegalArgumentException("Start/End Date cannot be null");

    // Two nulls pass the check above and are rejected here.
    if (start == null) {
      throw new IllegalArgumentException("Start/End Date cannot be null");
    }

    String y6dStart = start;
    // A date with hyphens is reduced to digits only before parsing.
    if (y6dStart.contains("-")) {
      y6dStart = y6dStart.replace("-", "");
    }

    // Keeps only the parsed millisecond value in a new Date.
    this.start = new Date(TimeUtil.y6dToDate(y6dStart).getTime());

    if (end == null) {
      throw new IllegalArgumentException("Start/End Date cannot be null");
    }

    String y6dEnd = end;
    if (y6dEnd.contains("-")) {
      y6dEnd = y6dEnd.replace("-", "");
    }

    this.end = new Date(TimeUtil.y6dToDate(y6dEnd).getTime());

    // A start equal to the end is allowed and gives a one-day range.
    if (this.start.after(this.end))
      throw new IllegalArgumentException("Start Date cannot be after End Date");
  }

  /**
   * Stores both Dates as given, with no null or ordering check, so an open or reversed range can
   * be built here.
   */
  public Y6dRg(final Date start, final Date end) {
    this.start = start;
    this.end = end;
  }

  @Override
  public Date getStart() {
    return this.start;
  }

  /**
   * Returns a new range with the new start and leaves this one unchanged; setEnd does the same for
   * the end.
   */
  @Override
  public Y6dRg setStart(final Date start) {
    return new Y6dRg(start, this.end);
  }

  @Override
  public Date getEnd() {
    return this.end;
  }

  @Override
  public Y6dRg setEnd(final Date end) {
    return new Y6dRg(this.start, end);
  }

  @Override
  public Integer getLength() {
    if (this.end == null || this.start == null)
      return 0;

    // Adding each instant's own zone offset shifts both ends to local time, so a daylight-saving
    // change inside the range does not make the difference one hour short of whole days.
    final TimeZone tz = TimeZone.getDefault();
    final long span = (this.end.getTime() + tz.getOffset(this.end.getTime())) -
        (this.start.getTime() + tz.getOffset(this.start.getTime()));
    // Integer division counts whole days and +1 makes the range inclusive; start and end on the
    // same day give 0 + 1 = 1, and two days apart give 3.
    return (int) (span / 1000 / 60 / 60 / 24) + 1;
  }

  @Override
  public String toString() {
    if (this.start == null && this.end == null)
      return "";

    // A missing side is left blank, so only an end date gives "~" followed by the end.
    return (this.start != null ? TimeUtil.getGuiDateFormat().format(this.start) : "") + "~" +
        (this.end != null ? TimeUtil.getGuiDateFormat().format(this.end) : "");
  }

  @Override
  public int compareTo(final Y6dRg other) {
    // Orders by day count alone, so two ranges of equal length but different dates compare as 0
    // while equals returns false.
    return getLength() - other.getLength();
  }

  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // Hashes the same two fields that equals compares, with null counted as 0.
    result = prime * result + ((end == null) ? 0 : end.hashCode());
    result = prime * result + ((start == null) ? 0 : start.hashCode());
    return result;
  }

  @Override
  public boolean equals(final Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    if (getClass() != obj.getClass())
      return false;
    final Y6dRg other = (Y6dRg) obj;
    if (end == null) {
      if (other.end != null)
        return false;
    }
    else if (!end.equals(other.end))
      return false;
    if (start == null) {
      if (other.start != null)
        return false;
    }
    else if (!start.equals(other.start))
      return false;
    return true;
  }

  @Override
  public String getValue() {
    // The wrapped value is the display text, or an empty string when both ends are null.
    return toString();
  }

}
