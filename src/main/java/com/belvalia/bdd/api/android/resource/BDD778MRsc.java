/*
 * Subclass of BDD778MCoreRsc that adds nothing beyond forwarding the Context.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD778MRsc extends BDD778MCoreRsc {
	public BDD778MRsc(Context ctx) {
		super(ctx);
	}
}
