/*
 * Concrete BDD750M resource; adds nothing and passes the Context to BDD750MCoreRsc.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD750MRsc extends BDD750MCoreRsc {

	public BDD750MRsc(Context context) {
		super(context);
	}
}
