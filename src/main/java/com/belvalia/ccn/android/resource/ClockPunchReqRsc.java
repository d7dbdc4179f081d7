/*
 * Adds nothing to ClockPunchReqCoreRsc; its constructor only forwards the context.
 */
package com.belvalia.ccn.android.resource;

import android.content.Context;

public class ClockPunchReqRsc extends ClockPunchReqCoreRsc {
    public ClockPunchReqRsc(Context context) {
        super(context);
    }
}
