package com.belvalia.lvs.android.resource;

import android.content.Context;

/**
 * The resource (aka data path or service client) class for LeaveFlowLogEbo.
 */
public class LeaveFlowLogRsc extends LeaveFlowLogCoreRsc {
	/**
	 * Adds nothing to LeaveFlowLogCoreRsc; it only passes on the context.
	 */
	public LeaveFlowLogRsc(Context context) {
		super(context);
	}
}
