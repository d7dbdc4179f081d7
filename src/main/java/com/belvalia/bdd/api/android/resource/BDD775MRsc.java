/*
 * Subclass of BDD775MCoreRsc that adds nothing beyond forwarding the Context.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD775MRsc extends BDD775MCoreRsc {
	public BDD775MRsc(Context ctx) {
		super(ctx);
	}
}
