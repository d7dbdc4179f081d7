/*
 * Adds nothing to BDD706MCoreRsc and only forwards the Context to its constructor.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD706MRsc extends BDD706MCoreRsc {

	public BDD706MRsc(Context context) {
		super(context);
	}

}
