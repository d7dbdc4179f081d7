/*
 * Concrete clock-configuration resource; inherits all behaviour from ClockCfgCoreRsc unchanged.
 */
package com.belvalia.ccn.android.resource;

import android.content.Context;

public class ClockCfgRsc extends ClockCfgCoreRsc {

    public ClockCfgRsc(Context context) {
        super(context);
    }
}
