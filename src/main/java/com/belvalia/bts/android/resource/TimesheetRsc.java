/*
 * Concrete timesheet resource; it only forwards its Context to TimesheetCoreRsc.
 */
package com.belvalia.bts.android.resource;

import android.content.Context;

public class TimesheetRsc extends TimesheetCoreRsc {
    public TimesheetRsc(Context context) {
        super(context);
    }
}
