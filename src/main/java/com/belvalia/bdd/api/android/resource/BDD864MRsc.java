/*
 * Concrete BDD864M resource whose single constructor delegates to BDD864MCoreRsc.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD864MRsc extends BDD864MCoreRsc {
	public BDD864MRsc(Context context) {
		super(context);
	}
}
