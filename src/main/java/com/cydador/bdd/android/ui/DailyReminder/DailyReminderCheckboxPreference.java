/*
 * A checkbox preference whose row also shows the reminder time and opens a time picker.
 * setDailyReminderSettings starts it: it loads the saved hour and minute, disables the row and
 * asks the server for the current settings. The background callback stores the reply locally and
 * posts it to UpdateHandler. The handler then applies the time and checked state and re-enables
 * the row. Toggling the checkbox or picking a time sends the new state to the server through
 * SaveDailyReminderTask. mHour and mMinute are the one copy of the time shared by the picker, the
 * displayed text and the server update.
 */
package com.cydador.bdd.android.ui.DailyReminder;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.DailyRemindData;
import com.belvalia.bdd.api.android.data.UserBrandGetDailyRemindArgData;
import com.belvalia.bdd.api.android.data.UserBrandUpdtDailyRemindArgData;
import com.belvalia.bdd.api.android.resource.BDD919SRsc;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.Hhmm;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.LifecycleAwareApiCallback;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.util.UserDefaultPreference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/*
 * It extends from CheckBoxPreference, and also handles showing time picker
 */

public class DailyReminderCheckboxPreference extends CheckBoxPreference implements Preference.OnPreferenceChangeListener{
	private static final Logger logger = LoggerFactory.getLogger(DailyReminderCheckboxPreference.class);

    /**
     * Set on each bind and null until the row is first bound, which setTimeView checks for.
     */
    private TextView mTimerPicker;
    private CustomizedTimePickerDialog mDialog = null;
    private Context mContext;
    /**
     * Stays null until setDailyReminderSettings runs; while it is null, SaveDailyReminderTask
     * sends nothing to the server.
     */
    private CoreApplication mApp = null;

    /**
     * The time shown, offered to the picker and sent to the server. It is 0:00 until init reads
     * preferences or the server reply overrides it.
     */
    private int mHour = 0;
    private int mMinute = 0;

    private static final int MESSAGE_UPDATE_PREFERENCE = 1;
    /**
     * A no-argument Handler binds to the looper of the thread constructing this preference, and
     * updatePreference and setEnabled run there.
     */
    private Handler mHandler = new UpdateHandler();

    public DailyReminderCheckboxPreference(Context context){
        super(context);
        mContext = context;
    }

    public DailyReminderCheckboxPreference(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Only this constructor registers the change listener; preferences made with the other two
        // do not send checkbox toggles to the server.
        setOnPreferenceChangeListener(this);
        mContext = context;
    }

    public DailyReminderCheckboxPreference(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        mContext = context;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // isChecked still holds the old state here, so the new value is passed explicitly.
        // Returning true lets the checkbox accept the change.
        saveDailyReminderSettings((Boolean)newValue);
        return true;
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        logger.debug("onBindView");

        // API 26 and later use a layout with different view ids and a separate divider and label.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            View title = holder.findViewById(R.id.view_reminder_time);
            final View title2 = holder.findViewById(R.id.textView_remindTime);
            mTimerPicker = (TextView) holder.findViewById(R.id.textView_timePicker);
            final View divider = holder.findViewById(R.id.divider);

            title.setOnClickListener(v -> showTimePicker());
            // The time row is visible only while the reminder is on. setChecked triggers a rebind,
            // so a toggle refreshes this.
            title.setVisibility(isChecked() ? View.VISIBLE : View.GONE);
            if (title.getVisibility() == View.GONE) {
                divider.setVisibility(View.GONE);
                title2.setVisibility(View.GONE);
                mTimerPicker.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
                title2.setVisibility(View.VISIBLE);
                mTimerPicker.setVisibility(View.VISIBLE);
            }

        } else {
            RelativeLayout title = (RelativeLayout) holder.findViewById(R.id.daily_timer);
            mTimerPicker = (TextView) holder.findViewById(R.id.time_picker);
            title.setOnClickListener(v -> {
                logger.debug("to launch time picker");
                showTimePicker();
            });
            title.setVisibility(isChecked() ? View.VISIBLE : View.GONE);
        }

