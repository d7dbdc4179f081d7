/*
 * Concrete BDD752M resource; adds nothing and passes the Context to BDD752MCoreRsc.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD752MRsc extends BDD752MCoreRsc {

  

	public BDD752MRsc(Context context) {
		super(context);
	}
}
