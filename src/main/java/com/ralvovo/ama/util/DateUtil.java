/*
 * DateUtil turns Date values and millisecond timestamps into display text, and parses text back
 * into dates. The two entry points, getFormatedTime for a single moment and getFormatedDueTime for
 * a start/end range, switch on integer codes and hand off to private helpers. Most patterns are
 * read from string resources through the Context, so the output follows the app's resource locale.
 * Relative words (today, yesterday, tomorrow) come from local day numbers computed with
 * android.text.format.Time or Calendar in the device's default zone. A new SimpleDateFormat is
 * built on every call except for the shared static timezoneFmt.
 */
package com.ralvovo.ama.util;

import android.content.Context;
import android.text.format.Time;

import com.belvalia.coreui.R;
import com.ralvovo.ama.data.CalDate;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Every member is static; the only state kept between calls is the static timezoneFmt formatter.
 */
public class DateUtil extends AmaDateUtil {
  /**
   * Codes accepted by getFormatedTime; any value outside 1 to 13 makes it throw
   * UnsupportedOperationException.
   */
  public static final int TIME_FORMAT_1 = 1;
  public static final int TIME_FORMAT_2 = 2;
  public static final int TIME_FORMAT_3 = 3;
  public static final int TIME_FORMAT_4 = 4;
  public static final int TIME_FORMAT_5 = 5;
  public static final int TIME_FORMAT_6 = 6;
  public static final int TIME_FORMAT_7 = 7;
  public static final int TIME_FORMAT_8 = 8;
  public static final int TIME_FORMAT_9 = 9;
  public static final int TIME_FORMAT_10 = 10;
  public static final int TIME_FORMAT_11 = 11;
  public static final int TIME_FORMAT_12 = 12;
  public static final int TIME_FORMAT_13 = 13;
  /**
   * Used by getFormat9String for dates in the current year that are not today, yesterday or
   * tomorrow.
   */
  private static final String FORMAT_MMdd = "MM-dd";
  /**
   * Used directly by TIME_FORMAT_11.
   */
  private static final String FORMAT_YYMM = "yyyy-MM";
  /**
   * Millisecond units for the thresholds in getFormat1String. SECOND_IN_MILLIS is passed there as
   * the minimum resolution, so the minute and hour thresholds are not blocked by it.
   */
  private static final long SECOND_IN_MILLIS = 1000L;
  private static final long MINUTE_IN_MILLIS = 60000L;
  private static final long HOUR_IN_MILLIS = 3600000L;
  private static final long DAY_IN_MILLIS = 86400000L;

  /**
   * Used by getFormat9String for dates whose year differs from the current year.
   */
  public static final String FORMAT_Y8D = "yyyy-MM-dd";
  public static final String FORMAT_Y8DHHmm = "yyyy-MM-dd HH:mm";
  public static final String FORMAT_TIME_WITH_ZONE = "yyyy-MM-dd HH:mm:ssZZZZ";

  public static final String FORMAT_HHmm = "HH:mm";
  /**
   * Holds the same pattern as FORMAT_HHmm.
   */
  public static final String FORMAT_CCNHHmm = "HH:mm";

  /**
   * Codes accepted by getFormatedDueTime; an unknown code makes it return an empty string rather
   * than throw.
   */
  public static final int DURATION_FORMAT_1 = 1;
  public static final int DURATION_FORMAT_2 = 2;
  public static final int DURATION_FORMAT_3 = 3;
  public static final int DURATION_FORMAT_4 = 4;
  public static final int DURATION_FORMAT_5 = 5;

  /**
   * Pattern "Z" renders the numeric zone offset, such as +0800. No zone is set on it, so it
   * formats in the default zone that applied when the class loaded. The single instance is shared
   * by every call to getSystemTimezone.
   */
  private final static SimpleDateFormat timezoneFmt = new SimpleDateFormat("Z", Locale.getDefault());

  /**
   * A null date gives null. Formats in the default locale and default zone, with a new formatter
   * per call.
   */
  public static String date2String(Date date, String format) {
    if (date == null) {
      return null;
    }
    SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
    String dateString = sdf.format(date);

    return dateString;
  }

  /**
   * Sets the default zone explicitly on the formatter. The constructor is not given a locale,
   * unlike date2String. A null date gives null.
   */
  public static String date2StringForCCN(Date date, String format) {
    if (date == null) {
      return null;
    }
    SimpleDateFormat sdf = new SimpleDateFormat(format);
    sdf.setTimeZone(TimeZone.getDefault());
    String dateString = sdf.format(date);
    return dateString;
  }

