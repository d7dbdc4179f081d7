/*
 * Concrete BDD858M resource that only forwards its Context to BDD858MCoreRsc.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD858MRsc extends BDD858MCoreRsc {
	public BDD858MRsc(Context context) {
		super(context);
	}
}
