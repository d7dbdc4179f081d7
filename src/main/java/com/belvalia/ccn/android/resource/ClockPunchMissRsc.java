/*
 * Adds nothing to ClockPunchMissCoreRsc; its constructor only forwards the context.
 */
package com.belvalia.ccn.android.resource;

import android.content.Context;

public class ClockPunchMissRsc extends ClockPunchMissCoreRsc {
    public ClockPunchMissRsc(Context context) {
        super(context);
    }
}
