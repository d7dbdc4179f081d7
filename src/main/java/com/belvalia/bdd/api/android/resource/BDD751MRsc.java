/*
 * Concrete BDD751M resource; adds nothing and passes the Context to BDD751MCoreRsc.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD751MRsc extends BDD751MCoreRsc {

  

	public BDD751MRsc(Context context) {
		super(context);
	}
}
