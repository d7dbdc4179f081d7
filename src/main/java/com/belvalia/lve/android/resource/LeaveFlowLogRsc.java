/*
 * Concrete leave flow log resource that adds nothing to its core class.
 */
package com.belvalia.lve.android.resource;

import android.content.Context;

public class LeaveFlowLogRsc extends LeaveFlowLogCoreRsc {
	public LeaveFlowLogRsc(Context context) {
		super(context);
	}
}
