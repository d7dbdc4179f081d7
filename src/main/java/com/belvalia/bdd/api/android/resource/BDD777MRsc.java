/*
 * Subclass of BDD777MCoreRsc that adds nothing beyond forwarding the Context.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD777MRsc extends BDD777MCoreRsc {
	public BDD777MRsc(Context ctx) {
		super(ctx);
	}
}
