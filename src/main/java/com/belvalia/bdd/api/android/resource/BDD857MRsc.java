/*
 * Concrete BDD857M resource, made of a single constructor delegating to BDD857MCoreRsc.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD857MRsc extends BDD857MCoreRsc {
	public BDD857MRsc(Context context) {
		super(context);
	}
}
