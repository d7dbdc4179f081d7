/*
 * Entry activity for notification taps that checks login, validates the intent and starts
 * NotificationDispatcherActivity on top of ACCCustom702M1Activity, then finishes. The checks run
 * in a fixed order: action prefix, extras, notifyData, then the dispatcher intent from
 * getStartIntent, and any failure logs an error and opens the global home.
 * NotificationIntentBuilder produces matching intents, with a unique action per build and the two
 * extras read here.
 */
package com.cydador.acc.android.ui;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.belvalia.bdd.R;
import com.cydador.acc.android.notification.PushNotificationUtil;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.util.Utils;
import com.ralvovo.ama.data.NotifyData;
import com.ralvovo.ama.util.SkyMobileConstant;
import com.ralvovo.ama.util.StringUtil;

import org.androidannotations.api.builder.IntentBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NotificationReceiverActivity extends FragmentActivity {
    /**
     * Request code for the PendingIntent; with FLAG_UPDATE_CURRENT, a later equal pair of intents
     * under this code updates the existing PendingIntent's extras.
     */
    private static final int INTENT_REQ_CODE = 123;

    /**
     * Only a prefix: NotificationIntentBuilder appends a timestamp, which is why onCreate matches
     * it with startsWith.
     */
    public final static String ACTION_START_NOTIFICATION = "com.cydador.bdd.android.receiver.ACTION_START_NOTIFICATION";

    public final static String EXTRA_NOTIFICATION_ID = "notificationId";
    public final static String EXTRA_NOTIFY_DATA = "notifyData";

    private final static Logger logger =
            LoggerFactory.getLogger(NotificationReceiverActivity.class);

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // A user who is not logged in just sees the activity finish, without being sent to the
        // home page.
        if (!BuddyAccountManager_.getInstance_(this).isUserLogin()) {
            finish();
        }
        else {
            Intent intent = this.getIntent();

            logger.debug(StringUtil.format("onReceive() %s, %s", this, Utils.bundleToString(intent.getExtras())));

            if (intent.getAction() == null) {
                logger.error(StringUtil.format("Action is null or not specific format: %s", intent.getAction()));
                goHomePage();
            }
            else {

                // For example, an action "ACTION_START_NOTIFICATION_12345" built by
                // NotificationIntentBuilder passes this check.
                if (intent.getAction().startsWith(ACTION_START_NOTIFICATION)) {
                    if (intent.getExtras() == null) {
                        logger.error("Extras is null");
                        goHomePage();
                    }
                    else {
                        Bundle bundle = intent.getExtras();
                        // A missing id reads as 0.
                        int notificationId = bundle.getInt(EXTRA_NOTIFICATION_ID);
                        NotifyData notifyData = (NotifyData)bundle.getSerializable(EXTRA_NOTIFY_DATA);

                        if (notifyData != null) {
                            // In grouping mode the dispatcher is told not to mark the notification
                            // read.
                            boolean haveRead = !PushNotificationUtil.INSTANCE.isGroupingNotify();
                            // Returns null when the others id comes with no did or when notifyData
                            // is null, which leads to the home page below.
                            Intent notificationDispatcherIntent = NotificationDispatcherActivity.getStartIntent(this, notifyData.getDid(), notificationId, notifyData, haveRead);

                            if (notificationDispatcherIntent == null) {
                                logger.error("notificationDispatcherIntent is null");
                                goHomePage();
                            }
                            else {
                                // Shows the splash image as this window's background while the
                                // handoff runs.
                                getWindow().setBackgroundDrawableResource(R.drawable.img_splash_page);
                                notificationDispatcherIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

                                // ACCCustom702M1Activity is placed beneath the dispatcher in the back stack
                                if (StringUtil.isEmpty(notifyData.getNotifParamValue("notifJson"))) {
                                    // Without notifJson both activities start directly, with the
                                    // dispatcher on top of ACCCustom702M1Activity.
                                    Intent accCustom702M1Intent = ACCCustom702M1Activity_.intent(this).get();
                                    accCustom702M1Intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                    this.startActivities(new Intent[] {
                                            accCustom702M1Intent,
                                            notificationDispatcherIntent
                                    });
                                }
                                else {
                                    // With notifJson the same pair goes through a PendingIntent,
                                    // and here the ACCCustom702M1Activity intent gets no flags of
                                    // its own.
                                    Intent accCustom702M1Intent = ACCCustom702M1Activity_.intent(this).get();

                                    PendingIntent pIntent = PendingIntent.getActivities(this,
                                            INTENT_REQ_CODE,
                                            new Intent[] {
                                                accCustom702M1Intent,
                                                notificationDispatcherIntent
                                            },
                                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
                                    try
                                    {
                                        // A cancelled PendingIntent is ignored; the activity still
                                        // finishes below.
                                        pIntent.send();
                                    }
                                    catch (PendingIntent.CanceledException e)
                                    {
                                        // do nothing
                                    }
                                }

                                // Finishes in both launch branches, so this activity never stays
                                // in the back stack.
                                this.finish();
                            }
                        }
                        else {
                            logger.error("NotifyData is null");
                            goHomePage();
                        }
                    }
                }
                else {
                    logger.error(StringUtil.format("Action is null or not specific format: %s", intent.getAction()));
                    goHomePage();
                }
            }
        }
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // Makes the window visible at every start.
        setVisible(true);
    }

    private void goHomePage() {
        // Opens the global home and then finishes this activity.
        SkyMobileConstant.startGlobalHome(this);
        this.finish();
    }

    public static NotificationIntentBuilder intent(Context context) {
        return new NotificationIntentBuilder(context, NotificationReceiverActivity.class);
    }


    public static class NotificationIntentBuilder extends IntentBuilder<NotificationIntentBuilder> {

        private static String newIntentAction()
        {
            // The timestamp makes the action differ on each build; since the action takes part in
            // Intent equality, PendingIntents for different notifications do not merge.
            return String.format("%s_%s", ACTION_START_NOTIFICATION, System.currentTimeMillis());
        }

        NotificationIntentBuilder(Context context, Class classe) {
            super(context, classe);
            // Every builder starts with a fresh action, so callers never set it themselves.
            action(newIntentAction());
        }

        public NotificationIntentBuilder notificationId(int notificationId) {
            // Uses the same keys that onCreate reads back.
            super.extra(EXTRA_NOTIFICATION_ID, notificationId);
            return this;
        }

        public NotificationIntentBuilder notifyData(NotifyData notifyData) {
            super.extra(EXTRA_NOTIFY_DATA, notifyData);
            return this;
        }
    }
}