        // Refreshes the time text from mHour/mMinute on every bind, since the TextView may be a
        // new one.
        setTimeView();
    }

    private void init(FragmentActivity activity) {
        mHour = UserDefaultPreference.getDailyReminderScheduleHOUR();
        mMinute = UserDefaultPreference.getDailyReminderScheduleMINUTES();
        logger.debug("hour " + mHour + " minute " + mMinute);

        // disabled until the server settings have been loaded
        this.setEnabled(false);

        // The row is re-enabled by UpdateHandler after either a success or a failure, or by
        // onCanceled.
        getDailyReminderSettings(activity);
    }

    private void updatePreference(DailyRemindData data) {
        if (data == null) {
            return;
        }

        // A reply without a time keeps the hour and minute loaded from local preferences.
        if (data.dailyRemindTime != null) {
            mHour = Integer.parseInt(data.dailyRemindTime.getHour());
            mMinute = Integer.parseInt(data.dailyRemindTime.getMinute());
            logger.debug("hour " + mHour + " minute " + mMinute + " isChecked ? " + data.dailyRemind);
        }

        // A programmatic setChecked does not call the change listener, so applying server data
        // does not send it back to the server.
        setChecked(data.dailyRemind);
    }

    private void setTimeView() {
        if (mTimerPicker != null) {
            String timeStr = "";
            // Each part is zero-padded to two digits: 7 and 5 give "07 : 05", and 12 and 30 give
            // "12 : 30".
            if (mHour < 10) {
                timeStr += "0";
            }
            timeStr += mHour + " : ";
            if (mMinute < 10) {
                timeStr += "0";
            }
            timeStr += mMinute;
            mTimerPicker.setText(timeStr);
        }
    }

    public void setDailyReminderSettings(CoreApplication app, FragmentActivity activity) {
        logger.debug("setDailyReminderSettings");
        mApp = app;
        init(activity);
    }

    private void showTimePicker() {
        // The picker opens at the saved reminder time, and the dialog is created again each time
        // it is not already showing.
        if (mDialog == null || !mDialog.getDialog().isShowing()) {
            // The callback updates the fields and the text, then sends the time to the server with
            // the current checked state, and then stores the time locally whatever the server
            // replies.
            mDialog = new CustomizedTimePickerDialog(mContext, mHour, mMinute, true,
                    (hour, minute) -> {
                        mHour = hour;
                        mMinute = minute;
                        setTimeView();
                        saveDailyReminderSettings();

                        DailyReminder.saveTimeToLocalPreference(mHour, mMinute);
                        return null;
                    });
        }
        // If the dialog is already showing, the same instance is shown again rather than a second
        // one being created.
        mDialog.show();
    }

    private void saveDailyReminderSettings() {
        saveDailyReminderSettings(isChecked());
    }

    private void saveDailyReminderSettings(boolean isOn) {
        logger.debug("saveDailyReminderSettings, is On? " + isOn + ", time : " + mTimerPicker.getText());
        SaveDailyReminderTask task = new SaveDailyReminderTask(mContext);
        UserBrandUpdtDailyRemindArgData stngDto = new UserBrandUpdtDailyRemindArgData();

        // The time is sent as strings built from the current fields, not from the displayed text.
        stngDto.time = new Hhmm()
                .setHour(Integer.toString(mHour))
                .setMinute(Integer.toString(mMinute));

        stngDto.flag = isOn;

        // The local on/off flag is written only after the server accepts the update.
        task.execute(stngDto);
    }

    private void getDailyReminderSettings(FragmentActivity activity) {
        UserBrandGetDailyRemindArgData arg = new UserBrandGetDailyRemindArgData();
        RestRscHolder.getObjectMap(BDD919SRsc.class).getDailyRemindAsync(arg, null, new LifecycleAwareApiCallback<DailyRemindData>(activity) {
            // Left empty; the result is handled in onResultBG instead.
            @Override
            public void onSuccess(RestResult<DailyRemindData> result) {
            }

            @Override
            public void onResultBG(RestResult<DailyRemindData> result) {
                super.onResultBG(result);

                // Runs on a background thread, so the UI update is handed to the main-thread
                // handler; a failed result re-enables the preference with the local values.
                if (result.isSuccess()) {
                    DailyRemindData data = result.getEntity();
                    DailyReminder.saveDataToLocalPreference(data);
                    mHandler.sendMessage(mHandler.obtainMessage(MESSAGE_UPDATE_PREFERENCE, data));
                } else {
                    // A null payload makes updatePreference return early, so a failure only
                    // re-enables the row with the local values.
                    mHandler.sendMessage(mHandler.obtainMessage(MESSAGE_UPDATE_PREFERENCE, null));
                }
            }

            @Override
            public void onCanceled() {
                super.onCanceled();
                setEnabled(true);
            }
        });
    }

    private class UpdateHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Messages with any other what value are ignored.
            if (msg.what == MESSAGE_UPDATE_PREFERENCE) {
                updatePreference((DailyRemindData) msg.obj);
                setEnabled(true);
            }
            super.handleMessage(msg);
        }
    };

    private class SaveDailyReminderTask extends AccAsyncTask<UserBrandUpdtDailyRemindArgData, Void, RestResult<Object>> {

        public SaveDailyReminderTask(Context c) {
            super(c);
        }

        @Override
        protected RestResult<Object> doInBackground(
                UserBrandUpdtDailyRemindArgData... params) {
            // Returns null when mApp is unset or the server rejects the update; onPostExecute
            // ignores the result either way.
            RestResult<Object> result = null;

            if (mApp != null) {
                // The did for the current app type identifies the target of the update.
                String did = SkyMobileSetting_.getInstance_(getContext()).getCurrentOfficialDidByAppType();
                Ids ids = new Ids().did(did);
                result = RestRscHolder.getObjectMap(BDD919SRsc.class).updtDailyRemindSync(params[0], ids);

                if (result.isSuccess()) {
                    // Runs on the background thread and writes the flag only after success, so the
                    // local flag follows what the server accepted.
                    DailyReminder.saveIsOnToLocalPreference(params[0].flag);
                    return result;
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(RestResult<Object> result) {
            super.onPostExecute(result);

        }
    }
}
