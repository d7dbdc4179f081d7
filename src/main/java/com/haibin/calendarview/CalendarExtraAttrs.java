/*
 * Mutable holder of calendar year/month bounds, modes and default status. Its fields are public
 * and are never validated.
 */
package com.haibin.calendarview;

public class CalendarExtraAttrs {
    public int maxYear;
    public int minYear;
    public int maxYearMonth;
    public int minYearMonth;
    public int selectMode;
    public int monthViewShowMode;
    public int calendarShowMode;
    public int defaultStatus;//default status of this pager
}
