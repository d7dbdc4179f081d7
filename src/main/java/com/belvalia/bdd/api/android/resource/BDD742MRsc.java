/*
 * Concrete BDD742M resource; adds nothing and passes the Context to BDD742MCoreRsc.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD742MRsc extends BDD742MCoreRsc {

  

	public BDD742MRsc(Context context) {
		super(context);
	}
}
