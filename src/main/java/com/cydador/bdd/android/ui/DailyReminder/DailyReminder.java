/*
 * Turns a daily reminder setting into a scheduled or cancelled alarm through
 * DailyReminderNotifyService, and stores that setting in UserDefaultPreference. Every public init
 * method ends in the hour/minute string overload. That overload either builds a Calendar for the
 * given time and schedules it, or cancels the alarm. The static save methods only write
 * preferences and schedule nothing. Callers that want the saved values applied call
 * initDailyReminderWithSavedConfig after saving.
 */
package com.cydador.bdd.android.ui.DailyReminder;

import android.content.Context;

import com.belvalia.bdd.api.android.data.DailyRemindData;
import com.ralvovo.ama.data.Hhmm;
import com.ralvovo.ama.util.UserDefaultPreference;

import java.util.Calendar;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DailyReminder {
    private final Logger logger = LoggerFactory.getLogger(DailyReminder.class);

    /**
     * The context is neither stored nor used, so an instance holds no state beyond its logger.
     */
    public DailyReminder(Context context) {
    }

    private void scheduleAlarm(Calendar calendar) {
        logger.info("scheduleAlarm()");

        DailyReminderNotifyService.schedule(calendar);
    }

    private void cancelAlarm() {
        logger.info("cancelAlarm()");
        DailyReminderNotifyService.cancelSchedule();
    }

    /**
     * Hhmm hands back hour and minute as strings; they are parsed only if isOn is true.
     */
    public void initDailyReminder(String time, boolean isOn) {
        Hhmm hhmm = new Hhmm(time);
        initDailyReminder(hhmm.getHour(), hhmm.getMinute(), isOn);
    }

    public void initDailyReminder(String hour, String minute, boolean isOn) {
        logger.info("initDailyReminder(), hour: " + hour + ", minute: " + minute + ", isOn: " + isOn);

        // Integer.parseInt throws NumberFormatException for non-numeric parts, but only on this
        // branch, so turning the reminder off never parses them.
        if (isOn) {
            launchReminder(Integer.parseInt(hour), Integer.parseInt(minute));
        } else {
            cancelAlarm();
        }
    }

    public void initDailyReminderWithSavedConfig() {
        logger.info("initDailyReminderWithSavedConfig()");

        // The stored ints are turned into strings only to reuse the string overload, which parses
        // them back.
        initDailyReminder(String.valueOf(UserDefaultPreference.getDailyReminderScheduleHOUR()),
                String.valueOf(UserDefaultPreference.getDailyReminderScheduleMINUTES()),
                UserDefaultPreference.getDailyReminderIsOn());
    }

    private void launchReminder(int hour, int minute) {
        // Set the alarm's trigger time
        Calendar calendar = Calendar.getInstance();
        // The Calendar keeps today's date, so a time already past gives a past moment: at 21:00 a
        // reminder for 8:00 yields today 08:00:00. Milliseconds are not cleared and keep the
        // current value.
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);

        scheduleAlarm(calendar);
    }

    public static void saveDataToLocalPreference(DailyRemindData data) {
        if (data == null) return;
        saveIsOnToLocalPreference(data.dailyRemind);
        // A null dailyRemindTime leaves the stored time untouched; the on/off flag is still saved.
        if (data.dailyRemindTime != null) {
            // The flag is saved before the time, so a non-numeric time throws only after the flag
            // is written.
            saveTimeToLocalPreference(Integer.parseInt(data.dailyRemindTime.getHour()), Integer.parseInt(data.dailyRemindTime.getMinute()));
        }
    }

    public static void saveIsOnToLocalPreference(boolean isOn) {
        UserDefaultPreference.setDailyReminderIsOn(isOn);
    }

    public static void saveTimeToLocalPreference(String time) {
        Hhmm hhmm = new Hhmm(time);
        saveTimeToLocalPreference(Integer.parseInt(hhmm.getHour()), Integer.parseInt(hhmm.getMinute()));
    }

    public static void saveTimeToLocalPreference(int hour, int minute) {
        UserDefaultPreference.setDailyReminderScheduleHOUR(hour);
        UserDefaultPreference.setDailyReminderScheduleMINUTES(minute);
    }
}
