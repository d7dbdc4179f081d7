/*
 * Subclass of BDD500MCoreRsc with no members; it only forwards the Context.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD500MRsc extends BDD500MCoreRsc {
	public BDD500MRsc(Context context) {
		super(context);
	}
}
