/*
 * Subclass of BDD400MCoreRsc with no members; it only forwards the Context.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD400MRsc extends BDD400MCoreRsc {
	public BDD400MRsc(Context context) {
		super(context);
	}
}
