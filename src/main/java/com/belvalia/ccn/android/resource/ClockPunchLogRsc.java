/*
 * Concrete clock punch log resource that only forwards the context to its base.
 */
package com.belvalia.ccn.android.resource;

import android.content.Context;

public class ClockPunchLogRsc extends ClockPunchLogCoreRsc {
    public ClockPunchLogRsc(Context context) {
        super(context);
    }
}
