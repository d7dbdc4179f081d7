/*
 * Helpers for a clock-in and clock-out reminder feature. Background tasks fetch the punch
 * configuration and the weekly reminder requirements over REST, then store them in the ClockCfg,
 * WifiCfg and GpsCfg DAO tables and in UserDefaultPreference. The static time helpers read a
 * stored ClockCfg to decide whether the current moment falls inside the clock-in or clock-out
 * window. Clock times are kept as HH:mm in the domain's time zone, so
 * getChangeTimeZoneHhmmWithDayLight converts them to the device zone before they are attached to a
 * calendar day. showCCNNoti combines the reminder preferences, the punch-status JSON whose format
 * CcnReminderPreference builds, and the stored ClockCfg to decide whether to post a reminder
 * notification.
 */
package com.belvalia.ccn.android.ui;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.media.RingtoneManager;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.format.DateUtils;
import android.text.format.Time;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.GroupToolRoleInfoData;
import com.belvalia.bdd.api.android.data.ToolGetRoleInfoArgData;
import com.belvalia.bdd.api.android.resource.BDD765MRsc;
import com.belvalia.ccn.android.data.ClockCfgEbo;
import com.belvalia.ccn.android.data.ConfigData;
import com.belvalia.ccn.android.data.GpsCfgEbo;
import com.belvalia.ccn.android.data.MyClkPunchRqmtData;
import com.belvalia.ccn.android.data.PunchTypeEnum;
import com.belvalia.ccn.android.data.WeekEnum;
import com.belvalia.ccn.android.data.WifiCfgEbo;
import com.belvalia.ccn.android.resource.CCN101MRsc;
import com.cydador.acc.android.data.chat.Domain;
import com.cydador.acc.android.notification.NotifyChannel;
import com.cydador.acc.android.notification.PushNotificationUtil;
import com.cydador.acc.android.ui.ACCCustom702M1Activity_;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.acc.android.ui.NotificationDispatcherActivity;
import com.cydador.acc.android.util.BddNotificationManager;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.data.cache.ClockCfg;
import com.cydador.bdd.android.data.cache.ClockCfgDao_;
import com.cydador.bdd.android.data.cache.GpsCfg;
import com.cydador.bdd.android.data.cache.GpsCfgDao_;
import com.cydador.bdd.android.data.cache.WifiCfg;
import com.cydador.bdd.android.data.cache.WifiCfgDao_;
import com.cydador.bdd.android.provider.DomainDao;
import com.cydador.bdd.android.util.Utils;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.Hhmm;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.NotifyData;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.AppType;
import com.ralvovo.ama.util.DateUtil;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.util.UserDefaultPreference;

import java.io.Serializable;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Deprecated
public class CCNUtil {
    private static final Logger logger = LoggerFactory.getLogger(CCNUtil.class);

    public static final String CONFIG_HEADER_UPDATE_TIME = "Sky-Cfg-LastUpdTime";
    public static final String CONFIG_HEADER_PUNCH_Date  = "WorkDo-Ccn-PunchDate";

    public static final String CCN_APPCODE               = "ccn";

    public static final String CCN_PREFERENCE_KEY_DATE   = "ccn_preference_key_date";
    public static final int    CCN_PREFERENCE_KEY_PLAYCARD_STATUS = 0;//點卡狀態:0 尚未點卡,1 已進班，2 已下班

    /**
     * Punch status codes kept in the status field of the stored punch JSON. playCardAlready treats
     * "1" and "2" as already clocked in, and only "2" as already clocked out.
     */
    public static final String NOT_CLOCK_IN_AND_NOT_CLOCK_OUT = "0";
    public static final String CLOCK_IN_NOT_CLOCK_OUT = "1";
    public static final String CLOCK_IN_AND_CLOCK_OUT = "2";

    /**
     * Fetches the configuration for one tid without a progress indicator. On success it writes the
     * clock, Wi-Fi and GPS settings to their local tables under the given did and tid.
     */
    public static class getConfigTask extends AccAsyncTask<Void, Void, RestResult<ConfigData>> {
        String tid = null;
        String did = null;
        CoreApplication app;
        Context context;

        public getConfigTask(Context context, String did, String tid, CoreApplication app){
            super(context);
            this.tid = tid;
            this.did = did;
            this.app = app;
            this.context = context;
            setShowProgress(false);
        }

        @Override
        protected RestResult<ConfigData> doInBackground(Void... params) {
            Ids ids = new Ids();
            ids.tid(tid);
            RestResult<ConfigData> restResult = RestRscHolder.getObjectMap(CCN101MRsc.class).getConfigSync(ids);
            return restResult;
        }

