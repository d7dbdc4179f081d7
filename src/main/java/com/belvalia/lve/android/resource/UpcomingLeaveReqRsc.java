/*
 * Adds nothing to UpcomingLeaveReqCoreRsc; its constructor only forwards the Context.
 */
package com.belvalia.lve.android.resource;

import android.content.Context;

public class UpcomingLeaveReqRsc extends UpcomingLeaveReqCoreRsc {
    public UpcomingLeaveReqRsc(Context context) {
        super(context);
    }
}
