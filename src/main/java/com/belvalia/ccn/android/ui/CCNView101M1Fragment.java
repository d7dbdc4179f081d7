/*
 * Screen for clock reminder settings: an on/off checkbox plus reminder start and end times. When
 * the view is created, it loads the clock config for the current domain and tenant and restores
 * the checkbox from preferences. It fills both times from preferences, falling back to the
 * config's work times minus ten minutes. Picking a time in the time-only picker saves it together
 * with the domain id and, if the reminder is checked, schedules all reminders through
 * JobServiceStarter. setCCNRemind persists everything at once and either schedules or cancels.
 */
package com.belvalia.ccn.android.ui;

import android.app.ActionBar;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.data.cache.ClockCfg;
import com.cydador.bdd.android.data.cache.ClockCfgDao;
import com.cydador.bdd.android.data.cache.GpsCfgDao;
import com.cydador.bdd.android.data.cache.WifiCfgDao;
import com.cydador.bdd.android.service.JobServiceStarter;
import com.ralvovo.ama.util.DateUtil;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.UserDefaultPreference;
import com.ralvovo.ama.widget.datepicker.DatePickUtil;
import com.ralvovo.ama.widget.datepicker.Timepoint;

import java.sql.SQLException;
import java.util.Calendar;
import java.util.Date;

