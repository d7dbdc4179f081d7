/*
 * Turns plain dates into marked days for the calendar library's CalendarView and reads back the
 * visible month range, as a single shared instance. Each mark becomes a library Calendar tagged
 * with a scheme string and the theme colour. The marks are keyed by their string form and passed
 * to setSchemeDate in one map; null or empty input clears all marks instead. Months from
 * java.util.Calendar are shifted from 0-based to the library's 1-based numbering on the way in and
 * back on the way out.
 */
package com.ralvovo.ama.widget.calendar;

import android.content.Context;

import com.haibin.calendarview.CalendarView;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.Y6dRg;
import com.ralvovo.ama.util.AppType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarUtils {

    /**
     * Volatile, so the double-checked lock in getInstance never hands out a partly built instance.
     */
    private volatile static CalendarUtils calendarUtils = null;

    // 主题颜色
    private int themeColor;

    private CalendarUtils(Context context) {
        themeColor = AppType.getThemeColor(context);
    }

    /**
     * Only the first call's Context is used, so its theme colour applies to every later mark.
     */
    public static CalendarUtils getInstance(Context context) {
        if(calendarUtils == null) {
            synchronized (CalendarUtils.class) {
                if(calendarUtils == null) {
                    calendarUtils = new CalendarUtils(context);
                }
            }
        }
        return calendarUtils;
    }

    /**
     * 滚动到指定日期
     */
    public void scrollToCalendar(CalendarView calendarView, java.util.Calendar calendar) {
        if(calendar != null) {
            // Java months are 0-based and the library's are 1-based: January 15 has MONTH 0 and is
            // sent as (year, 1, 15). A null calendar does nothing.
            scrollToCalendar(calendarView, calendar.get(java.util.Calendar.YEAR), calendar.get(java.util.Calendar.MONTH) + 1, calendar.get(java.util.Calendar.DAY_OF_MONTH));
        }
    }

    /**
     * 滚动到指定日期
     * @param year 年
     * @param month 月
     * @param day 日
     */
    public void scrollToCalendar(CalendarView calendarView, int year, int month, int day) {
        if(calendarView != null) {
            calendarView.scrollToCalendar(year, month, day);
        }
    }

    /**
     * 设置简易标注点
     */
    public void setSimpleMarkPoints(CalendarView calendarView, List<Date> dates) {
        assembleSimpleMarkPoints(calendarView, dates, false);
    }

    /**
     * 设置简易标注点，可灰显
     */
    public void setSimpleMarkPoints(CalendarView calendarView, List<Date> dates, boolean isDisable) {
        assembleSimpleMarkPoints(calendarView, dates, isDisable);
    }

    /**
     * 拼装简易标注点
     */
    private void assembleSimpleMarkPoints(CalendarView calendarView, List<Date> dates, boolean isDisable) {
        // Null or empty input clears every mark rather than setting an empty map.
        if (dates == null || dates.isEmpty()) {
            calendarView.clearSchemeDate();
            return;
        }

        // One java.util.Calendar in the default time zone is reused for every date; only its date
        // fields are read after each setTime.
        Calendar calendar = Calendar.getInstance();
        Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
        for (Date date : dates) {
            calendar.setTime(date);
            com.haibin.calendarview.Calendar calendar1 = assembleSchemeCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), true, isDisable, false, null);
            // Dates on the same day give equal keys, so only the last of them is kept.
            map.put(calendar1.toString(), calendar1);
        }
        calendarView.setSchemeDate(map);
    }

    /**
     * 设置自定义标记点
     * @param dateMap 必须设置key为时间点，value为显示内容的Map
     */
    public void setCustomMarkPoints(CalendarView calendarView, Map<CalDate, List<Integer>> dateMap) {
        assembleCustomMarkPoints(calendarView, dateMap, false);
    }

    /**
     * 设置自定义标记点，可灰显
     */
    public void setCustomMarkPoints(CalendarView calendarView, Map<CalDate, List<Integer>> dateMap, boolean isDisable) {
        assembleCustomMarkPoints(calendarView, dateMap, isDisable);
    }

    /**
     * 拼装自定义标记点
     */
    private void assembleCustomMarkPoints(CalendarView calendarView, Map<CalDate, List<Integer>> dateMap, boolean isDisable) {
        if (dateMap == null || dateMap.isEmpty()) {
            calendarView.clearSchemeDate();
            return;
        }

        Calendar calendar = Calendar.getInstance();
        Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
        for (CalDate key : dateMap.keySet()) {
            // setTime takes a Date, so each CalDate key is read as the instant it holds.
            calendar.setTime(key);
            List<Integer> list = dateMap.get(key);
            com.haibin.calendarview.Calendar calendar1;
            // A non-null list makes a labelled mark that carries the list, and a null list makes a
            // dot-only mark; both use the custom scheme tag.
            if (list != null) {
                //有值的话 则为自定义点
                calendar1 = assembleSchemeCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), false, isDisable, false, list);
            } else {
                //无值的话则为简单点
                calendar1 = assembleSchemeCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), false, isDisable, true, null);
            }
            map.put(calendar1.toString(), calendar1);
        }
        calendarView.setSchemeDate(map);
    }

    /**
     * 拼装标注对象
     * @param isSimple 是否简易点
     * @param isDisable 是否灰显
     * @param isDot 是否点标注（true 仅点，没有内容提示的标注）
     * @param schemeList 标注点要显示的内容
     */
    private com.haibin.calendarview.Calendar assembleSchemeCalendar(int year, int month, int day, boolean isSimple, boolean isDisable, boolean isDot, List<Integer> schemeList) {
        com.haibin.calendarview.Calendar calendar1 = new com.haibin.calendarview.Calendar();

        calendar1.setYear(year);
        calendar1.setMonth(month);
        calendar1.setDay(day);

        //用scheme区分不同的标注类型
        calendar1.setScheme(isSimple ? (isDisable ? "simple_disable" : "simple") : (isDisable ? "custom_disable" : "custom"));
        calendar1.setSchemeColor(themeColor);

        // Simple marks get no Scheme list, and their isDot and schemeList are ignored.
        if (!isSimple) {
            // Each day gets one Scheme with empty text: type 2 for a bare dot, or type 1 for a
            // labelled mark whose list travels in setObj.
            List<com.haibin.calendarview.Calendar.Scheme> schemes = new ArrayList<>();
            //根据isDot区分是表点还是表签
            com.haibin.calendarview.Calendar.Scheme scheme = new com.haibin.calendarview.Calendar.Scheme(isDot ? 2 : 1, themeColor, "");
            //不是圆点的话设置数据
            if (!isDot) {
                scheme.setObj(schemeList);
            }
            schemes.add(scheme);
            calendar1.setSchemes(schemes);
        }
        return calendar1;
    }

    /**
     * 获取MonthView当前显示的开始与结束日期
     */
    public Y6dRg getMonthViewRange(CalendarView monthView) {
        // The first and last entries of the current-month list become the two ends of the range.
        List<com.haibin.calendarview.Calendar> monthCalendarList = monthView.getCurrentMonthCalendars();

        Date start, end;
        if (monthCalendarList != null && !monthCalendarList.isEmpty()) {
            //开始日期
            com.haibin.calendarview.Calendar calendar1 = monthCalendarList.get(0);

            //结束日期
            com.haibin.calendarview.Calendar calendar2 = monthCalendarList.get(monthCalendarList.size() - 1);

            Calendar cal1 = Calendar.getInstance();
            // set changes only year, month and day, so both ends keep the current time of day; the
            // month is shifted back to 0-based.
            cal1.set(calendar1.getYear(), calendar1.getMonth()-1, calendar1.getDay());

            Calendar cal2 = Calendar.getInstance();
            cal2.set(calendar2.getYear(), calendar2.getMonth()-1, calendar2.getDay());

            start = cal1.getTime();
            end = cal2.getTime();
        } else {
            // Without month data the range is zero-length, at the current moment.
            Calendar cal = Calendar.getInstance();
            start = cal.getTime();
            end = cal.getTime();
        }

        Y6dRg dateRange = new Y6dRg(start, end);

        return dateRange;
    }
}
