/*
 * Stand-in for InstanceIDListenerService of play-services-iid (no version served here): the base
 * service the app extends to hear about token refreshes. Nothing here issues tokens, so
 * onTokenRefresh is only called by whoever sends this service an intent.
 */
package com.google.android.gms.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class InstanceIDListenerService extends Service {

    /** Called when the push token should be fetched again; subclasses override it. */
    public void onTokenRefresh() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onTokenRefresh();
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
