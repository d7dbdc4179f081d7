/*
 * Concrete BDD745M resource; adds nothing and passes the Context to BDD745MCoreRsc.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD745MRsc extends BDD745MCoreRsc {

  

	public BDD745MRsc(Context context) {
		super(context);
	}
}