  /**
   * The Calendar is built in GMT, but getTime returns a plain instant with no zone. timezoneFmt
   * then renders that instant in the default zone, so the result is the device offset; for
   * example, a device at UTC+8 gives "GMT+0800".
   */
  public static String getSystemTimezone() {
    Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault());
    Date currentLocalTime = cal.getTime();
    return "GMT" + timezoneFmt.format(currentLocalTime);
  }

  /**
   * Parses with the time_format_2 resource pattern, the same one TIME_FORMAT_2 and TIME_FORMAT_5
   * use for output, so their text can be read back. Input that StringUtil.isEmpty reports as empty
   * gives null. Any parse failure prints the stack trace and gives null.
   */
  public static Date getDateFromStringDate(Context ctx, String stringDate) {
    if (StringUtil.isEmpty(stringDate)) {
      return null;
    }
    try {
      String sdfFormatStr = ctx.getString(R.string.time_format_2);

      SimpleDateFormat sdf = new SimpleDateFormat(sdfFormatStr);
      return sdf.parse(stringDate);
    } catch (Exception e) {
      e.printStackTrace();

      return null;
    }
  }

  /**
   * Same as the Context overload but with a caller-given pattern. A bad or null pattern throws
   * inside the try and is caught, so the caller also gets null in that case.
   */
  public static Date getDateFromStringDate(String stringDate, String format) {
    if (StringUtil.isEmpty(stringDate)) {
      return null;
    }
    try {
      SimpleDateFormat sdf = new SimpleDateFormat(format);
      return sdf.parse(stringDate);
    } catch (Exception e) {
      e.printStackTrace();

      return null;
    }
  }

  /**
   * A null context or date gives an empty string. The relative codes (1, 7, 8, 12) compare against
   * the clock at call time. Code 5 produces the same output as code 2. Code 4 is the plain
   * time_format_1 rendering, which other helpers use to find and replace the date part inside
   * longer text.
   */
  public static String getFormatedTime(Context context, Date date, int format) {
    if (context == null
        || date == null
        ) {
      return "";
    }
    // Date format
    String sdfFormatStr = context.getString(R.string.time_format_1);
    String ret = "";
    switch (format) {
      case TIME_FORMAT_1:
        sdfFormatStr = context.getString(R.string.time_format_1);
        // SECOND_IN_MILLIS as the resolution lets "just now", "minutes ago" and "hours ago" all be
        // reached for past times on the same day.
        ret = getFormat1String(context, date.getTime(), System.currentTimeMillis()
            , SECOND_IN_MILLIS, sdfFormatStr).toString();
        break;
      case TIME_FORMAT_2:
        sdfFormatStr = context.getString(R.string.time_format_2);
        ret = new SimpleDateFormat(sdfFormatStr).format(date);
        break;
      case TIME_FORMAT_3:
        sdfFormatStr = context.getString(R.string.time_format_3);
        // Removes the Chinese week words 周, 週 and 星期, in both simplified and traditional forms,
        // from the formatted text.
        ret = new SimpleDateFormat(sdfFormatStr).format(date)
            .replace("周", "").replace("週", "")
            .replace("星期", "");
        break;
      case TIME_FORMAT_4:
        // Other helpers call this code on the same date and replace its output inside a longer
        // string, so changing the resource changes what they replace.
        sdfFormatStr = context.getString(R.string.time_format_1);
        ret = new SimpleDateFormat(sdfFormatStr).format(date);
        break;
      case TIME_FORMAT_5:
        sdfFormatStr = context.getString(R.string.time_format_2);
        ret = new SimpleDateFormat(sdfFormatStr).format(date);
        break;
      case TIME_FORMAT_6:
        sdfFormatStr = context.getString(R.string.time_format_4);
        ret = new SimpleDateFormat(sdfFormatStr).format(date);
        break;
      case TIME_FORMAT_7:
        ret = getFormat7String(context, date.getTime(), System.currentTimeMillis());
        break;
      case TIME_FORMAT_8:
        ret = getFormat8String(context, date.getTime(), System.currentTimeMillis());
        break;
      case TIME_FORMAT_9:
        ret = getFormat9String(context, date);
        break;
      case TIME_FORMAT_10:
        sdfFormatStr = context.getString(R.string.time_format_10);
        ret = new SimpleDateFormat(sdfFormatStr).format(date)
            .replace("周", "").replace("週", "")
            .replace("星期", "");
        break;
      case TIME_FORMAT_11:
        ret = new SimpleDateFormat(FORMAT_YYMM).format(date);
        break;
      case TIME_FORMAT_12:
        // Compares against a fresh Date, so the result depends on the current local day.
        ret = getFormat12String(context, date, new Date());
        break;
      case TIME_FORMAT_13:
        ret = new SimpleDateFormat(context.getString(R.string.time_format_13)).format(date);
        break;
      default:
        throw new UnsupportedOperationException("Unsupport time format.");
    }

    return ret;
  }

  /**
   * The pattern is time_format_3 for CalDate instances and time_format_10 otherwise. It takes the
   * difference of local Julian day numbers (today minus date). On a difference of 0, 1 or -1, the
   * time_format_1 rendering of the date inside the formatted text is swapped for the today,
   * yesterday or tomorrow word. For example, a date on the previous local day gives a difference
   * of 1 and shows the yesterday word. If the pattern does not contain that rendering, replace
   * changes nothing and the plain text is kept.
   */
  private static String getFormat12String(Context context, Date date, Date now) {
    String format = "";
    String ret = "";
    if (date instanceof CalDate) {
      // for calendar data
      format = context.getString(R.string.time_format_3);
    } else {
      format = context.getString(R.string.time_format_10);
    }

    SimpleDateFormat sdf = new SimpleDateFormat(format);
    // Time.set fills gmtoff for the default zone at that instant. getJulianDay needs that offset
    // to count local days, so each instant uses its own offset, which matters across
    // daylight-saving changes.
    Time t = new Time();
    t.set(date.getTime());
    long julianDay = Time.getJulianDay(date.getTime(), t.gmtoff);
    t = new Time();
    t.set(now.getTime());
    long today = Time.getJulianDay(now.getTime(), t.gmtoff);
    long diff = today - julianDay;
    if (diff == 0) {
      // same day
      ret = sdf.format(date).replace(getFormatedTime(context, date, TIME_FORMAT_4), context.getString(R.string.time_format_today));
    } else if (diff == 1) {
      // previous day
      ret = sdf.format(date).replace(getFormatedTime(context, date, TIME_FORMAT_4), context.getString(R.string.time_format_yesterday));
    } else if (diff == -1) {
      // next day
      ret = sdf.format(date).replace(getFormatedTime(context, date, TIME_FORMAT_4), context.getString(R.string.time_format_tomorrow));
    } else {
      ret = sdf.format(date);
    }
    // Stripping runs after the substitution, so it also covers the inserted relative word.
    ret = ret.replace("周", "").replace("週", "").replace("星期", "");
    return ret;
  }

  /**
   * Uses Calendar fields in the default zone. In the same year: today gives HH:mm, and day of year
   * one below or above the current day gives the yesterday or tomorrow word; otherwise the result
   * is MM-dd. A different year gives yyyy-MM-dd. Because the year is checked first, a date on
   * December 31 seen from January 1 shows the full date, not yesterday.
   */
  private static String getFormat9String(Context context, Date date) {
    Calendar now = Calendar.getInstance();
    int nowDay = now.get(Calendar.DAY_OF_YEAR);
    int nowYear = now.get(Calendar.YEAR);

    Calendar targetDate = Calendar.getInstance();
    targetDate.setTime(date);
    int targetDay = targetDate.get(Calendar.DAY_OF_YEAR);
    int targetYear = targetDate.get(Calendar.YEAR);

    String result = "";

    if (targetYear == nowYear) {
      if (targetDay == nowDay) {
        result = date2String(date, FORMAT_HHmm);
      } else {
        if (targetDay == nowDay - 1) {
          result = context.getString(R.string.time_format_yesterday);
        } else if (targetDay == nowDay + 1) {
          result = context.getString(R.string.time_format_tomorrow);
        } else {
          result = date2String(date, FORMAT_MMdd);
        }
      }
    } else {
      result = date2String(date, FORMAT_Y8D);
    }

    return result;
  }

  // 顯示時間區段
  public static String getFormatedDueTime(Context context, Date startTime, Date endTime, int format) {
    // Any null argument gives an empty string, and so does an unknown code through the empty
    // default branch. Only DURATION_FORMAT_4 reads the current clock.
    String ret = "";
    if (context == null
        || startTime == null
        || endTime == null
        ) {
      return ret;
    }
    switch (format) {
      case DURATION_FORMAT_1:
        ret = getDueDateString(context, startTime.getTime(), endTime.getTime());
        break;
      case DURATION_FORMAT_2:
        ret = getDueDateString2(context, startTime.getTime(), endTime.getTime());
        break;
      case DURATION_FORMAT_3:
        ret = getDueDateString3(context, startTime.getTime(), endTime.getTime());
        break;
      case DURATION_FORMAT_4:
        ret = getDueDateString4(context, startTime.getTime(), endTime.getTime(), System.currentTimeMillis());
        break;
      case DURATION_FORMAT_5:
        ret = getDueDateString5(context, startTime.getTime(), endTime.getTime());
        break;
      default:
        break;
    }

    return ret;
  }

  // 顯示時間區段
  public static String getDurtionFormate6String(Context context, Date startTime, Date endTime, String startTimeName, String endTimeName) {
    // Both ends use time_format_3 followed by the caller's label. When the two instants share a
    // day of the year, only the start and startTimeName are shown; otherwise the text is "start
    // name ~ end name". Only yearDay is compared, not year.
    if (context == null
        || startTime == null
        || endTime == null
        ) {
      return "";
    }
    // Date format
    String sdfFormatStr = context.getString(R.string.time_format_3);
    SimpleDateFormat sdf = new SimpleDateFormat(sdfFormatStr);
    // Each Time is set in the default zone, so yearDay is the local day of the year.
    Time s = new Time();
    s.set(startTime.getTime());
    Time e = new Time();
    e.set(endTime.getTime());
    String dateStr = s.yearDay == e.yearDay ? sdf.format(startTime) + " " + startTimeName
        : sdf.format(startTime) + " " + startTimeName + " ~ " + sdf.format(endTime) + " " + endTimeName;
    dateStr = dateStr.replace("周", "").replace("週", "")
        .replace("星期", "");
    return dateStr;
  }

  /**
   * Uses the absolute local day distance, so yesterday and tomorrow both give 1, and "after" tells
   * past from future. At distance 1, a past time shows the yesterday word and a future time shows
   * the formatted text. On the same day, a past time shows "just now" under a minute, whole
   * minutes under an hour and whole hours under a day. A future time on the same day always shows
   * "just now". Any other day shows the formatted text. For example, 150000 ms ago gives 150000 /
   * 60000 = 2 minutes. A higher minResolution skips the finer steps.
   */
  private static CharSequence getFormat1String(Context context, long time, long now, long minResolution, String format) {
    Time t = new Time();
    t.set(time);
    long julianDay = Time.getJulianDay(time, t.gmtoff);
    t = new Time();
    t.set(now);
    long today = Math.abs(Time.getJulianDay(now, t.gmtoff) - julianDay);
    boolean after = now >= time;
    String result = null;
    if (today == 1) { // yesterday
      if (after) {
        result = context.getString(R.string.time_format_yesterday);
      } else {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        result = sdf.format(time);
      }
    } else if (today == 0) { // same day
      int id = 0;
      long diff = Math.abs(now - time);
      long span = diff;
      if (after) {
        if (diff < MINUTE_IN_MILLIS && minResolution < MINUTE_IN_MILLIS) {
          result = context.getString(R.string.time_format_just_now);
        } else if (diff < HOUR_IN_MILLIS && minResolution < HOUR_IN_MILLIS) {
          // minutes ago
          id = R.plurals.abbrev_num_minutes_ago;
          span = diff / MINUTE_IN_MILLIS;
          // The quantity passed is the truncated span, and String.format then fills the returned
          // pattern with the same span value.
          result = String.format(Plural.getQuantityString(context, id, (int) span, span), span);
        } else if (diff < DAY_IN_MILLIS && minResolution < DAY_IN_MILLIS) {
          // hours ago
          id = R.plurals.abbrev_num_hours_ago;
          span = diff / HOUR_IN_MILLIS;
          result = String.format(Plural.getQuantityString(context, id, (int) span, span), span);
        } else {
          span = 0;
          result = String.format(Plural.getQuantityString(context, id, (int) span, span), span);
        }
      } else {
        result = context.getString(R.string.time_format_just_now);
      }
    } else {
      // other day
      SimpleDateFormat sdf = new SimpleDateFormat(format);
      result = sdf.format(time);
    }

    return result;
  }

  /**
   * Year and day come from Time in the default zone. In the same year: distance 0 shows the today
   * word, and distance 1 in the past shows the yesterday word. A future day at distance 1, and any
   * other day, uses time_format_6 with 周 and 週 removed; 星期 is left in place here. A different year
   * uses time_format_1.
   */
  private static String getFormat7String(Context context, long time, long now) {
    Time t = new Time();
    t.set(time);
    long julianDay = Time.getJulianDay(time, t.gmtoff);
    Time nowT = new Time();
    nowT.set(now);
    long today = Time.getJulianDay(now, nowT.gmtoff);
    String result = "";
    if (t.year == nowT.year) {
      today = Math.abs(today - julianDay);
      boolean after = now >= time;
      if (today == 1) { // one day apart
        if (after) {
          result = context.getString(R.string.time_format_yesterday);

        } else {
          String sdfFormat = context.getString(R.string.time_format_6);
          result = new SimpleDateFormat(sdfFormat).format(time)
              .replace("周", "").replace("週", "");
        }
      } else if (today == 0) {
        result = context.getString(R.string.time_format_today);
      } else {
        String sdfFormat = context.getString(R.string.time_format_6);
        result = new SimpleDateFormat(sdfFormat).format(time)
            .replace("周", "").replace("週", "");
      }
    } else {
      String sdfFormat = context.getString(R.string.time_format_1);
      result = new SimpleDateFormat(sdfFormat).format(time);
    }

    return result;
  }

  /**
   * Works like getFormat7String, except that a future day at distance 1 shows the tomorrow word.
   * Any other day in the same year, and any other year, uses time_format_1 with no stripping of
   * week words.
   */
  private static String getFormat8String(Context context, long time, long now) {
    Time t = new Time();
    t.set(time);
    long julianDay = Time.getJulianDay(time, t.gmtoff);
    Time nowT = new Time();
    nowT.set(now);
    long today = Time.getJulianDay(now, nowT.gmtoff);
    String result = "";
    String sdfFormart = "";
    if (t.year == nowT.year) {
      today = Math.abs(today - julianDay);
      boolean after = now >= time;
      if (today == 1) { // one day apart
        if (after) {
          result = context.getString(R.string.time_format_yesterday);
        } else {
          result = context.getString(R.string.time_format_tomorrow);
        }
      } else if (today == 0) {
        result = context.getString(R.string.time_format_today);
      } else {
        sdfFormart = context.getString(R.string.time_format_1);
        result = new SimpleDateFormat(sdfFormart).format(time);
      }
    } else {
      sdfFormart = context.getString(R.string.time_format_1);
      result = new SimpleDateFormat(sdfFormart).format(time);
    }

    return result;
  }

  /**
   * DURATION_FORMAT_1. If the years differ, both ends use time_format_2. If the day differs in the
   * same year, the result depends on both ends being at 00:00: then an end on the next day shows
   * only the start in time_format_1, and a longer span shows both ends in time_format_1. Without
   * both midnights, both ends use time_format_2. On the same day, the start uses time_format_2 and
   * the end time_format_4. For example, day 40 00:00 to day 41 00:00 shows only the start.
   */
  private static String getDueDateString(Context context, long startTime, long endTime) {
    Time start = new Time();
    start.set(startTime);
    Time end = new Time();
    end.set(endTime);
    int resId = 0;
    String dueDateStr = "";
    if (start.year != end.year) {
      resId = R.string.time_format_2;
      String sdfFormat = context.getString(resId);
      SimpleDateFormat sdf = new SimpleDateFormat(sdfFormat);
      dueDateStr = sdf.format(startTime) + " ~ " + sdf.format(endTime);
    } else if (start.yearDay != end.yearDay) {
      // Only hour and minute are checked, so seconds past midnight still count as midnight.
      if (start.hour == 0 && start.minute == 0 && end.hour == 0 && end.minute == 0) {
        if (start.yearDay + 1 == end.yearDay) {
          resId = R.string.time_format_1;
          String sdfFormat = context.getString(resId);
          SimpleDateFormat sdf = new SimpleDateFormat(sdfFormat);
          dueDateStr = sdf.format(startTime);
        } else {
          resId = R.string.time_format_1;
          String sdfFormat = context.getString(resId);
          SimpleDateFormat sdf = new SimpleDateFormat(sdfFormat);
          dueDateStr = sdf.format(startTime) + " ~ " + sdf.format(endTime);
        }
      } else {
        resId = R.string.time_format_2;
        String sdfFormat = context.getString(resId);
        SimpleDateFormat sdf = new SimpleDateFormat(sdfFormat);
        dueDateStr = sdf.format(startTime) + " ~ " + sdf.format(endTime);
      }
    } else { // start.yearDay == end.yearDay
      resId = R.string.time_format_2;
      String sdfFormat = context.getString(resId);
      resId = R.string.time_format_4;
      String sdfFormat2 = context.getString(resId);
      SimpleDateFormat sdf = new SimpleDateFormat(sdfFormat);
      SimpleDateFormat sdf2 = new SimpleDateFormat(sdfFormat2);
      dueDateStr = sdf.format(startTime) + " ~ " + sdf2.format(endTime);
    }

    return dueDateStr;
  }

  /**
   * DURATION_FORMAT_2 follows the same branch structure as getDueDateString, using time_format_10
   * where that method uses time_format_2 and time_format_3 where it uses time_format_1. The week
   * words are then stripped.
   */
  private static String getDueDateString2(Context context, long startTime, long endTime) {
    Time start = new Time();
    start.set(startTime);
    Time end = new Time();
    end.set(endTime);
    int resId = 0;
    String dueDateStr = "";
    if (start.year != end.year) {
      resId = R.string.time_format_10;
      String sdfFormat = context.getString(resId);
      SimpleDateFormat sdf = new SimpleDateFormat(sdfFormat);
      dueDateStr = sdf.format(startTime) + " ~ " + sdf.format(endTime);
    } else if (start.yearDay != end.yearDay) {
      if (start.hour == 0 && start.minute == 0 && end.hour == 0 && end.minute == 0) {
        if (start.yearDay + 1 == end.yearDay) {
          resId = R.string.time_format_3;
          String sdfFormat = context.getString(resId);
          SimpleDateFormat sdf = new SimpleDateFormat(sdfFormat);
          dueDateStr = sdf.format(startTime);
        } else {
          resId = R.string.time_format_3;
          String sdfFormat = context.getString(resId);
          SimpleDateFormat sdf = new SimpleDateFormat(sdfFormat);
          dueDateStr = sdf.format(startTime) + " ~ " + sdf.format(endTime);
        }
      } else {
        resId = R.string.time_format_10;
        String sdfFormat = context.getString(resId);
        SimpleDateFormat sdf = new SimpleDateFormat(sdfFormat);
        dueDateStr = sdf.format(startTime) + " ~ " + sdf.format(endTime);
      }
    } else { // start.yearDay == end.yearDay
      resId = R.string.time_format_10;
      String sdfFormat = context.getString(resId);
      resId = R.string.time_format_4;
      String sdfFormat2 = context.getString(resId);
      SimpleDateFormat sdf = new SimpleDateFormat(sdfFormat);
      SimpleDateFormat sdf2 = new SimpleDateFormat(sdfFormat2);
      dueDateStr = sdf.format(startTime) + " ~ " + sdf2.format(endTime);
    }

    dueDateStr = dueDateStr.replace("周", "").replace("週", "").replace("星期", "");
    return dueDateStr;
  }

  /**
   * DURATION_FORMAT_3 uses time_format_10 across years and for the start on a same-day range,
   * time_format_1 for midnight-to-midnight spans, and time_format_2 for other spans within a year.
   * The week words are then stripped.
   */
  private static String getDueDateString3(Context context, long startTime, long endTime) {
    Time start = new Time();
    start.set(startTime);
    Time end = new Time();
    end.set(endTime);
    int resId = 0;
    String dueDateStr = "";
    if (start.year != end.year) {
      resId = R.string.time_format_10;
      String sdfFormat = context.getString(resId);
      SimpleDateFormat sdf = new SimpleDateFormat(sdfFormat);
      dueDateStr = sdf.format(startTime) + " ~ " + sdf.format(endTime);
    } else if (start.yearDay != end.yearDay) {
      if (start.hour == 0 && start.minute == 0 && end.hour == 0 && end.minute == 0) {
        if (start.yearDay + 1 == end.yearDay) {
          resId = R.string.time_format_1;
          String sdfFormat = context.getString(resId);
          SimpleDateFormat sdf = new SimpleDateFormat(sdfFormat);
          dueDateStr = sdf.format(startTime);
        } else {
          resId = R.string.time_format_1;
          String sdfFormat = context.getString(resId);
          SimpleDateFormat sdf = new SimpleDateFormat(sdfFormat);
          dueDateStr = sdf.format(startTime) + " ~ " + sdf.format(endTime);
        }
      } else {
        resId = R.string.time_format_2;
        String sdfFormat = context.getString(resId);
        SimpleDateFormat sdf = new SimpleDateFormat(sdfFormat);
        dueDateStr = sdf.format(startTime) + " ~ " + sdf.format(endTime);
      }
    } else { // start.yearDay == end.yearDay
      resId = R.string.time_format_10;
      String sdfFormat = context.getString(resId);
      resId = R.string.time_format_4;
      String sdfFormat2 = context.getString(resId);
      SimpleDateFormat sdf = new SimpleDateFormat(sdfFormat);
      SimpleDateFormat sdf2 = new SimpleDateFormat(sdfFormat2);
      dueDateStr = sdf.format(startTime) + " ~ " + sdf2.format(endTime);
    }

    dueDateStr = dueDateStr.replace("周", "").replace("週", "").replace("星期", "");
    return dueDateStr;
  }

  /**
   * DURATION_FORMAT_4 uses the same pattern choices as getDueDateString2. Each end also gets a
   * relative word when its local day offset from now is 0, 1 or -1. The word replaces the
   * time_format_1 rendering of that end inside its formatted text. For example, a range from 09:00
   * to 10:00 tomorrow falls in the same-day branch with sj = 1, so the start shows the tomorrow
   * word and the end shows time_format_4.
   */
  private static String getDueDateString4(Context context, long startTime, long endTime, long nowTime) {
    Time start = new Time();
    start.set(startTime);
    long sj = Time.getJulianDay(startTime, start.gmtoff);
    Time end = new Time();
    end.set(endTime);
    long ej = Time.getJulianDay(endTime, end.gmtoff);
    Time now = new Time();
    now.set(nowTime);
    long nj = Time.getJulianDay(nowTime, now.gmtoff);
    // After these subtractions, sj and ej are day offsets from today: 0 is today, 1 is tomorrow
    // and -1 is yesterday.
    sj -= nj;
    ej -= nj;
    int resId = 0;
    String dueDateStr = "";
    String sdfFormat, sdfFormat2;
    SimpleDateFormat sdf, sdf2;
    // Across years, each of the four combinations of which ends got a relative word picks which
    // ends are rewritten. An empty word leaves that end as plain formatted text.
    if (start.year != end.year) {
      resId = R.string.time_format_10;
      sdfFormat = context.getString(resId);
      sdf = new SimpleDateFormat(sdfFormat);

      String sdate = "";
      if (sj == 0) {
        sdate = context.getString(R.string.time_format_today);
      } else if (sj == 1) {
        sdate = context.getString(R.string.time_format_tomorrow);
      } else if (sj == -1) {
        sdate = context.getString(R.string.time_format_yesterday);
      }
      String edate = "";
      if (ej == 0) {
        edate = context.getString(R.string.time_format_today);
      } else if (ej == 1) {
        edate = context.getString(R.string.time_format_tomorrow);
      } else if (ej == -1) {
        edate = context.getString(R.string.time_format_yesterday);
      }
      if (!StringUtil.isEmpty(sdate) && StringUtil.isEmpty(edate)) {
        String s1 = sdf.format(startTime)
            .replace(getFormatedTime(context, new Date(startTime), TIME_FORMAT_4), sdate);
        dueDateStr = s1 + " ~ " + sdf.format(endTime);
      } else if (StringUtil.isEmpty(sdate) && !StringUtil.isEmpty(edate)) {
        String e1 = sdf.format(endTime)
            .replace(getFormatedTime(context, new Date(endTime), TIME_FORMAT_4), edate);
        dueDateStr = sdf.format(startTime) + " ~ " + e1;
      } else if (!StringUtil.isEmpty(sdate) && !StringUtil.isEmpty(edate)) {
        String s1 = sdf.format(startTime)
            .replace(getFormatedTime(context, new Date(startTime), TIME_FORMAT_4), sdate);
        String e1 = sdf.format(endTime)
            .replace(getFormatedTime(context, new Date(endTime), TIME_FORMAT_4), edate);
        dueDateStr = s1 + " ~ " + e1;
      } else {
        dueDateStr = sdf.format(startTime) + " ~ " + sdf.format(endTime);
      }
    } else if (start.yearDay != end.yearDay) {
      // A midnight start with an end on the next day shows only the start, so only sj is checked
      // here.
      if (start.hour == 0 && start.minute == 0 && end.hour == 0 && end.minute == 0) {
        if (start.yearDay + 1 == end.yearDay) {
          String sdate = "";
          if (sj == 0) {
            sdate = context.getString(R.string.time_format_today);
          } else if (sj == 1) {
            sdate = context.getString(R.string.time_format_tomorrow);
          } else if (sj == -1) {
            sdate = context.getString(R.string.time_format_yesterday);
          }
          resId = R.string.time_format_3;
          sdfFormat = context.getString(resId);
          sdf = new SimpleDateFormat(sdfFormat);
          if (!StringUtil.isEmpty(sdate)) {
            String s1 = sdf.format(startTime)
                .replace(getFormatedTime(context, new Date(startTime), TIME_FORMAT_4), sdate);
            dueDateStr = s1;
          } else {
            dueDateStr = sdf.format(startTime);
          }

        } else {
          String sdate = "";
          if (sj == 0) {
            sdate = context.getString(R.string.time_format_today);
          } else if (sj == 1) {
            sdate = context.getString(R.string.time_format_tomorrow);
          } else if (sj == -1) {
            sdate = context.getString(R.string.time_format_yesterday);
          }
          String edate = "";
          if (ej == 0) {
            edate = context.getString(R.string.time_format_today);
          } else if (ej == 1) {
            edate = context.getString(R.string.time_format_tomorrow);
          } else if (ej == -1) {
            edate = context.getString(R.string.time_format_yesterday);
          }
          resId = R.string.time_format_3;
          sdfFormat = context.getString(resId);
          sdf = new SimpleDateFormat(sdfFormat);
          if (!StringUtil.isEmpty(sdate) && StringUtil.isEmpty(edate)) {
            String s1 = sdf.format(startTime)
                .replace(getFormatedTime(context, new Date(startTime), TIME_FORMAT_4), sdate);
            dueDateStr = s1 + " ~ " + sdf.format(endTime);
          } else if (StringUtil.isEmpty(sdate) && !StringUtil.isEmpty(edate)) {
            String e1 = sdf.format(endTime)
                .replace(getFormatedTime(context, new Date(endTime), TIME_FORMAT_4), edate);
            dueDateStr = sdf.format(startTime) + " ~ " + e1;
          } else if (!StringUtil.isEmpty(sdate) && !StringUtil.isEmpty(edate)) {
            String s1 = sdf.format(startTime)
                .replace(getFormatedTime(context, new Date(startTime), TIME_FORMAT_4), sdate);
            String e1 = sdf.format(endTime)
                .replace(getFormatedTime(context, new Date(endTime), TIME_FORMAT_4), edate);
            dueDateStr = s1 + " ~ " + e1;
          } else {
            dueDateStr = sdf.format(startTime) + " ~ " + sdf.format(endTime);
          }
        }
      } else {
        String sdate = "";
        if (sj == 0) {
          sdate = context.getString(R.string.time_format_today);
        } else if (sj == 1) {
          sdate = context.getString(R.string.time_format_tomorrow);
        } else if (sj == -1) {
          sdate = context.getString(R.string.time_format_yesterday);
        }
        String edate = "";
        if (ej == 0) {
          edate = context.getString(R.string.time_format_today);
        } else if (ej == 1) {
          edate = context.getString(R.string.time_format_tomorrow);
        } else if (ej == -1) {
          edate = context.getString(R.string.time_format_yesterday);
        }
        resId = R.string.time_format_10;
        sdfFormat = context.getString(resId);
        sdf = new SimpleDateFormat(sdfFormat);
        if (!StringUtil.isEmpty(sdate) && StringUtil.isEmpty(edate)) {
          String s1 = sdf.format(startTime)
              .replace(getFormatedTime(context, new Date(startTime), TIME_FORMAT_4), sdate);
          dueDateStr = s1 + " ~ " + sdf.format(endTime);
        } else if (StringUtil.isEmpty(sdate) && !StringUtil.isEmpty(edate)) {
          String e1 = sdf.format(endTime)
              .replace(getFormatedTime(context, new Date(endTime), TIME_FORMAT_4), edate);
          dueDateStr = sdf.format(startTime) + " ~ " + e1;
        } else if (!StringUtil.isEmpty(sdate) && !StringUtil.isEmpty(edate)) {
          String s1 = sdf.format(startTime)
              .replace(getFormatedTime(context, new Date(startTime), TIME_FORMAT_4), sdate);
          String e1 = sdf.format(endTime)
              .replace(getFormatedTime(context, new Date(endTime), TIME_FORMAT_4), edate);
          dueDateStr = s1 + " ~ " + e1;
        } else {
          dueDateStr = sdf.format(startTime) + " ~ " + sdf.format(endTime);
        }
      }
    } else { // start.yearDay == end.yearDay
      // On a same-day range, only the start can get a relative word; the end always stays in
      // time_format_4.
      String sdate = "";
      if (sj == 0) {
        sdate = context.getString(R.string.time_format_today);
      } else if (sj == 1) {
        sdate = context.getString(R.string.time_format_tomorrow);
      } else if (sj == -1) {
        sdate = context.getString(R.string.time_format_yesterday);
      }
      resId = R.string.time_format_10;
      sdfFormat = context.getString(resId);
      resId = R.string.time_format_4;
      sdfFormat2 = context.getString(resId);
      sdf = new SimpleDateFormat(sdfFormat);
      sdf2 = new SimpleDateFormat(sdfFormat2);
      if (!StringUtil.isEmpty(sdate)) {
        String s1 = sdf.format(startTime)
            .replace(getFormatedTime(context, new Date(startTime), TIME_FORMAT_4), sdate);
        dueDateStr = s1 + " ~ " + sdf2.format(endTime);
      } else {
        dueDateStr = sdf.format(startTime) + " ~ " + sdf2.format(endTime);
      }
    }
    // Stripping after substitution also cleans the inserted words.
    dueDateStr = dueDateStr.replace("周", "").replace("週", "").replace("星期", "");
    return dueDateStr;
  }

  /**
   * DURATION_FORMAT_5 formats both ends with time_format_4 whatever their dates.
   */
  private static String getDueDateString5(Context context, long startTime, long endTime) {
    int resId = 0;
    String dueDateStr = "";
    String sdfFormat;
    SimpleDateFormat sdf;
    resId = R.string.time_format_4;
    sdfFormat = context.getString(resId);
    sdf = new SimpleDateFormat(sdfFormat);

    String sdate = sdf.format(startTime);
    String edate = sdf.format(endTime);
    dueDateStr = sdate + " ~ " + edate;
    return dueDateStr;
  }

  /**
   * There is no empty check. A null or unparsable string throws inside the try and gives null
   * after the stack trace is printed.
   */
  public static Date parseDateWithZoneFromString(String stringDate, String format) {
    try {
      SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
      return sdf.parse(stringDate);
    } catch (Exception e) {
      e.printStackTrace();

      return null;
    }
  }

  /**
   * "Today" means the same era, year and day of the year as the current instant, in the default
   * zone.
   */
  public static boolean isToday(Date date) {
    return isSameDay(date, new Date());
  }

  /**
   * A null date throws IllegalArgumentException. Both dates are read in the default zone before
   * comparing.
   */
  public static boolean isSameDay(Date date1, Date date2) {
    if (date1 == null || date2 == null) {
      throw new IllegalArgumentException("The date must not be null");
    }
    Calendar cal1 = Calendar.getInstance();
    cal1.setTime(date1);
    Calendar cal2 = Calendar.getInstance();
    cal2.setTime(date2);
    return isSameDay(cal1, cal2);
  }

  public static boolean isSameDay(Calendar cal1, Calendar cal2) {
    if (cal1 == null || cal2 == null) {
      throw new IllegalArgumentException("The date must not be null");
    }
    return (cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA) &&
        cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
        cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR));
  }

  /**
   * Returns the second date's local calendar day minus the first's, ignoring time of day, in the
   * default zone. For example, December 31, 2023 (day 365) to January 1, 2024 (day 1) gives 365
   * for the non-leap year 2023 plus (1 − 365), which is 1.
   */
  public static int differentDays(Date firstDate, Date secondDate) {
    Calendar firstDay = Calendar.getInstance();
    firstDay.setTime(firstDate);
    Calendar secondDay = Calendar.getInstance();
    secondDay.setTime(secondDate);

    int firstDayInt = firstDay.get(Calendar.DAY_OF_YEAR);
    int secondDayInt = secondDay.get(Calendar.DAY_OF_YEAR);
    int firstYear = firstDay.get(Calendar.YEAR);
    int secondYear = secondDay.get(Calendar.YEAR);

    // A later second year adds the days of each year in between; an earlier second year subtracts
    // them.
    if (firstYear != secondYear) {
      int counter = 0;
      while (firstYear < secondYear) {
        // Gregorian leap-year rule: 2000 counts 366 days and 1900 counts 365.
        if (firstYear % 4 == 0 && firstYear % 100 != 0 || firstYear % 400 == 0) {
          counter = counter + 366;
        } else {
          counter = counter + 365;
        }
        firstYear++;
      }
      // After the first loop firstYear equals secondYear, so this loop only runs when the first
      // year was the later one.
      while (secondYear < firstYear) {
        if (secondYear % 4 == 0 && secondYear % 100 != 0 || secondYear % 400 == 0) {
          counter = counter - 366;
        } else {
          counter = counter - 365;
        }
        secondYear++;
      }
      return counter + (secondDayInt - firstDayInt);
    } else {
      return secondDayInt - firstDayInt;
    }
  }

  /**
   * Returns the start's local Julian day minus now's, so the value is positive when startTime
   * falls on a later local day. For example, a start tomorrow gives 1 and a start yesterday gives
   * -1.
   */
  public static int getDaystoNow(Date startTime, Date nowTime) {
    Time p = new Time();
    p.set(startTime.getTime());
    long pj = Time.getJulianDay(startTime.getTime(), p.gmtoff);
    p = new Time();
    p.set(nowTime.getTime());
    long now = Time.getJulianDay(nowTime.getTime(), p.gmtoff);
    return (int) (pj - now);
  }
}
