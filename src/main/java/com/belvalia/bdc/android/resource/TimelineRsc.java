/*
 * Adds nothing to TimelineCoreRsc, so its queries and listUser/resetUser calls are inherited
 * unchanged.
 */
package com.belvalia.bdc.android.resource;

import android.content.Context;

public class TimelineRsc extends TimelineCoreRsc {
    public TimelineRsc(Context context) {
        super(context);
    }
}
