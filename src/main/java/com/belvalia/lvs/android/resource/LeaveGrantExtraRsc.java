/*
 * Adds nothing to LeaveGrantExtraCoreRsc and only forwards the Context to it.
 */
package com.belvalia.lvs.android.resource;

import android.content.Context;

public class LeaveGrantExtraRsc extends LeaveGrantExtraCoreRsc {

	public LeaveGrantExtraRsc(Context context) {
		super(context);
	}
}
