/*
 * Concrete timesheet log resource; it only forwards its Context to TimesheetLogCoreRsc.
 */
package com.belvalia.bts.android.resource;

import android.content.Context;

public class TimesheetLogRsc extends TimesheetLogCoreRsc {
    public TimesheetLogRsc(Context context) {
        super(context);
    }
}
