/*
 * Concrete timesheet detail resource; it only forwards its Context to TimesheetDetailCoreRsc.
 */
package com.belvalia.bts.android.resource;

import android.content.Context;

public class TimesheetDetailRsc extends TimesheetDetailCoreRsc {
    public TimesheetDetailRsc(Context context) {
        super(context);
    }
}
