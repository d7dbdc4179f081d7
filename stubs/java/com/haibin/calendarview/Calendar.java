/*
 * Stand-in for Calendar of haibin's CalendarView (com.haibin:calendarview, not served here; the app
 * uses a forked copy). One day (month 1 to 12) with the flags the day cells are drawn by and the
 * scheme marks the app sets. toString gives the "yyyyMMdd" key that setSchemeDate maps are keyed
 * by; two days are equal when their dates are.
 */
package com.haibin.calendarview;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

public final class Calendar implements Serializable, Comparable<Calendar> {

    private static final long serialVersionUID = 1L;

    private int year;
    private int month;
    private int day;
    private boolean currentMonth;
    private boolean currentDay;
    private boolean disabled;
    private String scheme;
    private int schemeColor;
    private List<Scheme> schemes;

    public Calendar() {
    }

    Calendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /** A mark on a day: its type, colour, text and any extra object (type 1 takes point colours). */
    public static final class Scheme implements Serializable {
        private static final long serialVersionUID = 1L;

        private final int type;
        private final int shcemeColor;
        private final String scheme;
        private Object obj;

        public Scheme(int type, int shcemeColor, String scheme) {
            this.type = type;
            this.shcemeColor = shcemeColor;
            this.scheme = scheme;
        }

        public int getType() {
            return type;
        }

        public int getShcemeColor() {
            return shcemeColor;
        }

        public String getScheme() {
            return scheme;
        }

        public Object getObj() {
            return obj;
        }

        public void setObj(Object obj) {
            this.obj = obj;
        }

        /** The extra object when it is a list of point colours, else null. */
        @SuppressWarnings("unchecked")
        public List<Integer> getPointColors() {
            return obj instanceof List ? (List<Integer>) obj : null;
        }
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    /** Whether the day belongs to the month its cell is shown in. */
    public boolean isCurrentMonth() {
        return currentMonth;
    }

    void setCurrentMonth(boolean currentMonth) {
        this.currentMonth = currentMonth;
    }

    /** Whether the day is today. */
    public boolean isCurrentDay() {
        return currentDay;
    }

    void setCurrentDay(boolean currentDay) {
        this.currentDay = currentDay;
    }

    /** Whether the day lies outside the range that may be selected. */
    public boolean isDisabled() {
        return disabled;
    }

    void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    /** Saturday or Sunday. */
    public boolean isWeekend() {
        int dayOfWeek = getDayOfWeek();
        return dayOfWeek == 0 || dayOfWeek == 6;
    }

    /** 0 for Sunday to 6 for Saturday. */
    int getDayOfWeek() {
        return CalendarViewDelegate.dayOfWeek(CalendarViewDelegate.epochDay(year, month, day));
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public List<Scheme> getSchemes() {
        return schemes;
    }

    public void setSchemes(List<Scheme> schemes) {
        this.schemes = schemes;
    }

    boolean hasScheme() {
        return (scheme != null && !scheme.isEmpty()) || (schemes != null && !schemes.isEmpty());
    }

    /** Takes over the marks of the given day, or drops them when it is null. */
    void copySchemeFrom(Calendar other) {
        scheme = other != null ? other.scheme : null;
        schemeColor = other != null ? other.schemeColor : 0;
        schemes = other != null ? other.schemes : null;
    }

    int key() {
        return year * 10000 + month * 100 + day;
    }

    @Override
    public int compareTo(Calendar other) {
        return Integer.compare(key(), other.key());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Calendar && ((Calendar) o).key() == key();
    }

    @Override
    public int hashCode() {
        return key();
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "%04d%02d%02d", year, month, day);
    }
}
