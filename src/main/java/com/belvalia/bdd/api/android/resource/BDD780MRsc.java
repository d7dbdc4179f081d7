/*
 * Subclass of BDD780MCoreRsc that adds nothing beyond forwarding the Context.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD780MRsc extends BDD780MCoreRsc {
	public BDD780MRsc(Context ctx) {
		super(ctx);
	}
}
