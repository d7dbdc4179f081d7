/*
 * Adds nothing to WorkDaySettingCoreRsc; its constructor only forwards the Context.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

public class WorkDaySettingRsc extends WorkDaySettingCoreRsc {
    public WorkDaySettingRsc(Context context) {
        super(context);
    }
}
