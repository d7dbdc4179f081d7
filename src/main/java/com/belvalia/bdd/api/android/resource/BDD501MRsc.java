/*
 * Subclass of BDD501MCoreRsc with no members; it only forwards the Context.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD501MRsc extends BDD501MCoreRsc {
	public BDD501MRsc(Context context) {
		super(context);
	}
}
