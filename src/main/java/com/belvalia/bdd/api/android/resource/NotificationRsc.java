/*
 * Concrete Notification endpoint that only forwards the Android context to NotificationCoreRsc.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class NotificationRsc extends NotificationCoreRsc {

    public NotificationRsc(Context context) {
        super(context);
    }
}
