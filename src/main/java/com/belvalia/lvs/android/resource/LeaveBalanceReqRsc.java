package com.belvalia.lvs.android.resource;

import android.content.Context;

/**
 * The resource (aka data path or service client) class for LeaveBalanceReqEbo.
 */
public class LeaveBalanceReqRsc extends LeaveBalanceReqCoreRsc {
	/**
	 * Adds nothing to LeaveBalanceReqCoreRsc; it only passes on the context.
	 */
	public LeaveBalanceReqRsc(Context context) {
		super(context);
	}
}
