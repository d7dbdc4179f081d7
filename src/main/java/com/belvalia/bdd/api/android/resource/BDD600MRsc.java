/*
 * Subclass of BDD600MCoreRsc with no members; it only forwards the Context.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD600MRsc extends BDD600MCoreRsc {
	public BDD600MRsc(Context context) {
		super(context);
	}
}
