package com.belvalia.lve.android.ui.utils;

import androidx.fragment.app.Fragment;

import com.belvalia.bdc.android.data.CalEformData;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.widget.calendar.CalendarViewer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Drives the calendar mode of a leave overview list. The list loads one month of e-forms; this
 * filter keeps that month, marks the days the e-forms cover on the calendar, and hands the list
 * the e-forms of the selected day. Changing the month asks the list to load the new month.
 *
 * @param <T> the list's entity type
 * @param <Q> the list's query bean type
 */
public abstract class CalendarViewDataFilter<T, Q> implements CalendarViewer.OnDateSelectedListener, CalendarViewer.OnMonthChangeListener {

    protected static final Logger logger = LoggerFactory.getLogger(CalendarViewDataFilter.class);

    protected final CalendarViewer calendarViewer;

    protected final CalendarViewCallback<T> callback;

    protected final Fragment fragment;

    /**
     * The list starts in calendar mode.
     */
    private boolean calendarViewShow = true;

    /**
     * Every e-form of the month last loaded, the source the selected day is filtered from.
     */
    private final List<T> currentMonthData = new ArrayList<>();

    public CalendarViewDataFilter(final CalendarViewer calendarViewer, CalendarViewCallback<T> callback, Fragment fragment) {
        this.calendarViewer = calendarViewer;
        this.callback = callback;
        this.fragment = fragment;

        if (calendarViewer != null) {
            calendarViewer.setOnDateSelectedListener(this);
            calendarViewer.setOnMonthChangeListener(this);
        }
    }

    /**
     * The first day an e-form covers.
     */
    protected abstract Date getFormStartTime(T ebo);

    /**
     * The last day an e-form covers.
     */
    protected abstract Date getFormEndTime(T ebo);

    /**
     * Turns the e-form overview rows the server returns into the list's entities.
     */
    public abstract List<T> convertDataBean(List<CalEformData> apiData);

    /**
     * Narrows the query bean to the date range of the month the calendar shows.
     */
    public abstract Q constructDateQueryBean(Q qBean);

    public boolean isCalendarViewShow() {
        return calendarViewShow;
    }

    public void setCalendarViewShow(boolean show) {
        this.calendarViewShow = show;
        if (calendarViewer != null) {
            calendarViewer.showCalendar(show);
        }
    }

    /**
     * The day selected on the calendar, or today when there is no calendar.
     */
    public Date getDate() {
        Calendar selected = getCurrentSelectCalendar();
        return selected != null ? selected.getTime() : new Date();
    }

    /**
     * Selects the day on the calendar and shows the e-forms of that day in the list.
     */
    public void setDate(Date date) {
        if (date == null) {
            callback.stopLoading();
            return;
        }
        if (calendarViewer != null) {
            calendarViewer.scrollToCalendar(date);
        }
        refreshListByDate(date);
    }

    /**
     * Keeps the month's e-forms; a null page empties them.
     */
    public void setCurrentMonthData(Page<T> page) {
        currentMonthData.clear();
        if (page != null && page.getList() != null) {
            currentMonthData.addAll(page.getList());
        }
    }

    /**
     * Marks every day covered by an e-form of the page; a null or empty page clears the marks.
     */
    public void markTheDayOnCalendarView(Page<T> page) {
        if (calendarViewer == null) {
            return;
        }
        List<Date> markDays = new ArrayList<>();
        if (page != null && page.getList() != null) {
            for (T ebo : page.getList()) {
                Date start = getFormStartTime(ebo);
                Date end = getFormEndTime(ebo);
                if (start == null) {
                    continue;
                }
                Calendar day = LveUtils.moveTimeInDate(toCalendar(start));
                Calendar last = LveUtils.moveTimeInDate(toCalendar(end != null && !end.before(start) ? end : start));
                while (!day.after(last)) {
                    markDays.add(day.getTime());
                    day.add(Calendar.DATE, 1);
                }
            }
        }
        calendarViewer.setSimpleMarkPoints(markDays);
    }

    /**
     * A copy of the day selected on the calendar, or null when there is no calendar.
     */
    protected Calendar getCurrentSelectCalendar() {
        if (calendarViewer == null || calendarViewer.getSelectedDay() == null) {
            return null;
        }
        return (Calendar) calendarViewer.getSelectedDay().clone();
    }

    /**
     * True when the calendar shows the current month.
     */
    protected boolean isShowCurrentMonth() {
        Calendar selected = getCurrentSelectCalendar();
        if (selected == null) {
            return true;
        }
        Calendar today = Calendar.getInstance();
        return selected.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && selected.get(Calendar.MONTH) == today.get(Calendar.MONTH);
    }

    @Override
    public void onDateSelected(com.haibin.calendarview.Calendar c, boolean isClick) {
        if (!calendarViewShow || !fragment.isAdded()) {
            return;
        }
        // The library counts months from 1, java.util.Calendar from 0.
        Calendar selected = Calendar.getInstance();
        selected.set(c.getYear(), c.getMonth() - 1, c.getDay());
        refreshListByDate(selected.getTime());
    }

    @Override
    public void onMonthChange(int year, int month) {
        if (!calendarViewShow || !fragment.isAdded()) {
            return;
        }
        logger.debug("month changed, year=" + year + " month=" + month);
        // The viewer has already moved its selected day into the new month.
        callback.searchDataByMonth(getDate());
    }

    /**
     * Hands the list the e-forms of the month that cover the day.
     */
    private void refreshListByDate(Date date) {
        Calendar day = LveUtils.moveTimeInDate(toCalendar(date));
        List<T> dayData = new ArrayList<>();
        for (T ebo : currentMonthData) {
            Date start = getFormStartTime(ebo);
            if (start == null) {
                continue;
            }
            Date end = getFormEndTime(ebo);
            Calendar first = LveUtils.moveTimeInDate(toCalendar(start));
            Calendar last = LveUtils.moveTimeInDate(toCalendar(end != null ? end : start));
            if (!day.before(first) && !day.after(last)) {
                dayData.add(ebo);
            }
        }
        callback.refreshListByCalendarViewResult(callback.convertToPage(dayData), date);
    }

    private static Calendar toCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /**
     * Implemented by the list that shows the calendar.
     */
    public interface CalendarViewCallback<T> {

        /**
         * Shows the page of e-forms filtered for the day.
         */
        void refreshListByCalendarViewResult(Page<T> page, Date date);

        void stopLoading();

        Page<T> convertToPage(List<T> list);

        /**
         * Loads the month that contains the date.
         */
        void searchDataByMonth(Date date);
    }
}
