/*
 * Adds no behavior to LeaveGrantRuleCoreRsc and only forwards the Context to it.
 */
package com.belvalia.lvs.android.resource;

import android.content.Context;

public class LeaveGrantRuleRsc extends LeaveGrantRuleCoreRsc {

	public LeaveGrantRuleRsc(Context context) {
		super(context);
	}
}
