/*
 * Static helpers that convert between Date, Calendar and formatted strings, truncate and shift
 * calendar fields, count working days and compare dates with the current day. Each call creates
 * its own SimpleDateFormat or Calendar, so no formatter or calendar is shared between callers.
 * Formatting and calendar math use the default time zone and, unless a locale is passed, the
 * default locale. The pattern constants feed the parse and format wrappers.
 */
package com.ralvovo.ama.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Delayed;
import java.util.concurrent.TimeUnit;

public class TimeUtil {

    /**
     * A regular expression for an all-digit string, not a date pattern.
     */
    public static final String      FORMAT_TIMESTAMP = "[0-9]+";
    public static final String      FORMAT_YYYYMMDDHHMMSS = "yyyyMMddHHmmss";
    public static final String      FORMAT_YYMMDDHHMMSS = "yyMMddHHmmss";
    public static final String      FORMAT_YYMMDDHHMM = "yyMMddHHmm";
    public static final String      FORMAT_YYMMDDHH = "yyMMddHH";
    public static final String      FORMAT_YYMMDD = "yyMMdd";
    public static final String      FORMAT_YYYYMMDDHHMM = "yyyyMMddHHmm";
    public static final String      FORMAT_YYYYMMDDHH = "yyyyMMddHH";
    public static final String      FORMAT_YYYYMMDD = "yyyyMMdd";

    public static final String      GUI_DATE_FMT        = "yyyy-MM-dd";
    public static final String      GUI_TIME_FMT        = "HH:mm";
    public static final String      GUI_HOUR_FMY        = "mm:ss";
    public static final String      GUI_DATE_TIME_FMT   = "yyyy-MM-dd HH:mm";
    public static final String      GUI_FULL_DATE_TIME_FMT = "yyyy-MM-dd HH:mm:ss";
    public static final String      GUI_FULL_DATE_TIME_TIME_ZONE_FMT = "yyyy-MM-dd HH:mm:ssZ";
    public static final String      GUI_TIMESTAMP_FMT = "yyyy-MM-dd HH:mm:ss.SSS";


    /**
     * Returns null for a null string. Otherwise it parses with the default locale and throws
     * ParseException when the text does not match the pattern.
     */
    public static Date string2Date(String str, String format) throws Exception
    {
        if(str==null)
        {
            return null;
        }
        // SimpleDateFormat is lenient by default, so an out-of-range day or month rolls over into
        // the next period instead of failing.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.parse(str);
    }

