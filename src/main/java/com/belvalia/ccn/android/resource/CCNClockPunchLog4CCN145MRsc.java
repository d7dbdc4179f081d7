/*
 * Adds nothing to CCNClockPunchLog4CCN145MCoreRsc and only forwards the Context to it.
 */
package com.belvalia.ccn.android.resource;

import android.content.Context;

public class CCNClockPunchLog4CCN145MRsc extends CCNClockPunchLog4CCN145MCoreRsc {
	public CCNClockPunchLog4CCN145MRsc(Context context) {
		super(context);
	}
}
