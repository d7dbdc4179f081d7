/*
 * Broadcast receiver that, when the account manager reports a logged-in user, schedules the
 * daily-reminder settings fetch and the CCN schedule-all jobs for every broadcast it receives.
 * When the action is BOOT_COMPLETED it first calls the boot hook. Its app and bam fields are set
 * by BootEventReceiver_ before this onReceive runs.
 */
package com.cydador.bdd.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.service.JobServiceStarter;
import com.ralvovo.ama.CoreApplication;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EReceiver;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EReceiver
public class BootEventReceiver extends BroadcastReceiver {
    public static final String ACTION_BOOT_COMPLETED = "android.intent.action.BOOT_COMPLETED";

    @App
    protected CoreApplication app;

    @Bean
    protected BuddyAccountManager bam;

    private final Logger logger = LoggerFactory.getLogger(BootEventReceiver.class);

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Concatenating with "" turns a null action into the text "null", so the log call always
        // receives a string.
        Log.d("BootEventReceiver", action + "");

        if(bam.isUserLogin()) {

            if (ACTION_BOOT_COMPLETED.equals(action)) {
                onBootCompleted(context);
            }

            JobServiceStarter.scheduleNow("ACTION_DAILY_REMINDER_FETCH_SETTINGS");
            JobServiceStarter.scheduleNow("ACTION_CCN_SCHEDULE_ALL");
        }
    };

    private void onBootCompleted(Context context) {
    }
}
