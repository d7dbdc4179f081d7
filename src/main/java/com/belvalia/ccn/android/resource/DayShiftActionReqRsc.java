/*
 * Adds nothing to DayShiftActionReqCoreRsc; it passes the Context straight up.
 */
package com.belvalia.ccn.android.resource;

import android.content.Context;

public class DayShiftActionReqRsc extends DayShiftActionReqCoreRsc {
	public DayShiftActionReqRsc(Context context) {
		super(context);
	}
}
