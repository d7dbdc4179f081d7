/*
 * Adds nothing to BDD707MCoreRsc and only forwards the Context to its constructor.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD707MRsc extends BDD707MCoreRsc {

	public BDD707MRsc(Context context) {
		super(context);
	}

}
