/*
 * Stand-in for the Getui push SDK's PushService (the Getui SDK is not served here). The real one keeps
 * the push connection; this one is an empty bound-less service: no connection, no messages.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
