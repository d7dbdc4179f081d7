/*
 * Acts on broadcasts only for a logged-in user. After boot it schedules two jobs at once, and on a
 * locale change it rebuilds the notification channels. The bam field must be set before onReceive,
 * as EventReceiver_ does.
 */
package com.cydador.bdd.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.cydador.acc.android.notification.NotificationChannelManager;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.service.JobServiceStarter;
import com.ralvovo.ama.CoreApplication;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EventReceiver extends BroadcastReceiver {
    public static final String ACTION_BOOT_COMPLETED = "android.intent.action.BOOT_COMPLETED";
    public static final String ACTION_LOCALE_CHANGED = "android.intent.action.LOCALE_CHANGED";

    private final Logger logger = LoggerFactory.getLogger(EventReceiver.class);

    protected BuddyAccountManager bam;
    protected CoreApplication app;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.d( EventReceiver.class.getSimpleName(), ""+action );
        // With no logged-in user every action is ignored, including the jobs scheduled at boot.
        if ( !bam.isUserLogin() ) return;
        // A switch on a null String throws NullPointerException, so the intent must carry an
        // action.
        switch ( action ) {
            case ACTION_BOOT_COMPLETED:
                JobServiceStarter.scheduleNow( "ACTION_DAILY_REMINDER_FETCH_SETTINGS" );
                JobServiceStarter.scheduleNow( "ACTION_CCN_SCHEDULE_ALL" );
                break;
            case ACTION_LOCALE_CHANGED:
                NotificationChannelManager.INSTANCE.initChannels();
                break;
            default:
                logger.debug("something error");
        }
    }
}
