/*
 * Concrete LveBlnReqRuleCoreRsc subclass with only a pass-through constructor.
 */
package com.belvalia.lvs.android.resource;

import android.content.Context;

public class LveBlnReqRuleRsc extends LveBlnReqRuleCoreRsc {
	public LveBlnReqRuleRsc(Context ctx) {
		super(ctx);
	}
}
