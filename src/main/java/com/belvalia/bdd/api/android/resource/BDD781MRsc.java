/*
 * Subclass of BDD781MCoreRsc that adds nothing beyond forwarding the Context.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD781MRsc extends BDD781MCoreRsc {
	public BDD781MRsc(Context ctx) {
		super(ctx);
	}
}
