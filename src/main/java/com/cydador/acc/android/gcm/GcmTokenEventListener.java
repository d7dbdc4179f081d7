/*
 * On a token refresh, queues an Intent whose action equals the token-refresh action EventJob
 * checks for; if the queue reports an illegal state, the exception is only printed and the refresh
 * is dropped.
 */
package com.cydador.acc.android.gcm;

import android.content.Intent;

import com.cydador.acc.android.notification.event.EventJobQueueManager;
import com.google.android.gms.iid.InstanceIDListenerService;

public class GcmTokenEventListener extends InstanceIDListenerService {
    private static final String ACTION_GCM = "com.google.android.gms.iid.InstanceID";

    @Override
    public void onTokenRefresh() {
        try {
            EventJobQueueManager eventJobQueueManager = EventJobQueueManager.getInstance();
            eventJobQueueManager.addJob(new Intent(ACTION_GCM));
        } catch (EventJobQueueManager.EventQueueIllegalStateException e) {
            e.printStackTrace();
        }
    }
}