    public static String date2String(Date date, String format)
    {
        if(date==null)
            return null;
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    public static String date2String(Date date, String format, Locale locale)
    {
        if(date == null)
            return null;
        SimpleDateFormat sdf = new SimpleDateFormat(format, locale);
        return sdf.format(date);
    }

    public static Calendar date2Cal(Date date)
    {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal;
    }

    /**
     * Parses with FORMAT_YYYYMMDD, the eight-digit four-digit-year pattern.
     */
    public static Date y6dToDate(String str_yyMMdd) throws Exception
    {
        return string2Date(str_yyMMdd, FORMAT_YYYYMMDD);
    }

    public static Date y8mToDate(String str_yyMMddHHmm) throws Exception
    {
        return string2Date(str_yyMMddHHmm, FORMAT_YYMMDDHHMM);
    }

    public static Date y10mToDate(String str_yyyyMMddHHmm) throws Exception
    {
        return string2Date(str_yyyyMMddHHmm, FORMAT_YYYYMMDDHHMM);
    }

    public static Date y10sToDate(String str_yyMMddHHmmss) throws Exception
    {
        return string2Date(str_yyMMddHHmmss, FORMAT_YYMMDDHHMMSS);
    }

    public static Date y12sToDate(String str_yyyyMMddHHmmss) throws Exception
    {
        return string2Date(str_yyyyMMddHHmmss, FORMAT_YYYYMMDDHHMMSS);
    }


    /**
     * Formats with the same FORMAT_YYYYMMDD pattern that y6dToDate parses.
     */
    public static String dateToY6d(Date date)
    {
        return date2String(date, FORMAT_YYYYMMDD);
    }

    public static String dateToY8m(Date date)
    {
        return date2String(date, FORMAT_YYMMDDHHMM);
    }

    public static String dateToY10m(Date date)
    {
        return date2String(date, FORMAT_YYYYMMDDHHMM);
    }

    public static String dateToY10s(Date date)
    {
        return date2String(date, FORMAT_YYMMDDHHMMSS);
    }

    public static String dateToY12s(Date date)
    {
        return date2String(date, FORMAT_YYYYMMDDHHMMSS);
    }

    /**
     * Returns a new formatter on each call, because SimpleDateFormat keeps mutable state and is
     * not thread-safe.
     */
    public static DateFormat getGuiDateFormat()
    {
        return new SimpleDateFormat(GUI_DATE_FMT);
    }
    public static DateFormat getGuiTimeFormat()
    {
        return new SimpleDateFormat(GUI_TIME_FMT);
    }

    public static DateFormat getGuiHourFormat()
    {
        return new SimpleDateFormat(GUI_HOUR_FMY);
    }

    public static DateFormat getGuiDateTimeFormat()
    {
        return new SimpleDateFormat(GUI_DATE_TIME_FMT);
    }

    public static DateFormat getGuiFullDateTimeFormat()
    {
        return new SimpleDateFormat(GUI_FULL_DATE_TIME_FMT);
    }

    /**
     * A null string gives null, whereas formatFullDateTime and formatGuiDateTime return an empty
     * string for a null date.
     */
    public static Date parseFullDateTime(String dateTimeStr) throws ParseException
    {
        if(dateTimeStr==null)
            return null;
        return getGuiFullDateTimeFormat().parse(dateTimeStr);
    }

    public static String formatFullDateTime(Date date)
    {
        if(date!=null)
            return getGuiFullDateTimeFormat().format(date);
        return "";
    }

    public static String formatGuiDateTime(Date date)
    {
        if(date!=null)
            return getGuiDateTimeFormat().format(date);
        return "";
    }

    /**
     * Builds a SQL to_date expression from the time formatted as yyyyMMddHHmmss, paired with the
     * matching database mask; a null time gives null.
     */
    public static String getSqlToDate(Date time)
    {
        if(time==null)
            return null;

        return "to_date('"+new SimpleDateFormat("yyyyMMddHHmmss").format(time)+"', 'yyyymmddHH24miss')";
    }

    public static String getSqlToDate(Calendar cal)
    {
        if(cal == null)
            return null;
        return getSqlToDate(cal.getTime());
    }

    /**
     * Moves cal forward by a count of weekdays. It adds two days for each full block of five and
     * two more when the remainder reaches the weekend. Wednesday plus 7 gives weeks 1 and rest 2;
     * since 2 + 4 < 7, it moves 7 + 2 = 9 days to the next Friday. Friday plus 1 gives 1 + 6 = 7,
     * so it moves 3 days to Monday. The passed calendar is changed and returned.
     */
    public static Calendar addWorkingDays(Calendar cal, int days)
    {
        int weekday = cal.get(Calendar.DAY_OF_WEEK);
        int weeks = days / 5;
        int restDays = days % 5;
        int offset = 0;
        int offsetCount = 2;

        //depands on first day of cycle.
        //while day of week is 7 or 1, makes 7 or 1 as 2.
        if(weekday == Calendar.SATURDAY)
        {
            // A weekend start is treated as Monday: Saturday adds two days and Sunday adds one.
            // The block arithmetic still uses the restDays and weeks computed from the original
            // count.
            days += offsetCount;
            weekday = Calendar.MONDAY ;
        }else if(weekday == Calendar.SUNDAY)
        {
            days++;
            weekday = Calendar.MONDAY; // reset day of week to monday
        }

        //makes extra offset, while "working day + weekday > 6".
        if(restDays + weekday >= 7)
        {
            offset = 2;
        }

        days += (weeks*2)+offset;
        cal.add(Calendar.DATE, days);
        return cal;
    }

    /**
     * DAY_OF_MONTH is the same Calendar constant as DATE, so this clears the time of day.
     */
    public static Calendar getToday() {
      return TimeUtil.truncTo(Calendar.getInstance(), Calendar.DAY_OF_MONTH);
    }

    public static Calendar getThisMonth() {
        return TimeUtil.truncTo(Calendar.getInstance(), Calendar.MONTH);
    }

    public static Calendar getThisYear() {
        return TimeUtil.truncTo(Calendar.getInstance(), Calendar.YEAR);
    }

    /**
     * Counts from midnight today, so the result carries no time of day.
     */
    public static Calendar getDateFromToday(int days) {
        Calendar today = getToday() ;
        today.add(Calendar.DATE, days);
        return today;
    }

    public static Calendar getMonthFromThisMonth(int monthOffset) {
        Calendar today = getThisMonth() ;
        today.add(Calendar.MONTH, monthOffset);
        return today;
    }

    public static Calendar getYearFromThisYear(int yearOffset) {
        Calendar today = getThisYear() ;
        today.add(Calendar.YEAR, yearOffset);
        return today;
    }

    /**
     * Zeroes the fields below the given one, plus milliseconds, then changes and returns cal. The
     * hour and minute cases fall through: HOUR_OF_DAY and HOUR clear minutes and seconds, MINUTE
     * clears only seconds, and SECOND only milliseconds. Any other field, such as WEEK_OF_YEAR,
     * throws RuntimeException.
     */
    public static Calendar truncTo(Calendar cal, int field)
    {
        switch(field)
        {
            case Calendar.DATE:
                cal.set(Calendar.HOUR_OF_DAY, 0);
                cal.set(Calendar.MINUTE, 0);
                cal.set(Calendar.SECOND, 0);
                break;

            case Calendar.HOUR_OF_DAY:
            case Calendar.HOUR:
                cal.set(Calendar.MINUTE, 0);
            case Calendar.MINUTE:
                cal.set(Calendar.SECOND, 0);

            case Calendar.SECOND:
                break;

            case Calendar.MONTH:
                cal.set(Calendar.DAY_OF_MONTH, 1);
                cal.set(Calendar.HOUR_OF_DAY, 0);
                cal.set(Calendar.MINUTE, 0);
                cal.set(Calendar.SECOND, 0);
                break;

            case Calendar.YEAR:
                cal.set(Calendar.MONTH, Calendar.JANUARY);
                cal.set(Calendar.DAY_OF_MONTH, 1);
                cal.set(Calendar.HOUR_OF_DAY, 0);
                cal.set(Calendar.MINUTE, 0);
                cal.set(Calendar.SECOND, 0);
                break;

            default: throw new RuntimeException("Unsupported calendar field: "+field);
        }

        cal.set(Calendar.MILLISECOND, 0);
        return cal;
    }

    /**
     * Uses a fresh Calendar in the default time zone, so the passed Date is left unchanged.
     */
    public static Calendar truncTo(Date date, int field)
    {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return truncTo(cal, field);
    }

    /**
     * Each add helper returns a new Calendar and leaves the Date untouched; a negative amount
     * moves backwards.
     */
    public static Calendar addSecond(Date date, int second)
    {
        Calendar now = date2Cal(date);
        now.add(Calendar.SECOND, second);
        return now;
    }

    public static Calendar addMinute(Date date, int minutes)
    {
        Calendar now = date2Cal(date);
        now.add(Calendar.MINUTE, minutes);
        return now;
    }

    public static Calendar addHour(Date date, int hours)
    {
        Calendar now = date2Cal(date);
        now.add(Calendar.HOUR, hours);
        return now;
    }

    public static Calendar addDate(Date date, int days)
    {
        Calendar now = date2Cal(date);
        now.add(Calendar.DATE, days);
        return now;
    }

    public static Calendar addMonth(Date date, int months)
    {
        Calendar now = date2Cal(date);
        now.add(Calendar.MONTH, months);
        return now;
    }

    public static Calendar addWeek(Date date, int weeks)
    {
        Calendar now = date2Cal(date);
        now.add(Calendar.WEEK_OF_YEAR, weeks);
        return now;
    }

    public static Calendar addYear(Date date, int years)
    {
        Calendar now = date2Cal(date);
        now.add(Calendar.YEAR, years);
        return now;
    }

    /**
     * Compares only the DAY_OF_YEAR values in the default calendar, so the year field is not
     * consulted.
     */
    public static boolean areTheSameDay(Date one, Date theOther) {
        Calendar calendarOne = Calendar.getInstance();
        calendarOne.setTime(one);

        int doyOne = calendarOne.get(Calendar.DAY_OF_YEAR);
        calendarOne.setTime(theOther);
        int doyTheOther = calendarOne.get(Calendar.DAY_OF_YEAR);
        return doyOne == doyTheOther;
    }

    public static boolean isToday(Date time) {
        return areTheSameDay(time, new Date());
    }

    /**
     * A null time means the current week.
     */
    public static int getWeekOfYear(Date time)
    {
        Calendar calendar = Calendar.getInstance();
        if(time != null) calendar.setTime(time);
        return calendar.get(Calendar.WEEK_OF_YEAR);
    }

    public static int getWeekOfYear()
    {
        return getWeekOfYear(null);
    }

    /**
     * Converts a remaining delay into an absolute Date, rounding a positive partial millisecond
     * up, so 1,500,000 ns becomes 2 ms. A negative delay yields a time in the past.
     */
    public static Date delayedToDate(Delayed delayed) {
    	if(delayed == null) return null;

        long nanoTime = delayed.getDelay(TimeUnit.NANOSECONDS);
        long now = System.currentTimeMillis();
        long delayInMillis = (nanoTime / 1000000) + (nanoTime % 1000000 > 0 ? 1 : 0);
        Date timeToAlarm = new Date(now + delayInMillis);
        return timeToAlarm;
    }

    public static Date getDateFromNow(int secondsUntilReport) {
        long now = System.currentTimeMillis();
        // Multiplied as a long, so large second counts do not overflow.
        long millisUntilReport = secondsUntilReport * 1000L;
        long reportTime = now + millisUntilReport;
        Date date = new Date(reportTime);
        return date;
    }

    /**
     * Shifts the instant by the difference between the two zones' offsets, both taken at the input
     * time. Going from UTC to a zone at UTC+9 adds 32,400,000 ms. The result is a shifted
     * millisecond value rather than the same moment.
     */
    public static long convertTime(long time, TimeZone fromTimeZone, TimeZone toTimeZone) {
        int fromOffset = fromTimeZone.getOffset(time);
        int toOffset = toTimeZone.getOffset(time);
        Calendar fromCalendar = Calendar.getInstance();
        fromCalendar.setTimeInMillis(time);
        fromCalendar.add(Calendar.MILLISECOND, toOffset - fromOffset);
        Date convertedTime = fromCalendar.getTime();
        return convertedTime.getTime();
    }

    /**
     * True only when time is in the current year and its day-of-year is exactly one less than
     * today's. So on January 1 no date returns true.
     */
    public static boolean isYesterday(Date time) {
        Calendar yesterday = Calendar.getInstance();
        yesterday.setTime(time);
        Calendar today = Calendar.getInstance();
        return yesterday.get(Calendar.YEAR) == today.get(Calendar.YEAR) && yesterday.get(Calendar.DAY_OF_YEAR) + 1 == today.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Compares the year of time with the current year in the default calendar.
     */
    public static boolean isSameYear(Date time) {
        Calendar today = Calendar.getInstance();
        int currentYear = today.get(Calendar.YEAR);
        today.setTime(time);
        return currentYear == today.get(Calendar.YEAR);
    }
}
