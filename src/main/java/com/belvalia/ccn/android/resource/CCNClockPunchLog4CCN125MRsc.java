/*
 * Adds nothing to CCNClockPunchLog4CCN125MCoreRsc and only forwards the Context to it.
 */
package com.belvalia.ccn.android.resource;

import android.content.Context;

public class CCNClockPunchLog4CCN125MRsc extends CCNClockPunchLog4CCN125MCoreRsc {
	public CCNClockPunchLog4CCN125MRsc(Context context) {
		super(context);
	}
}