        @Override
        protected void onPostExecute(RestResult<ConfigData> result) {
            super.onPostExecute(result);
            // Nothing is written on a failed result or a null entity, so the tables keep their
            // earlier contents.
            if (result.isSuccess()){
                ConfigData configData = result.getEntity();
                if (configData != null) {
                    try {
                        // The three writes run in sequence. A SQLException from one of them skips
                        // the writes after it, and the exception is only printed.
                        updateCfgDBTable(context, configData.clockCfg, did, tid);
                        updateWifiDBTable(context, configData.wifiCfg.getList(), tid);
                        updateGpsDBTable(context, configData.gpsCfg.getList(), tid);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Fetches the per-day punch requirements and stores them as reminder preferences, which
     * isShowNotiByReminderSharedPreference reads back later.
     */
    public static class getCcnReminderInfoDataTask extends AccAsyncTask<Void, Void, RestResult<MyClkPunchRqmtData>> {
        String did = null;
        CoreApplication app;
        Context context;

        public getCcnReminderInfoDataTask(Context context, String did, CoreApplication app){
            super(context);
            this.did = did;
            this.app = app;
            this.context = context;
            setShowProgress(false);
        }

        @Override
        protected RestResult<MyClkPunchRqmtData> doInBackground(Void... params) {
            Ids ids = new Ids();
            // The did given to the constructor is passed as the tid of the request ids.
            ids.tid(did);
            RestResult<MyClkPunchRqmtData> restResult = RestRscHolder.getObjectMap(CCN101MRsc.class).listMyClkPunchRqmtSync(ids);
            return restResult;
        }

        @Override
        protected void onPostExecute(RestResult<MyClkPunchRqmtData> result) {
            super.onPostExecute(result);
            if (result.isSuccess()){
                setCCNReminderPreference(context, result);
            }
        }
    }

    /**
     * Parses "yyyy-MM-dd HH:mm" in the default zone. If parsing fails, nowDate keeps its initial
     * value, so the current time is returned instead of null.
     */
    public Date getAppealTime(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date nowDate = new Date();
        try {
            nowDate = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return nowDate != null ? nowDate : null;
    }

    /**
     * Same approach as getAppealTime but for a date only: a parse failure yields the current time,
     * not null.
     */
    public Date getDateFromStringY8D(String strDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date nowDate = new Date();
        try {
            nowDate = sdf.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return nowDate != null ? nowDate : null;
    }



    /**
     * 判斷當前時間是否已超過今天的指定時間(HH:mm)
     */
    public boolean isNowAfterClockFlexEndTime(String endTime) {
        Long now = System.currentTimeMillis();
        Date createdTime = new Date(now.longValue());
        String workDate = DateUtil.date2StringForCCN(createdTime, "yyyy-MM-dd");

        // Joins today's date string from DateUtil with endTime and compares the parsed result
        // against the current time.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = null;
        try {
            date = format.parse(workDate +" "+endTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return createdTime.after(date);
    }



    /**
     * A fixed request code, so every reminder's PendingIntent.getActivities call targets the same
     * PendingIntent, and FLAG_UPDATE_CURRENT refreshes its extras.
     */
    private static final int INTENT_REQ_CODE = 1313;

    /**
     * Combines the calendar date of theDay with an HH:mm string and parses the result in the
     * default zone. Returns null for a null HH:mm or for text that fails to parse.
     */
    public static Date getPunchTimeFromHHmm(Date theDay, String workHHmm) {
        if(workHHmm == null)
            return null;
        String workDate = DateUtil.date2StringForCCN(theDay, "yyyy-MM-dd");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = null;
        try {
            date = format.parse(workDate +" "+workHHmm);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Like getPunchTimeFromHHmm, but always uses today's date. getChangeTimeZoneHhmmWithDayLight
     * and getReminderTime rely on it to turn HH:mm into a concrete instant.
     */
    public static Date getDateFromHHmm(String workHHmm) {
        if(workHHmm == null)
            return null;
        Long now = System.currentTimeMillis();
        Date createdTime = new Date(now.longValue());
        String workDate = DateUtil.date2StringForCCN(createdTime, "yyyy-MM-dd");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = null;
        try {
            date = format.parse(workDate +" "+workHHmm);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }
    /**
     * Looks up the ClockCfg for the current domain id and this tid. It converts the work start
     * time (for ClockIn) or the work end time (for any other type) into device-zone HH:mm, then
     * attaches it to the date of rnd. Returns null when no row exists or the query throws.
     */
    public static Date getTheDayWorkTime(Context context, String tid, Date rnd, PunchTypeEnum type) {
        try {
            ClockCfg clockCfg = ClockCfgDao_.getInstance_(context).queryClockCfgByDidAndTid(SkyMobileSetting_.getInstance_(context).getCurrentDomainId(), tid);
            if (clockCfg == null) {
                return null;
            }
            String workHHmm = null;
            if (type == PunchTypeEnum.ClockIn) {
                workHHmm = getChangeTimeZoneHhmmWithDayLight(clockCfg.workStartTime, clockCfg.domainTimeZone);
            } else {
                workHHmm = getChangeTimeZoneHhmmWithDayLight(clockCfg.workEndTime, clockCfg.domainTimeZone);
            }
            String workDate = DateUtil.date2StringForCCN(rnd, "yyyy-MM-dd");
            return DateUtil.getDateFromStringDate(context, workDate +" "+workHHmm);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }
    //當前時間是否尚未晚於簽到時間範圍的開始
    public static boolean isEarlyThanSignIn(ClockCfg clockCfg, Date theDay) {
        // clockInTime holds a range such as "08:00~10:00", possibly quoted. Only the part before
        // the last "~" is used, quotes are stripped, and it is converted to the device zone and
        // placed on theDay. The result is true while now is at or before that start.
        if (clockCfg == null) return false;

        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(System.currentTimeMillis());

        Calendar begin = Calendar.getInstance();
        begin.setTime(getPunchTimeFromHHmm(theDay, getChangeTimeZoneHhmmWithDayLight(clockCfg.clockInTime.substring(0, clockCfg.clockInTime.lastIndexOf("~")).replace("\"", ""), clockCfg.domainTimeZone)));

        return !(now.getTime().after(begin.getTime()));
    }

    /**
     * Returns true when the weekday of createdTime appears in the comma-separated weeklyWorkDay
     * list. A null config gives false.
     */
    public static boolean isWorkDay(long createdTime, ClockCfg clockCfg) {
        if (clockCfg == null) return false;
        Date date = new Date(createdTime);

        String[] days = clockCfg.weeklyWorkDay.split(",");

        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Calendar numbers the days Sunday=1 through Saturday=7. Subtracting 1 and mapping 0 to 7
        // gives Monday=1 through Sunday=7; for example, a Sunday becomes 0 and then 7.
        int week = c.get(Calendar.DAY_OF_WEEK) - 1;
        if (week == 0)
            week = 7;

        // A token that WeekEnum rejects with IllegalArgumentException is skipped, and the loop
        // goes on to the next token.
        for (String day : days) {
            try {
                if (week == WeekEnum.getEnum(day).value())
                    return true;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    //當前時間是否已不早於簽退時間範圍的結束
    public static boolean isLaterThanSignOut(ClockCfg clockCfg, Date theDay) {
        // Uses the text after the last "~" in clockOutTime, e.g. "17:00~19:00" gives "19:00".
        // Returns true once now is at or past that end.
        if (clockCfg == null) return false;
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(System.currentTimeMillis());
        Hhmm workStart = new Hhmm(clockCfg.workStartTime);
        Hhmm workEnd   = new Hhmm(clockCfg.workEndTime);
        int cmp = workStart.compareTo(workEnd);
        // When the start is not earlier than the end (e.g. 22:00 to 06:00), the shift ends the
        // next day, so the clock-out end is placed on theDay plus one.
        if (cmp >= 0) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(theDay);
            cal.add(Calendar.DAY_OF_YEAR, 1);
            theDay = cal.getTime();
        }
        Calendar end = Calendar.getInstance();
        end.setTime(getPunchTimeFromHHmm(theDay, getChangeTimeZoneHhmmWithDayLight(clockCfg.clockOutTime.substring(clockCfg.clockOutTime.lastIndexOf("~") + 1, clockCfg.clockOutTime.length()).replace("\"", ""), clockCfg.domainTimeZone)));
        return !(now.getTime().before(end.getTime()));
    }

    /**
     * Like isLaterThanSignOut, but measured against workEndTime itself rather than the clock-out
     * window. It is strict: the result becomes true only after the end instant, not at it.
     */
    public static boolean isOutWorkEndTime(ClockCfg clockCfg, Date theDay) {
        if (clockCfg == null) return false;
        Hhmm workStart = new Hhmm(clockCfg.workStartTime.replace("\"", ""));
        Hhmm workEnd = new Hhmm(clockCfg.workEndTime.replace("\"", ""));
        int cmp = workStart.compareTo(workEnd);
        if (cmp >= 0) {
            Calendar cc = Calendar.getInstance();
            cc.setTime(theDay);
            cc.add(Calendar.DAY_OF_YEAR, 1);//下班時間在隔天時,日期往後加一天
            theDay = new CalDate(cc.getTime());
        }

        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(System.currentTimeMillis());
        Calendar end = Calendar.getInstance();
        end.setTime(getPunchTimeFromHHmm(theDay, getChangeTimeZoneHhmmWithDayLight(clockCfg.workEndTime.replace("\"", ""), clockCfg.domainTimeZone)));
        return now.getTime().after(end.getTime());
    }

    /**
     * Replaces the local clock config row for this did and tid. createOrUpdate lets repeated
     * fetches overwrite the earlier row.
     */
    public static void updateCfgDBTable(Context context, ClockCfgEbo clockCfgEbo, String did, String tid) throws SQLException {
        ClockCfg clockCfg = new ClockCfg();
        clockCfg = ClockCfg.parse(null, clockCfgEbo);
        clockCfg.did = did;
        clockCfg.tid = tid;
        ClockCfgDao_.getInstance_(context).createOrUpdate(clockCfg);
    }

    /**
     * A null list leaves the table untouched. Otherwise each entry is converted with the tid
     * attached and written in one batch.
     */
    public static void updateWifiDBTable(Context context, List<WifiCfgEbo> wifiCfgEbo, String tid) throws SQLException {
        if (wifiCfgEbo != null) {
            List<WifiCfg> wifiCfgList = WifiCfg.parse(wifiCfgEbo, tid);
            WifiCfgDao_.getInstance_(context).batchCreateOrUpdateWifiList(wifiCfgList);
        }
    }

    /**
     * Same handling as updateWifiDBTable, applied to the GPS settings.
     */
    public static void updateGpsDBTable(Context context, List<GpsCfgEbo> gpsCfgEbo, String tid) throws SQLException {
        if (gpsCfgEbo != null) {
            List<GpsCfg> gpsCfgList = GpsCfg.parse(gpsCfgEbo, tid);
            GpsCfgDao_.getInstance_(context).batchCreateOrUpdateGpsList(gpsCfgList);
        }
    }

    /**
     * Resets the reminder state. The 09:00 and 19:00 defaults are the times
     * buildCCNNotificationContextText falls back to when no ClockCfg is stored.
     */
    public void clearPreference(Context context) {
        UserDefaultPreference.setCCNReminder(false);
        UserDefaultPreference.setCCNTid("");

        UserDefaultPreference.setCCNAlarmToday("");
        UserDefaultPreference.setCCNAlarmStartTime("09:00");
        UserDefaultPreference.setCCNAlarmEndTime("19:00");
        UserDefaultPreference.setCCNAlarmCancelListSignIn("");
        UserDefaultPreference.setCCNAlarmCancelListSignOut("");
    }

    /**
     * Stores one clock-in flag and one clock-out flag per punch requirement, in List.toString form
     * such as "[true, false, true]". isShowNotiByReminderSharedPreference strips the brackets and
     * spaces and indexes these flags by days elapsed since "today".
     */
    private static void setCCNReminderPreference(Context context, RestResult<MyClkPunchRqmtData> result){
        List<Boolean> clockInAlarmList = new ArrayList<>();
        List<Boolean> clockOutAlarmList = new ArrayList<>();

        for (int i = 0 ; i < result.getEntity().punchRqmts.size() ; i++){
            clockInAlarmList.add(result.getEntity().punchRqmts.get(i).clkInRequired);
            clockOutAlarmList.add(result.getEntity().punchRqmts.get(i).clkOutRequired);
        }

        // Read back with Long.parseLong, so this text must be a millisecond count for the reminder
        // check to work.
        UserDefaultPreference.setCCNAlarmToday(result.getEntity().today.toString());
        UserDefaultPreference.setCCNAlarmCancelListSignIn(clockInAlarmList.toString());
        UserDefaultPreference.setCCNAlarmCancelListSignOut(clockOutAlarmList.toString());
    }

    /**
     * Decides from the stored weekly flags whether a reminder should be shown. Any malformed or
     * out-of-range state falls back to true, so reminders are shown rather than lost.
     */
    public static boolean isShowNotiByReminderSharedPreference(Context context, boolean isClockIn) {
        String sharedPreferenceDay = UserDefaultPreference.getCCNAlarmToday();
        String needSignInReminder = UserDefaultPreference.getCCNAlarmCancelListSignIn();
        String needSignOutReminder = UserDefaultPreference.getCCNAlarmCancelListSignOut();
        // "[true, false]" becomes "true,false" and then the array {"true","false"}. An empty
        // stored string yields a single empty entry and so fails the length-7 check.
        String[] needSignInReminderList = needSignInReminder.replace("]", "").replace("[", "").replace(" ", "").split(",");
        String[] needSignOutReminderList = needSignOutReminder.replace("]", "").replace("[", "").replace(" ", "").split(",");
        if (StringUtil.isEmpty(sharedPreferenceDay) || needSignInReminderList.length != 7 || needSignOutReminderList.length != 7) {
            logger.error("Argument illegal, sharedPreferenceDay: {}, needSignInReminder: {}, needSignOutReminder: {}", sharedPreferenceDay, needSignInReminder, needSignOutReminder);
            return true;
        }

        Calendar cal2 = Calendar.getInstance();
        Date date2 = cal2.getTime();
        Date date = new Date(Long.parseLong(sharedPreferenceDay));
        // Whole days from the stored "today" to now select the flag. For example, a stored day two
        // days ago with sign-in flags [true, true, false, ...] picks index 2, "false", and no
        // reminder is shown.
        int DayDiff = DateUtil.differentDays(date, date2);
        if (isClockIn) {
            if( 0 <= DayDiff && DayDiff < needSignInReminderList.length) {
                logger.debug("Day diff: " + DayDiff + ", needSignInReminderList: " + Arrays.toString(needSignInReminderList));
                return needSignInReminderList[DayDiff].equalsIgnoreCase(String.valueOf(true));
            } else {
                logger.error(String.format(Locale.US, "DayDiff is small than 0 or large than 7, DayDiff: %d, List size: %d", DayDiff, needSignInReminderList.length));
                return true;
            }
        } else {
            if( 0 <= DayDiff && DayDiff < needSignOutReminderList.length) {
                logger.debug("Day diff: " + DayDiff + ", needSignOutReminderList: " + Arrays.toString(needSignOutReminderList));
                return needSignOutReminderList[DayDiff].equalsIgnoreCase(String.valueOf(true));
            } else {
                logger.error(String.format(Locale.US, "DayDiff is small than 0 or large than 7, DayDiff: %d, List size: %d", DayDiff, needSignOutReminderList.length));
                return true;
            }
        }
    }

    /**
     * Only isNFC affects the result: a non-NFC punch is ClockIn and an NFC punch is ClockOut.
     * clockCfg and isOfficial are not read.
     */
    public PunchTypeEnum calculatePunchType(ClockCfg clockCfg, boolean isNFC, boolean isOfficial) {
        if(!isNFC)
            return PunchTypeEnum.ClockIn;

        return PunchTypeEnum.ClockOut;
    }

    /**
     * Builds the app name (chosen by Utils.isBelvaLia) followed by " [domain name]" for the tid
     * stored in preferences. Returns null when that domain is not found.
     */
    private String buildCCNNotificationTitle(Context context) {
        String CCNTid = UserDefaultPreference.getCCNTid();

        Domain domainItem = DomainDao.INSTANCE.queryDomainByDid(CCNTid);
        String title = Utils.isBelvaLia(context) ? context.getString(R.string.bdd_system_common_txt_belvaLia) : context.getString(R.string.bdd_system_common_txt_workDo);
        if(domainItem != null)
            title += " [" + DomainDao.INSTANCE.queryDomainByDid(CCNTid).name + "]";
        else
            return null;

        return title;
    }

    /**
     * Fills the reminder text with the configured start or end time converted to the device zone.
     * The preference times are used when the config row is missing or its query throws.
     */
    private String buildCCNNotificationContextText(Context context, boolean isClockIn) {
        String clockInStartTime = UserDefaultPreference.getCCNAlarmStartTime();
        String clockOutStartTime = UserDefaultPreference.getCCNAlarmEndTime();

        String CCNTid = UserDefaultPreference.getCCNTid();
        ClockCfg clockCfg = null;
        try {
            // The stored tid is passed as both the did and the tid, matching the query in
            // showCCNNoti.
            clockCfg = ClockCfgDao_.getInstance_(context).queryClockCfgByDidAndTid(CCNTid, CCNTid);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return isClockIn ?
                clockCfg != null ?
                        context.getString(R.string.ccn_101m_1_ppContent_clockInRemind, CCNUtil.getChangeTimeZoneHhmmWithDayLight(clockCfg.workStartTime, clockCfg.domainTimeZone)) :
                        context.getString(R.string.ccn_101m_1_ppContent_clockInRemind, clockInStartTime) :
                clockCfg != null ?
                        context.getString(R.string.ccn_101m_1_ppContent_clockOutRemind, CCNUtil.getChangeTimeZoneHhmmWithDayLight(clockCfg.workEndTime, clockCfg.domainTimeZone)) :
                        context.getString(R.string.ccn_101m_1_ppContent_clockOutRemind, clockOutStartTime);
    }

    /**
     * Treats HH:mm as a wall-clock time on today's date in timeZoneId and returns the same instant
     * as HH:mm in the device zone. For example, "09:00" in a UTC+8 zone on a UTC device gives
     * "01:00". Because a real date is used, any daylight-saving offset in force on that date is
     * applied.
     */
    public static String getChangeTimeZoneHhmmWithDayLight(String HHmm, String timeZoneId) {
        if(timeZoneId == null)
            timeZoneId = TimeZone.getDefault().getID();
        else {
            // TimeZone.getTimeZone returns GMT for an unknown ID, so an unknown ID is converted as
            // GMT.
            timeZoneId = TimeZone.getTimeZone(timeZoneId).getID();//check id valid
        }
        // Only the hour and minute of this Date are used. The day comes from the target zone's
        // current date below.
        Date date = getDateFromHHmm(HHmm);//今天時間的的時分

        Time targetTime = new Time(timeZoneId);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        Calendar target = Calendar.getInstance();
        target.setTimeZone(TimeZone.getTimeZone(timeZoneId));
        target.setTimeInMillis(System.currentTimeMillis());

        // android.text.format.Time.set takes (second, minute, hour, monthDay, month, year). month
        // is zero-based, matching Calendar.MONTH.
        targetTime.set(0, calendar.get(Calendar.MINUTE),
                calendar.get(Calendar.HOUR_OF_DAY),
                target.get(Calendar.DAY_OF_MONTH),
                target.get(Calendar.MONTH),
                target.get(Calendar.YEAR));
        // switchTimezone keeps the instant and recomputes the fields in the device zone, so hour
        // and minute now hold device-zone values.
        targetTime.switchTimezone(TimeZone.getDefault().getID());
        int hours = targetTime.hour;
        int minute = targetTime.minute;
        return String.format("%02d:%02d", hours, minute);
    }

    /**
     * Same conversion, but anchored to currentDate ("yyyy-MM-dd") so that date's daylight-saving
     * offset applies instead of today's. A null currentDate or any exception during parsing falls
     * back to the two-argument form.
     */
    public static String getChangeTimeZoneHhmmWithDayLight(String HHmm, String timeZoneId, String currentDate) {
        if(timeZoneId == null)
            timeZoneId = TimeZone.getDefault().getID();
        else {
            timeZoneId = TimeZone.getTimeZone(timeZoneId).getID();//check id valid
        }
        if(currentDate == null)
            return getChangeTimeZoneHhmmWithDayLight(HHmm, timeZoneId);
        try {
            Calendar ccnDateCalendar = Calendar.getInstance();
            // The date fields are read from a default-zone Calendar and then applied as fields in
            // timeZoneId, so the calendar day stays as written in currentDate.
            ccnDateCalendar.setTime(DateUtil.getDateFromStringDate(currentDate, "yyyy-MM-dd"));
            Date dateHHmm = getDateFromHHmm(HHmm);
            Calendar ccnHHmmCalendar = Calendar.getInstance();
            ccnHHmmCalendar.setTime(dateHHmm);
            Time targetTime = new Time(timeZoneId);
            targetTime.set(0, ccnHHmmCalendar.get(Calendar.MINUTE),
                    ccnHHmmCalendar.get(Calendar.HOUR_OF_DAY),
                    ccnDateCalendar.get(Calendar.DAY_OF_MONTH),
                    ccnDateCalendar.get(Calendar.MONTH),
                    ccnDateCalendar.get(Calendar.YEAR));
            targetTime.switchTimezone(TimeZone.getDefault().getID());
            int hours = targetTime.hour;
            int minute = targetTime.minute;
            return String.format("%02d:%02d", hours, minute);
        }catch (Exception e){
            return getChangeTimeZoneHhmmWithDayLight(HHmm, timeZoneId);
        }
    }


    /**
     * Holds a manager built from the application instance when each CCNUtil is created.
     * showCCNNoti posts through it.
     */
    BddNotificationManager notificationManager = new BddNotificationManager(CoreApplication_.getInstance());

    /**
     * Used both as the posted notification id and as the NotifyData event id set in
     * CCNNotifyDataBuilder.eventId.
     */
    public final int CCN_NOTIFICATION_ID  = 1314;
    private final String CCN_NOTI_PAGEID = "102M2";

    /**
     * Gates are checked in this order: the user is logged in, the matching punch has not been made
     * today, a tid is stored, the day's reminder flag allows it, the feature is enabled for the
     * tid, and a ClockCfg row exists. The notification is posted only if every gate passes.
     */
    public void showCCNNoti(Context context, boolean isClockIn){
        /* 若不是登入狀態則不通知 */
        if(!BuddyAccountManager_.getInstance_(context).isUserLogin()) {
            return;
        }
        /* 若今天已點過對應的卡則不通知 */
        try {
            // A JSONException while reading the stored punch status is only printed, and the
            // method continues as if no punch had been made.
            if(playCardAlready(context, isClockIn)){
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        /* 若是沒有設定主要域 則不通知 */
        final String CCNTid = UserDefaultPreference.getCCNTid();

        if(!StringUtil.isEmpty(CCNTid) && isShowNotiByReminderSharedPreference(context, isClockIn) && Utils.ccnEnable(context, CCNTid)){
            ClockCfg clockCfg = null;
            try {
                clockCfg = ClockCfgDao_.getInstance_(context).queryClockCfgByDidAndTid(CCNTid, CCNTid);
            } catch (SQLException e) {
                e.printStackTrace();
            }
            if(clockCfg != null) {
                NotifyData notifyData = createCCNRemindNotifyData(CCNTid);
                // The dispatcher intent opens the target page when the notification is tapped. No
                // notification is posted if it comes back null.
                Intent dispatcherIntent = NotificationDispatcherActivity.getStartIntent(context, CCNTid, 0L, notifyData);
                if(dispatcherIntent != null){
                    Notification noti = createCCNNotification(context, notifyData, isClockIn, dispatcherIntent);
                    notificationManager.notify(CCN_NOTIFICATION_ID, noti);
                }
            }
        } else {
            logger.debug("Ignore ccn alarm, tid: " + CCNTid);
        }

    }



    //今天已點過對應的卡則不通知
    private boolean playCardAlready(Context context, boolean isClockIn) throws JSONException {
        // The stored value is a JSON object such as {"time":"<millis>","status":"1"}, with keys
        // named in CcnReminderPreference.
        String CCNValue = UserDefaultPreference.getCCNPreferenceKey();//先取出值,{time:xxx,status:2},時間是給點卡時間

        //先判斷點卡資訊是否存在
        if(CCNValue == null){
            return false;
        }
        // Malformed JSON throws JSONException here, and showCCNNoti catches it.
        JSONObject ccnValueObject = new JSONObject(CCNValue);

        //先判斷點卡的日期是否是今天
        Long time = Long.parseLong(ccnValueObject.getString(CcnReminderPreference.time));
        boolean isToday = DateUtils.isToday(time);

        String status = ccnValueObject.getString(CcnReminderPreference.clockStatus);
        // A status saved on an earlier day is ignored, so a new day starts with both reminders
        // possible.
        if(!isToday){//不是今天則顯示
            return false;
        } else {
            // A clock-in reminder is suppressed by status "1" or "2". A clock-out reminder is
            // suppressed only by "2"; for example, status "1" still allows the clock-out reminder.
            if(isClockIn){
                if(CCNUtil.CLOCK_IN_NOT_CLOCK_OUT.equalsIgnoreCase(status) || CCNUtil.CLOCK_IN_AND_CLOCK_OUT.equalsIgnoreCase(status)){
                    return true;
                }
            } else {//clockOut
                if(CCNUtil.CLOCK_IN_AND_CLOCK_OUT.equalsIgnoreCase(status)) {
                    return true;
                }
            }
            return false;
        }

    }

    private NotifyData createCCNRemindNotifyData(String tid){
        // Builds data of type Notification with event id 1314, app code "ccn" and page "102M2".
        // msg is left unset.
        NotifyData notifyData = new CCNNotifyDataBuilder().type().eventId().tid(tid).appCode(CCN_APPCODE).pageId(CCN_NOTI_PAGEID).build();

        return notifyData;
    }

    /**
     * Builds a max-priority, auto-cancelling reminder. Sound and vibration follow the user's
     * notification settings, and tapping it launches a two-activity stack.
     */
    private Notification createCCNNotification(Context context, NotifyData notifyData, boolean isClockIn, Intent intent) {
        boolean isSoundEnable = PushNotificationUtil.INSTANCE.isEnableNotificationSound();
        boolean isVirate = PushNotificationUtil.INSTANCE.isEnableNotificationVibrate();

        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NotifyChannel.CCN.getId())
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.img_ccn_notification))
                .setContentTitle(buildCCNNotificationTitle(context))
                .setContentText(buildCCNNotificationContextText(context, isClockIn))
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setShowWhen(true).setAutoCancel(true)
                ;
        if(isSoundEnable) builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

        // The {-1} default is only a placeholder. It is replaced before setVibrate runs and is
        // never passed to the builder.
        long[] pattern = {-1};//default value
        if(isVirate){
            // An Android vibration pattern starts with a delay, so this waits 50 ms and then
            // vibrates for 600 ms.
            pattern = new long[]{50, 600};
        }
        if(isVirate){
            builder.setVibrate(pattern);
        }


        // Below Lollipop, a different small icon is used and no accent color is set. From Lollipop
        // on, the color depends on the app type.
        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.LOLLIPOP)
            builder.setSmallIcon(R.drawable.btn_bdd750m_profile);
        else
        {
            builder.setSmallIcon(R.drawable.ic_bdd904s_stautsbar);
            if(AppType.isBuddyType(context))
                builder.setColor(Color.parseColor("#ff6417"));
            else
                builder.setColor(Color.parseColor("#0184c5"));
        }

        // The group picker sits beneath the dispatcher intent, so pressing back from the opened
        // page returns to it.
        Intent ccnGroupPickerIntent = ACCCustom702M1Activity_.intent(context).get();
        Intent[] intents = new Intent[]{ccnGroupPickerIntent, intent};
        // FLAG_IMMUTABLE was added in API 23, so it is combined with FLAG_UPDATE_CURRENT only from
        // M onward.
        PendingIntent pendingIntent = PendingIntent.getActivities(
                context,
                INTENT_REQ_CODE,
                intents,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);

        builder.setContentIntent(pendingIntent);
        return builder.build();
    }

    /**
     * Holds the JSON keys of the stored punch status and builds its string form. playCardAlready
     * parses that form.
     */
    public static class CcnReminderPreference implements Serializable {
        public static String clockStatus = "status";
        public static String time = "time";
        /**
         * For example, ("1712000000000", "1") gives a JSON object with "time" and "status" set to
         * those strings.
         */
        public static String getCcnReminderValue(String timeValue, String statusValue) throws JSONException {
            JSONObject ccnPreferenceObject = new JSONObject();
            ccnPreferenceObject.put(CcnReminderPreference.time, timeValue);
            ccnPreferenceObject.put(CcnReminderPreference.clockStatus, statusValue);
            return ccnPreferenceObject.toString();
        }
    }

    /**
     * An inner class, not a static one, because eventId() reads the instance field
     * CCN_NOTIFICATION_ID, so it needs an enclosing CCNUtil.
     */
    class CCNNotifyDataBuilder {
        private String appCode;
        private int eventId;
        private String msg;
        private String pageId;
        private String tid;
        private NotifyData.NotifTypeEnum type;

        public NotifyData build() {
            NotifyData notifyData = new NotifyData();
            notifyData.setType(type);
            notifyData.setEventId(eventId);
            notifyData.setMsg(msg);
            notifyData.setTid(tid);
            notifyData.setAppCode(appCode);
            notifyData.setPageId(pageId);
            return notifyData;
        }

        public CCNNotifyDataBuilder type() {
            // The setters type() and eventId() take no arguments because they always apply fixed
            // values.
            this.type = NotifyData.NotifTypeEnum.Notification;
            return this;
        }

        public CCNNotifyDataBuilder eventId() {
            this.eventId = CCN_NOTIFICATION_ID;
            return this;
        }

        public CCNNotifyDataBuilder msg(String msg) {
            this.msg = msg;
            return this;
        }

        public CCNNotifyDataBuilder tid(String tid) {
            this.tid = tid;
            return this;
        }

        public CCNNotifyDataBuilder appCode(String appCode) {
            this.appCode = appCode;
            return this;
        }

        public CCNNotifyDataBuilder pageId(String pageId) {
            this.pageId = pageId;
            return this;
        }
    }

    /**
     * Replaces the view's text with the string wrapped in parentheses, with only the inner string
     * underlined; for example, "Main St" displays as "(Main St)". Either argument being null
     * leaves the view unchanged.
     */
    public static void setTextViewUnderLine(TextView locationStr, String str) {
        if (locationStr == null || str == null) {
            return;
        }
        locationStr.setText("");
        SpannableString ss = new SpannableString(str);
        UnderlineSpan underlineSpan = new UnderlineSpan();
        // SPAN_INCLUSIVE_EXCLUSIVE does not extend the underline over text appended after the
        // span, so the closing ")" stays plain.
        ss.setSpan(underlineSpan, 0, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        locationStr.append("(");
        locationStr.append(ss);
        locationStr.append(")");
    }


    public final String GPS_MAX_DEFAULT = "300";
    public final int    GPS_MAX_MOVE    = 300;

    /**
     * Reverse-geocodes the coordinates and returns the first address line of the first match.
     * Returns null when there is no match or when the geocoder throws.
     */
    public static String getAddress(Context context, double lat, double lng){
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        try {
            List<Address> list = geocoder.getFromLocation(lat, lng, 1);
            if (list.size() == 0)
            {
                return null;
            }
            else
            {
                String address = list.get(0).getAddressLine(0);//完整地址
                return address;
            }
        } catch (Throwable t) {
            // Throwable is caught so that any geocoder failure is logged and null is returned.
            logger.error("", t);
        }
        return null;
    }

    public float BUTTON_ENABLE_FALSE = 0.5f;
    public float BUTTON_ENABLE_TRUE = 1.0f;

    /**
     * Minutes added to a clock time in getReminderTime. The negative value moves the reminder
     * earlier.
     */
    public int CCN_REMIND_TIME_DIFF = -15;

    /**
     * Returns the HH:mm 15 minutes before the given time. For example, "09:10" gives "08:55", and
     * "00:10" gives "23:55" because the day rolls back but only the hour and minute are kept.
     */
    public String getReminderTime(String time){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(CCNUtil.getDateFromHHmm(time));
        calendar.add(Calendar.MINUTE, CCN_REMIND_TIME_DIFF);

        int hours = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        return String.format("%02d:%02d", hours, minute);
    }

    /**
     * Enables punching only while now is after the clock-in window start and before the clock-out
     * window end, both measured on the day rnd.
     */
    public boolean isEnablePlayCardButton(ClockCfg clockCfg, Date rnd){
        if (clockCfg == null) return false;

        return !isEarlyThanSignIn(clockCfg, rnd) && !isLaterThanSignOut(clockCfg, rnd);
    }

    /**
     * Callback through which getAppInfoDataTask hands back role info. It is invoked only for a
     * successful result.
     */
    protected interface getCCNRole{
        void done(GroupToolRoleInfoData groupToolRoleInfoData);
    }

    /**
     * 取得工具角色資訊
     */
    public static class getAppInfoDataTask extends AccAsyncTask<Void, Void, RestResult<GroupToolRoleInfoData>> {
        /**
         * Unlike the other tasks, this one shows a progress indicator. It requests role info for
         * the given tid and app code.
         */
        String tid = null;
        String appCode = null;
        getCCNRole getCCNRole ;
        CoreApplication mApp;
        Context context;


        public getAppInfoDataTask(Context context, String tid, String appCode, CoreApplication app, getCCNRole ccnRole) {
            super(context);
            this.context = context;
            this.tid = tid;
            this.appCode = appCode;
            this.mApp = app;
            this.getCCNRole = ccnRole;
            setShowProgress(true);
        }

        @Override
        protected RestResult<GroupToolRoleInfoData> doInBackground(Void... args) {

            ToolGetRoleInfoArgData toolGetRoleInfoArgData = new ToolGetRoleInfoArgData();
            Ids ids = new Ids();
            ids.tid(tid);
            toolGetRoleInfoArgData.appCode = appCode;

            RestResult<GroupToolRoleInfoData> theResult = RestRscHolder.getObjectMap(BDD765MRsc.class).getRoleInfoSync(toolGetRoleInfoArgData, ids);
            return theResult;
        }

        @Override
        protected void onPostExecute(RestResult<GroupToolRoleInfoData> result) {
            super.onPostExecute(result);
            // On failure the callback is not invoked, so callers get no signal through getCCNRole.
            if (result.isSuccess()){
                getCCNRole.done(result.getEntity());
            }
        }
    }
}
