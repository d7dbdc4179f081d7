/*
 * Subclass of BDD776MCoreRsc that adds nothing beyond forwarding the Context.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD776MRsc extends BDD776MCoreRsc {
	public BDD776MRsc(Context ctx) {
		super(ctx);
	}
}
