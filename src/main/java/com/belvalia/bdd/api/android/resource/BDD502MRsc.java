/*
 * Subclass of BDD502MCoreRsc with no members; it only forwards the Context.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD502MRsc extends BDD502MCoreRsc {
	public BDD502MRsc(Context context) {
		super(context);
	}
}
