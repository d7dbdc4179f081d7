/*
 * Concrete leave-request resource that adds nothing beyond its constructor.
 */
package com.belvalia.lve.android.resource;

import android.content.Context;

public class LeaveReqRsc extends LeaveReqCoreRsc {

	public LeaveReqRsc(Context context) {
		super(context);
	}
	
}
