/*
 * Concrete BTS101M timesheet-detail resource; all of its behaviour comes from
 * BTSTimesheetDetail4BTS101MCoreRsc.
 */
package com.belvalia.bts.android.resource;

import android.content.Context;

public class BTSTimesheetDetail4BTS101MRsc extends BTSTimesheetDetail4BTS101MCoreRsc {
	public BTSTimesheetDetail4BTS101MRsc(Context context) {
		super(context);
	}
}
