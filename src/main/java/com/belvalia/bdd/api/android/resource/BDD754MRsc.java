/*
 * Concrete BDD754M resource that adds nothing to its core parent.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD754MRsc extends BDD754MCoreRsc {
	public BDD754MRsc(final Context context) {
		super(context);
	}
}
