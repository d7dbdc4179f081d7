/*
 * Adds nothing to CCNClockPunchLog4CCN151MCoreRsc and only forwards the Context to it.
 */
package com.belvalia.ccn.android.resource;

import android.content.Context;

public class CCNClockPunchLog4CCN151MRsc extends CCNClockPunchLog4CCN151MCoreRsc {
	public CCNClockPunchLog4CCN151MRsc(Context context) {
		super(context);
	}
}
