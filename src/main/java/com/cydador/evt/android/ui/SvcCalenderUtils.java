/*
 * Calendar helpers for events, tasks and mixed calendar items. Two boolean flags, one for events
 * and one for tasks, persist in the user preferences of the injected settings. The filter methods
 * keep the items that fall on one given day, and the mark methods collect the days that carry at
 * least one item, expanding multi-day spans one day at a time with getTomorrow.
 * getCalendarMarkColor then takes those marked days with the same items and gives each day a grey
 * mark when none of its items is explicitly incomplete. Day ranges are tested by checkEvtDateRange
 * and marked days are made unique by removeDuplicateDate.
 */
package com.cydador.evt.android.ui;

import android.content.Context;
import android.graphics.Color;

import com.belvalia.bdc.android.data.AppCodeTypeEnum;
import com.belvalia.bdc.android.data.CalItemData;
import com.belvalia.bdt.android.data.TaskEbo;
import com.cydador.evt.android.data.EventEbo;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.util.DateUtil;
import com.ralvovo.ama.util.SkyMobileSetting;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SvcCalenderUtils {

    private static final String PREF_EVT_CALENDER = "pref_evt_calender";
    private static final String PREF_BDT_CALENDER = "pref_bdt_calender";

    /**
     * Assigned by SvcCalenderUtils_.init_; the four preference methods dereference it, so on an
     * instance where it was never set they throw NullPointerException.
     */
    protected SkyMobileSetting settings;

    /**
     * Stored under the event key, separate from the task key, so the two calendars keep their own
     * on/off state.
     */
    public void setLastCalenderStatus(boolean status) {
        settings.getUserPreference().put(PREF_EVT_CALENDER, status);
    }

    public boolean getLastCalenderStatus() {
        // Reads false until setLastCalenderStatus has stored a value.
        return settings.getUserPreference().getBoolean(PREF_EVT_CALENDER, false);
    }

    public void setLastCalenderStatus4Task(boolean status) {
        settings.getUserPreference().put(PREF_BDT_CALENDER, status);
    }

    public boolean getLastCalenderStatus4Task() {
        // Reads false until setLastCalenderStatus4Task has stored a value.
        return settings.getUserPreference().getBoolean(PREF_BDT_CALENDER, false);
    }

    /**
     * A null list or date gives null, not an empty list; otherwise an event is kept when the date
     * lies within its start and end days, both ends included, and an event with a null start or
     * end is dropped by checkEvtDateRange.
     */
    public List<EventEbo> EvtFilterDate(List<EventEbo> evt, Date date, Context context) {

        if (evt == null || date == null) {
            return null;
        }

        List<EventEbo> filterEvent = new ArrayList<>();

        for (EventEbo ebo : evt) {
            if (checkEvtDateRange(ebo.eventStartTime, ebo.eventEndTime, date)) {
                filterEvent.add(ebo);
            }
        }

        return filterEvent;
    }

    /**
     * 过滤bdt
     */
    public List<TaskEbo> bdtFilterDate(List<TaskEbo> bdt, Date date) {
        // Null input gives null. A task is matched on dueTime when present and only otherwise on
        // dueDate, so dueDate is ignored whenever dueTime is set; a task with neither is left out.
        if (bdt == null || date == null) {
            return null;
        }

        List<TaskEbo> filterBdt = new ArrayList<>();

        for (TaskEbo ebo : bdt) {
            if (ebo.dueTime != null) {
                if (DateUtil.isSameDay(ebo.dueTime, date)) {
                    filterBdt.add(ebo);
                }
            } else if (ebo.dueDate != null) {
                if (DateUtil.isSameDay(ebo.dueDate, date)) {
                    filterBdt.add(ebo);
                }
            }
        }

        return filterBdt;
    }

    /**
     * 过滤calItemdata
     */
    public List<CalItemData> calendarFilterDate(List<CalItemData> calItemDatas, Date date) {
        // Unlike the other filters, null input gives an empty list here, so callers can iterate
        // the result directly.
        List<CalItemData> filterCalItemData = new ArrayList<>();
        if (calItemDatas == null || date == null) {
            return filterCalItemData;
        }

        for (CalItemData calItem : calItemDatas) {
            if (AppCodeTypeEnum.Poll.equals(calItem.appCodeType)) {
                if (calItem.dateTime != null && DateUtil.isSameDay(calItem.dateTime, date)) {
                    filterCalItemData.add(calItem);
                }
            } else if (AppCodeTypeEnum.Todo.equals(calItem.appCodeType)) {
                if (calItem.dateTime != null) {
                    if (DateUtil.isSameDay(calItem.dateTime, date)) {
                        filterCalItemData.add(calItem);
                    }
                } else {
                    if (calItem.date != null && DateUtil.isSameDay(calItem.date, date)) {
                        filterCalItemData.add(calItem);
                    }
                }
            } else if (AppCodeTypeEnum.Event.equals(calItem.appCodeType)) {
                if (checkEvtDateRange(calItem.begDateTime, calItem.endDateTime, date)) {
                    filterCalItemData.add(calItem);
                }
            } else if (AppCodeTypeEnum.HumanResource.equals(calItem.appCodeType)) {
                if (calItem.begDateTime != null && calItem.endDateTime != null) {
                    if (checkEvtDateRange(calItem.begDateTime, calItem.endDateTime, date)) {
                        filterCalItemData.add(calItem);
                    }
                } else {
                    if (calItem.date != null && DateUtil.isSameDay(calItem.date, date)) {
                        filterCalItemData.add(calItem);
                    }
                }
            }
        }

        return filterCalItemData;
    }


    /**
     * Returns null for a null list. Each event contributes its start day, its end day and every
     * day stepped between them, and the combined list is converted to CalDate and made unique.
     */
    public List<Date> getEvtMarkList(List<EventEbo> evt, Context context) {

        if (evt == null) {
            return null;
        }

        List<Date> dateMarkPre = new ArrayList<Date>();
        List<Date> dateMark = new ArrayList<Date>();
        for (EventEbo ebo : evt) {

            if (ebo == null || ebo.eventStartTime == null || ebo.eventEndTime == null) {
                continue;
            }

            // Events with a null eventStartTime or eventEndTime are skipped above.
            Date sDate = new CalDate(ebo.eventStartTime);
            Date eDate = new CalDate(ebo.eventEndTime);
            Date lastStrTime = sDate;

            if (DateUtil.isSameDay(sDate, eDate)) {
                dateMarkPre.add(sDate);
            } else {
                dateMarkPre.add(sDate);
                dateMarkPre.add(eDate);
                lastStrTime = getTomorrow(sDate);
                // Steps one calendar day at a time from the day after the start and stops once a
                // step is no longer before the end, which was already added separately.
                while (lastStrTime.compareTo(eDate) < 0) {
                    dateMarkPre.add(lastStrTime);
                    lastStrTime = getTomorrow(lastStrTime);
                }
            }
        }

        // Re-wrapping every collected date as CalDate means the de-duplication compares CalDate
        // values through their equals and hashCode.
        for (Date date : dateMarkPre) {
            dateMark.add(new CalDate(date));
        }

        return removeDuplicateDate(dateMark);
    }

    /**
     * Null list gives null. Unlike the other mark methods, the raw dueTime or dueDate is added
     * with no CalDate conversion and no de-duplication, so two tasks due on one day yield two
     * entries.
     */
    public List<Date> getBdtMarkList(List<TaskEbo> bdt) {
        if (bdt == null) {
            return null;
        }

        List<Date> dateMarkList = new ArrayList<Date>();

        for (TaskEbo ebo : bdt) {
            if (ebo == null) {
                continue;
            }

            if (ebo.dueTime != null) {
                dateMarkList.add(ebo.dueTime);
            } else if (ebo.dueDate != null) {
                dateMarkList.add(ebo.dueDate);
            }
        }

        return dateMarkList;
    }

    /**
     * 获取全部的markdate
     */
    public List<Date> getCalendarMarkList(List<CalItemData> calItemDatas) {
        // Null input gives null, and null elements in the list are skipped.
        if (calItemDatas == null) {
            return null;
        }
        List<Date> dateMarkPre = new ArrayList<Date>();
        List<Date> dateMark = new ArrayList<Date>();
        for (CalItemData calItem : calItemDatas) {
            if (calItem == null) {
                continue;
            }
            if (AppCodeTypeEnum.Poll.equals(calItem.appCodeType) || AppCodeTypeEnum.Todo.equals(calItem.appCodeType)) {
                if (calItem.dateTime != null) {
                    dateMarkPre.add(calItem.dateTime);
                } else if (calItem.date != null) {
                    dateMarkPre.add(calItem.date);
                }
            } else if (AppCodeTypeEnum.Event.equals(calItem.appCodeType)) {
                Date sDate = calItem.begDateTime;
                Date eDate = calItem.endDateTime;
                if(null != sDate && null != eDate) {
                    if (DateUtil.isSameDay(sDate, eDate)) {
                        dateMarkPre.add(sDate);
                    } else {
                        dateMarkPre.add(sDate);
                        dateMarkPre.add(eDate);
                        // For begin Mon 10:00 and end Wed 09:00, Mon and Wed are added first; the
                        // walk adds Tue 10:00, then Wed 10:00 is not before Wed 09:00 and stops
                        // it. With end Wed 11:00 the walk also adds Wed 10:00, a second entry for
                        // Wednesday.
                        Date lastStrTime = getTomorrow(sDate);
                        while (lastStrTime.compareTo(eDate) < 0) {
                            dateMarkPre.add(lastStrTime);
                            lastStrTime = getTomorrow(lastStrTime);
                        }
                    }
                }
            } else if (AppCodeTypeEnum.HumanResource.equals(calItem.appCodeType)) {
                // HumanResource with both ends spans days like Event; without them it marks one
                // day, from dateTime or else from date.
                if (calItem.begDateTime != null && calItem.endDateTime != null) {
                    Date sDate = calItem.begDateTime;
                    Date eDate = calItem.endDateTime;
                    Date lastStrTime = sDate;

                    if (DateUtil.isSameDay(sDate, eDate)) {
                        dateMarkPre.add(sDate);
                    } else {
                        dateMarkPre.add(sDate);
                        dateMarkPre.add(eDate);
                        lastStrTime = getTomorrow(sDate);
                        while (lastStrTime.compareTo(eDate) < 0) {
                            dateMarkPre.add(lastStrTime);
                            lastStrTime = getTomorrow(lastStrTime);
                        }
                    }

                } else {
                    if (calItem.dateTime != null) {
                        dateMarkPre.add(calItem.dateTime);
                    } else if (calItem.date != null) {
                        dateMarkPre.add(calItem.date);
                    }
                }
            }
        }

        for (Date date : dateMarkPre) {
            dateMark.add(new CalDate(date));
        }

        return removeDuplicateDate(dateMark);
    }

    /**
     * 根据markdate获取颜色标记,当天全部完成时为灰色
     */
    public Map<CalDate, List<Integer>> getCalendarMarkColor(List<CalItemData> calItemDatas, List<Date> datemark, Context context) {
        // Every date in datemark gets an entry, keyed by its CalDate: a list holding the grey
        // color when all its items are done and an empty list otherwise. Both list arguments must
        // be non-null.
        Map<CalDate, List<Integer>> evtMarkColor = new HashMap<>();

        for (Date date : datemark) {
            // A day stays done unless some item on it has completed explicitly false; an item
            // whose completed is null counts as done, and a day matched by no item at all also
            // stays done.
            boolean allDone = true;
            for (CalItemData calItem : calItemDatas) {
                // Poll items are matched only by dateTime here, so a Poll carrying just a date
                // never makes a day incomplete.
                if (AppCodeTypeEnum.Poll.equals(calItem.appCodeType)) {
                    if (calItem.dateTime != null
                            && new CalDate(date).equals(new CalDate(calItem.dateTime))) {
                        if (calItem.completed != null
                                && !calItem.completed.booleanValue()) {
                            allDone = false;
                            break;
                        }
                    }
                } else if (AppCodeTypeEnum.Todo.equals(calItem.appCodeType)) {
                    if (calItem.dateTime != null
                            && new CalDate(date).equals(new CalDate(calItem.dateTime))) {
                        if (calItem.completed != null
                                && !calItem.completed.booleanValue()) {
                            allDone = false;
                            break;
                        }
                    } else if (calItem.date != null
                            && new CalDate(date).equals(new CalDate(calItem.date))) {
                        if (calItem.completed != null
                                && !calItem.completed.booleanValue()) {
                            allDone = false;
                            break;
                        }
                    }
                } else if (AppCodeTypeEnum.Event.equals(calItem.appCodeType)) {
                    // Event items without both begDateTime and endDateTime are skipped.
                    if (calItem.begDateTime != null && calItem.endDateTime != null
                            && !new CalDate(calItem.begDateTime).after(new CalDate(date))
                            && !new CalDate(calItem.endDateTime).before(new CalDate(date))) {
                        if (null != calItem.completed
                                && !calItem.completed.booleanValue()) {
                            allDone = false;
                            break;
                        }
                    }
                } else if (AppCodeTypeEnum.HumanResource.equals(calItem.appCodeType)) {
                    // HumanResource uses its inclusive begin-to-end range when both ends exist,
                    // and its date alone otherwise.
                    if (calItem.begDateTime != null && calItem.endDateTime != null) {
                        if (!new CalDate(calItem.begDateTime).after(new CalDate(date))
                                && !new CalDate(calItem.endDateTime).before(new CalDate(date))) {
                            if (calItem.completed != null
                                    && !calItem.completed.booleanValue()) {
                                allDone = false;
                                break;
                            }
                        }
                    } else {
                        if (calItem.date != null
                                && new CalDate(calItem.date).equals(new CalDate(date))) {
                            if (calItem.completed != null
                                    && !calItem.completed.booleanValue()) {
                                allDone = false;
                                break;
                            }
                        }
                    }
                }
            }
            List<Integer> marks = new ArrayList<>();

            if (allDone) {
                // This grey is the only color ever added, so each list holds zero or one entry.
                marks.add(Color.parseColor("#D6D4D3"));
            }
            evtMarkColor.put(new CalDate(date), marks);
        }

        return evtMarkColor;
    }


    /**
     * Adds one calendar day in the default time zone and keeps the time of day, rolling over month
     * and year ends, e.g. Jan 31 10:00 becomes Feb 1 10:00.
     */
    public static Date getTomorrow(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.DATE, 1);
        return cal.getTime();
    }

    /**
     * Inclusive on both ends: the date passes unless its CalDate lies before the start's or after
     * the end's, so a date equal to either bound passes; a null start or end always fails.
     */
    private boolean checkEvtDateRange(Date start, Date end, Date date)
    {
        if(start == null || end == null)
        {
            return false;
        }

        if(new CalDate(date).before(new CalDate(start)) || new CalDate(date).after(new CalDate(end)))
        {
            return false;
        }
        return true;
    }

    /**
     * De-duplicates through a HashSet, so the order of the result is unspecified; the passed list
     * itself is cleared, refilled and returned.
     */
    private List<Date> removeDuplicateDate(List<Date> date)
    {
        Set<Date> set = new HashSet<>();
        set.addAll(date);
        date.clear();
        date.addAll(set);
        return date;
    }
}
