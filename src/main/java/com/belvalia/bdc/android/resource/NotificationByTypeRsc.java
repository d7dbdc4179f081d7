/*
 * Empty subclass that reuses NotificationByTypeCoreRsc as it stands, constructor included.
 */
package com.belvalia.bdc.android.resource;

import android.content.Context;

public class NotificationByTypeRsc extends NotificationByTypeCoreRsc {
    public NotificationByTypeRsc(Context context) {
        super(context);
    }
}
