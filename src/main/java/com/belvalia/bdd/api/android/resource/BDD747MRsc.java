/*
 * Concrete BDD747M resource; adds nothing and passes the Context to BDD747MCoreRsc.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD747MRsc extends BDD747MCoreRsc {

  

	public BDD747MRsc(Context context) {
		super(context);
	}
}
