/*
 * Receives push broadcasts, wakes the messaging service when a user is logged in, and then sets
 * the broadcast result code for every action except two app-defined ones.
 */
package com.cydador.acc.android.gcm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.cydador.acc.android.service.SkyMessagingManagerProxy;
import com.cydador.bdd.android.app.BuddyAccountManager_;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GcmBroadcastReceiver extends WakefulBroadcastReceiver {
    private static final Logger logger = LoggerFactory.getLogger(GcmBroadcastReceiver.class);

    public static final String ACTION_PUSH_AS_GCM = "com.cydador.acc.android.gcm.ACTION_PUSH_AS_GCM";
    private static final String ACTION_SHOW_NOTIFICATION = "com.belvalia.android.ACTION_SHOW_NOTIFICATION";

    public static final String KEY_MESSAGE = "KEY_MESSAGE";

    public GcmBroadcastReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        logger.debug("intent - " + intent);

        // The wake-up happens before the action is inspected, for every intent, including ones
        // without an action.
        if (BuddyAccountManager_.getInstance_(context).isUserLogin()) {
            logger.debug("IM start command from GcmBroadcastReceiver#onReceive()");
            SkyMessagingManagerProxy.INSTANCE.wakeUpIM();
        }

        // ACTION_PUSH_AS_GCM and ACTION_SHOW_NOTIFICATION leave the result code untouched; any
        // other action, or none at all, gets Activity.RESULT_OK.
        if (intent.getAction() != null) {
            switch (intent.getAction()) {
                case ACTION_PUSH_AS_GCM:
                case ACTION_SHOW_NOTIFICATION:
                    break;
                default:
                    setResultCode(Activity.RESULT_OK);
            }
        } else {
            setResultCode(Activity.RESULT_OK);
        }
    }
}
