/*
 * Adds nothing to CCNClockPunchReq4CCN114MCoreRsc and only forwards the Context to it.
 */
package com.belvalia.ccn.android.resource;

import android.content.Context;

public class CCNClockPunchReq4CCN114MRsc extends CCNClockPunchReq4CCN114MCoreRsc {
	public CCNClockPunchReq4CCN114MRsc(Context context) {
		super(context);
	}
}
