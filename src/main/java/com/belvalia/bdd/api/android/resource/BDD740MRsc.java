/*
 * Concrete BDD740M resource; adds nothing and passes the Context to BDD740MCoreRsc.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD740MRsc extends BDD740MCoreRsc {

  

	public BDD740MRsc(Context context) {
		super(context);
	}
}
