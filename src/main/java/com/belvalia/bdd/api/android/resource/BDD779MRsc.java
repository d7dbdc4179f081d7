/*
 * Subclass of BDD779MCoreRsc that adds nothing beyond forwarding the Context.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD779MRsc extends BDD779MCoreRsc {
	public BDD779MRsc(Context ctx) {
		super(ctx);
	}
}
