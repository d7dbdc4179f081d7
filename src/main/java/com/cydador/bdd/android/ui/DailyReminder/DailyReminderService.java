/*
 * Background job for the Evernote android-job library that refreshes the daily reminder alarm.
 * JOB_CREATOR builds it for the fetch-settings tag. For that tag a logged-in user's settings are
 * fetched from the server and saved. The alarm is then scheduled or cancelled from the saved
 * preferences. Any other tag skips the fetch and only reapplies the saved preferences. The job
 * reports SUCCESS in every case.
 */
package com.cydador.bdd.android.ui.DailyReminder;

import com.belvalia.bdd.api.android.data.DailyRemindData;
import com.belvalia.bdd.api.android.data.UserBrandGetDailyRemindArgData;
import com.belvalia.bdd.api.android.resource.BDD919SRsc;
import com.evernote.android.job.Job;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.service.BaseJobService;
import com.cydador.bdd.android.service.BaseJobServiceCreator;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.RestRscHolder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DailyReminderService extends BaseJobService {

	private static final Logger logger = LoggerFactory.getLogger(DailyReminderService.class);
	public static final String ACTION_DAILY_REMINDER_FETCH_SETTINGS = "ACTION_DAILY_REMINDER_FETCH_SETTINGS";
	/**
	 * handleActions lists the only tag this creator serves, and createJob ignores the tag it is
	 * given.
	 */
	public static final BaseJobServiceCreator JOB_CREATOR = new BaseJobServiceCreator() {
		@Override
		public Job createJob(String tag) {
			return new DailyReminderService();
		}

		@Override
		public String[] handleActions() {
			return new String[]{ACTION_DAILY_REMINDER_FETCH_SETTINGS};
		}
	};

	@Override
	protected Job.Result onRunJob(Job.Params params) {
		logger.debug("onStartCommand " + params.getTag());

		if (ACTION_DAILY_REMINDER_FETCH_SETTINGS.equals(params.getTag())) {
			fetchSettingAndRescheduleAlarm();
		} else {
			rescheduleReminderAlarm(null);
		}

		// Reported even when the user is logged out or the fetch fails, so the job is not retried.
		return Job.Result.SUCCESS;
	}

    private void fetchSettingAndRescheduleAlarm() {
        boolean isLogin = BuddyAccountManager_.getInstance_(getContext()).isUserLogin();

		// When logged out, neither preferences nor the alarm are touched.
		if (!isLogin) return;

        UserBrandGetDailyRemindArgData arg = new UserBrandGetDailyRemindArgData();
        RestResult<DailyRemindData> result = RestRscHolder.getObjectMap(BDD919SRsc.class).getDailyRemindSync(arg, null);

        logger.debug("onResultBG from BDD919 get daily reminder settings");
        // isSuccess is not checked here; if getEntity returns null, the saved settings are applied
        // unchanged.
        if (result != null) {
            rescheduleReminderAlarm(result.getEntity());
        } else {
            rescheduleReminderAlarm(null);
        }
    }

    private void rescheduleReminderAlarm(DailyRemindData data) {
        DailyReminder dailyReminder = new DailyReminder(getContext().getApplicationContext());
        if (data != null) {
            logger.debug("is daily reminder on ? " + data.dailyRemind);
            // Stores the server values first, so later runs without network use the same
            // settings; a response without a time keeps the saved time.
            DailyReminder.saveDataToLocalPreference(data);
        }
        // Reads back the preferences just written, then schedules or cancels the alarm.
        dailyReminder.initDailyReminderWithSavedConfig();
    }

}