import org.androidannotations.annotations.Bean;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CCNView101M1Fragment extends CCNView101M1CoreFragment {
    private static final Logger logger = LoggerFactory.getLogger(CCNView101M1Fragment.class);

    private static final String ACTION_CCN_ALARM = "ccn.Alarm";

    @Bean
    GpsCfgDao gpsCfgDao;

    @Bean
    WifiCfgDao wifiCfgDao;

    @Bean
    ClockCfgDao clockCfgDao;

    @Bean
    SkyMobileSetting setting;

    @Bean
    CCNUtil ccnUtil;

    protected CheckBox clockRemindCheckBox;
    protected TextView remindStartTime;
    protected TextView remindEndTime;
    private int hourInterval = 1;
    private int minuteInterval = 1;
    /**
     * Stays null when no config matches or the query throws; in that case both time fields keep
     * their layout text.
     */
    private ClockCfg clockCfg;

    //選好提醒時間後儲存，並在提醒開啟時重新排程
    private DatePickUtil.DatePickerCallback reminderStartTimeCB = new DatePickUtil.DatePickerCallback() {
        @Override
        public void pickDone(DatePicker dp, TimePicker tp) {
            // Two-digit hour and minute, so hour 8 and minute 5 become "08:05", the same form that
            // getHh and getMm parse back.
            remindStartTime.setText(String.format("%02d:%02d", tp.getCurrentHour(), tp.getCurrentMinute()));
            UserDefaultPreference.setCCNAlarmStartTime(remindStartTime.getText().toString());
            // The tid preference holds the domain id: its readers look the domain and the clock
            // config up by it.
            UserDefaultPreference.setCCNTid(setting.getCurrentDomainId());

            if (clockRemindCheckBox.isChecked()) {
                // Rescheduling happens only while the reminder is checked; otherwise the new time
                // is just stored.
                JobServiceStarter.scheduleNow("ACTION_CCN_SCHEDULE_ALL");
            }

        }

        @Override
        public void clear() {

        }
    };

    //選好提醒時間後儲存，並在提醒開啟時重新排程
    private DatePickUtil.DatePickerCallback reminderEndTImeCB = new DatePickUtil.DatePickerCallback() {
        @Override
        public void pickDone(DatePicker dp, TimePicker tp) {
            remindEndTime.setText(String.format("%02d:%02d", tp.getCurrentHour(), tp.getCurrentMinute()));
            UserDefaultPreference.setCCNAlarmEndTime(remindEndTime.getText().toString());
            UserDefaultPreference.setCCNTid(setting.getCurrentDomainId());

            if (clockRemindCheckBox.isChecked()) {
                JobServiceStarter.scheduleNow("ACTION_CCN_SCHEDULE_ALL");
            }
        }

        @Override
        public void clear() {

        }
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initActionBar();
        clockRemindCheckBox = (CheckBox) view.findViewById(R.id.clock_remind_checkbox);
        remindStartTime = (TextView) view.findViewById(R.id.remind_start_time);
        remindEndTime = (TextView) view.findViewById(R.id.remind_end_time);

        try {
            // The SQLException is only printed, so clockCfg stays null and the default-time block
            // below is skipped.
            clockCfg = clockCfgDao.queryClockCfgByDidAndTid(setting.getCurrentDomainId(),
                    getCgContext().getTenantId());
        } catch (SQLException e) {
            e.printStackTrace();
        }

        boolean checked = UserDefaultPreference.getCCNReminder();

        clockRemindCheckBox.setChecked(checked);

        if (clockCfg != null) {
            String remindStartTimeStr = UserDefaultPreference.getCCNAlarmStartTime();
            String remindEndTimeStr = UserDefaultPreference.getCCNAlarmEndTime();

            // For an empty stored start time, the default is the config's workStartTime on the
            // current date minus 10 minutes, so a work start of 09:00 gives 08:50, formatted with
            // TIME_FORMAT_6.
            if ("".equals(remindStartTimeStr)) {
                Date date = new Date();
                Calendar workStartCal = Calendar.getInstance();
                date = CCNUtil.getPunchTimeFromHHmm(date, clockCfg.workStartTime);

                workStartCal.setTime(date);
                workStartCal.add(Calendar.MINUTE, -10);
                remindStartTimeStr = DateUtil.getFormatedTime(getActivity(), workStartCal.getTime(), DateUtil.TIME_FORMAT_6);
            }

            // The end reminder is also set 10 minutes before the end of work, not after it: a work
            // end of 18:00 gives 17:50.
            if ("".equals(remindEndTimeStr)) {
                Calendar calendar = Calendar.getInstance();
                Date date = new Date();
                date = CCNUtil.getPunchTimeFromHHmm(date, clockCfg.workEndTime);
                calendar.setTime(date);
                calendar.add(Calendar.MINUTE, -10);
                remindEndTimeStr = DateUtil.getFormatedTime(getActivity(), calendar.getTime(), DateUtil.TIME_FORMAT_6);
            }

            remindStartTime.setText(remindStartTimeStr);
            remindEndTime.setText(remindEndTimeStr);
        }
    }


    /**
     * The picker opens at the time currently shown; text without a colon makes it open at 00:00.
     */
    protected void setCCNRemindStartTime() {
        startTimePicker(reminderStartTimeCB,
                getHh(remindStartTime.getText().toString()),
                getMm(remindStartTime.getText().toString()));
    }

    protected void setCCNRemindEndTime() {
        startTimePicker(reminderEndTImeCB,
                getHh(remindEndTime.getText().toString()),
                getMm(remindEndTime.getText().toString()));
    }

    /**
     * Unlike the picker callbacks, this also persists the checkbox state, and when it is unchecked
     * it calls CCNNotifyJobService.cancelAll instead of leaving scheduled reminders in place.
     */
    protected void setCCNRemind() {

        UserDefaultPreference.setCCNReminder(clockRemindCheckBox.isChecked());
        UserDefaultPreference.setCCNAlarmStartTime(remindStartTime.getText().toString());
        UserDefaultPreference.setCCNAlarmEndTime(remindEndTime.getText().toString());
        UserDefaultPreference.setCCNTid(setting.getCurrentDomainId());

        if (clockRemindCheckBox.isChecked()) {
            JobServiceStarter.scheduleNow("ACTION_CCN_SCHEDULE_ALL");
        } else {
            CCNNotifyJobService.cancelAll();
        }

    }


    private void initActionBar() {
        // The title is set only when the host activity has an action bar.
        ActionBar actionBar = getActivity().getActionBar();
        if (null != actionBar) {
            actionBar.setTitle(getString(R.string.ccn_101m_1_listItem_signRemind));
        }
    }

    /**
     * The hour is the text before the first colon, so "08:50" gives 8; null or a text with no
     * colon gives 0, and non-digit text throws NumberFormatException.
     */
    private int getHh(String time) {
        if (null != time && time.contains(":")) {
            return Integer.parseInt(time.substring(0, time.indexOf(":")));
        } else {
            return 0;
        }
    }

    /**
     * The minute is everything after the first colon, so "08:50" gives 50, while "08:50:00" leaves
     * "50:00" and throws NumberFormatException.
     */
    private int getMm(String time) {
        if (null != time && time.contains(":")) {
            return Integer.parseInt(time.substring(time.indexOf(":") + 1, time.length()));
        } else {
            return 0;
        }
    }

    /**
     * Date selection is turned off, so only a time is picked, preset to hh:mm, and the chosen
     * value arrives in the callback's pickDone.
     */
    private void startTimePicker(DatePickUtil.DatePickerCallback callback, int hh, int mm) {
        new DatePickUtil.Builder(getActivity())
                .setCallback(callback)
                .enableDatePicker(false)
                .enableTimePicker(true)
                .setDefaultTime(new Timepoint(hh, mm))
                .show();
    }
}
