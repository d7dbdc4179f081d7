/*
 * Logs each received intent and schedules the ACTION_POST_INSTALLED job at once, whatever the
 * intent's action or extras are; the intent itself is used only for the log line.
 */
package com.cydador.bdd.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cydador.bdd.android.service.JobServiceStarter;
import com.cydador.bdd.android.util.Utils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InstalledBroadcastReceiver extends BroadcastReceiver {
    private final Logger logger = LoggerFactory.getLogger(InstalledBroadcastReceiver.class);

    @Override
    public void onReceive(Context context, Intent intent) {
        logger.debug("Received intent: " + Utils.intentToString(intent));
        JobServiceStarter.scheduleNow("ACTION_POST_INSTALLED");
    }
}
