/*
 * Part of the stand-in for haibin's CalendarView (com.haibin:calendarview, not served here): the
 * state the calendar view, its day views and CalendarLayout share (selectable range, selection,
 * marks, sizes and colours) and the date arithmetic, done on day numbers counted from 1970-01-01.
 * Weeks start on Sunday.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps fixed text, selection and mark colours and a Sunday-only week start, whereas the library's
 * delegate reads its colours and week start (Sunday, Monday or Saturday) from the calendar's
 * layout attributes.
 */
final class CalendarViewDelegate {

    static final int SELECT_SINGLE = 0;
    static final int SELECT_RANGE = 1;

    final Map<String, Calendar> schemes = new HashMap<>();
    final CalendarView view;

    int selectMode = SELECT_SINGLE;
    boolean fixMode;
    int itemHeight;
    int weekBarHeight;
    float textSize;

    Calendar minDate = new Calendar(1971, 1, 1);
    Calendar maxDate = new Calendar(2055, 12, 31);
    Calendar selected;
    Calendar rangeStart;
    Calendar rangeEnd;
    int minSelectRange = -1;
    int maxSelectRange = -1;

    final int accentColor;
    final int curMonthTextColor = 0xFF333333;
    final int otherMonthTextColor = 0xFFBBBBBB;
    final int selectedTextColor = 0xFFFFFFFF;
    final int schemeColor = 0xFFFF9800;

    CalendarViewDelegate(Context context, CalendarView view) {
        this.view = view;
        itemHeight = dp(context, 56);
        weekBarHeight = dp(context, 36);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, context.getResources().getDisplayMetrics());
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        accentColor = a.getColor(0, 0xFF2196F3);
        a.recycle();
    }

    static int dp(Context context, float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics()));
    }

    // ---- date arithmetic

    /** Days since 1970-01-01 of the given date (month 1 to 12). */
    static long epochDay(int year, int month, int day) {
        long y = month <= 2 ? year - 1 : year;
        long era = (y >= 0 ? y : y - 399) / 400;
        long yoe = y - era * 400;
        long doy = (153 * (month + (month > 2 ? -3 : 9)) + 2) / 5 + day - 1;
        long doe = yoe * 365 + yoe / 4 - yoe / 100 + doy;
        return era * 146097 + doe - 719468;
    }

    static long epochDay(Calendar c) {
        return epochDay(c.getYear(), c.getMonth(), c.getDay());
    }

    static Calendar fromEpochDay(long epochDay) {
        long z = epochDay + 719468;
        long era = (z >= 0 ? z : z - 146096) / 146097;
        long doe = z - era * 146097;
        long yoe = (doe - doe / 1460 + doe / 36524 - doe / 146096) / 365;
        long doy = doe - (365 * yoe + yoe / 4 - yoe / 100);
        long mp = (5 * doy + 2) / 153;
        int day = (int) (doy - (153 * mp + 2) / 5 + 1);
        int month = (int) (mp < 10 ? mp + 3 : mp - 9);
        int year = (int) (yoe + era * 400 + (month <= 2 ? 1 : 0));
        return new Calendar(year, month, day);
    }

    /** 0 for Sunday to 6 for Saturday. */
    static int dayOfWeek(long epochDay) {
        return (int) Math.floorMod(epochDay + 4, 7L);
    }

    static int daysInMonth(int year, int month) {
        int nextYear = month == 12 ? year + 1 : year;
        int nextMonth = month == 12 ? 1 : month + 1;
        return (int) (epochDay(nextYear, nextMonth, 1) - epochDay(year, month, 1));
    }

    static Calendar today() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        return new Calendar(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
    }

    static Calendar plusDays(Calendar c, long days) {
        return fromEpochDay(epochDay(c) + days);
    }

    // ---- range and selection

    boolean isInRange(Calendar c) {
        return c != null && c.compareTo(minDate) >= 0 && c.compareTo(maxDate) <= 0;
    }

    /** The day, moved into the selectable range. */
    Calendar clamp(Calendar c) {
        if (c.compareTo(minDate) < 0) {
            return fromEpochDay(epochDay(minDate));
        }
        if (c.compareTo(maxDate) > 0) {
            return fromEpochDay(epochDay(maxDate));
        }
        return c;
    }

    boolean isSingleSelected(Calendar c) {
        return selected != null && selected.equals(c);
    }

    boolean isRangeSelected(Calendar c) {
        if (rangeStart == null) {
            return false;
        }
        if (rangeEnd == null) {
            return rangeStart.equals(c);
        }
        return c.compareTo(rangeStart) >= 0 && c.compareTo(rangeEnd) <= 0;
    }

    // ---- pages

    int monthCount() {
        return monthIndex(maxDate.getYear(), maxDate.getMonth()) + 1;
    }

    int monthIndex(int year, int month) {
        return (year - minDate.getYear()) * 12 + month - minDate.getMonth();
    }

    /** {year, month} of a month page. */
    int[] monthAt(int index) {
        int months = minDate.getYear() * 12 + minDate.getMonth() - 1 + index;
        return new int[]{months / 12, months % 12 + 1};
    }

    int rowsOf(int year, int month) {
        if (fixMode) {
            return 6;
        }
        int lead = dayOfWeek(epochDay(year, month, 1));
        return (lead + daysInMonth(year, month) + 6) / 7;
    }

    /** The days a month page shows, whole weeks from Sunday, decorated. */
    List<Calendar> monthItems(int year, int month) {
        long first = epochDay(year, month, 1);
        long start = first - dayOfWeek(first);
        int count = rowsOf(year, month) * 7;
        Calendar today = today();
        List<Calendar> items = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            Calendar c = fromEpochDay(start + i);
            c.setCurrentMonth(c.getYear() == year && c.getMonth() == month);
            decorate(c, today);
            items.add(c);
        }
        return items;
    }

    long weekStart(Calendar c) {
        long day = epochDay(c);
        return day - dayOfWeek(day);
    }

    int weekCount() {
        return (int) ((weekStart(maxDate) - weekStart(minDate)) / 7) + 1;
    }

    int weekIndex(Calendar c) {
        return (int) ((weekStart(c) - weekStart(minDate)) / 7);
    }

    /** The seven days of a week page, decorated. */
    List<Calendar> weekItems(int index) {
        long start = weekStart(minDate) + 7L * index;
        Calendar today = today();
        List<Calendar> items = new ArrayList<>(7);
        for (int i = 0; i < 7; i++) {
            Calendar c = fromEpochDay(start + i);
            c.setCurrentMonth(true);
            decorate(c, today);
            items.add(c);
        }
        return items;
    }

    /** Sets today, disabled and the marks of a day. */
    void decorate(Calendar c, Calendar today) {
        c.setCurrentDay(c.equals(today));
        c.setDisabled(!isInRange(c));
        c.copySchemeFrom(schemes.get(c.toString()));
    }
}
