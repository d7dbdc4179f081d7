/*
 * Empty subclass that inherits every NotificationCoreRsc call without change.
 */
package com.belvalia.bdc.android.resource;

import android.content.Context;

public class NotificationRsc extends NotificationCoreRsc {
    public NotificationRsc(Context context) {
        super(context);
    }
}
