/*
 * Subclass of BDD773MCoreRsc that adds nothing beyond forwarding the Context.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD773MRsc extends BDD773MCoreRsc {
	public BDD773MRsc(Context ctx) {
		super(ctx);
	}
}
