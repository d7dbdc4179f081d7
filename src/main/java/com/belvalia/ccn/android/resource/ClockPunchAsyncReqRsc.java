/*
 * Adds nothing to the core resource and only forwards the context to it.
 */
package com.belvalia.ccn.android.resource;

import android.content.Context;

public class ClockPunchAsyncReqRsc extends ClockPunchAsyncReqCoreRsc {

    public ClockPunchAsyncReqRsc(Context context) {
        super(context);
    }
}
