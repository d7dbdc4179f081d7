/*
 * Concrete BDD731M resource that only forwards the Context to its parent.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD731MRsc extends BDD731MCoreRsc {

	public BDD731MRsc(Context context) {
		super(context);
	}

}
