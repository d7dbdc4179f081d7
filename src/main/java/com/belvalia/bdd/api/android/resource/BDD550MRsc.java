/*
 * Subclass of BDD550MCoreRsc with no members; it only forwards the Context.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD550MRsc extends BDD550MCoreRsc {
	public BDD550MRsc(Context context) {
		super(context);
	}
}
