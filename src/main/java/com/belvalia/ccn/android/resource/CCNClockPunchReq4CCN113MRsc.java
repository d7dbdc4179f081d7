/*
 * Adds nothing to CCNClockPunchReq4CCN113MCoreRsc and only forwards the Context to it.
 */
package com.belvalia.ccn.android.resource;

import android.content.Context;

public class CCNClockPunchReq4CCN113MRsc extends CCNClockPunchReq4CCN113MCoreRsc {
	public CCNClockPunchReq4CCN113MRsc(Context context) {
		super(context);
	}
}
