/*
 * Concrete BDD743M resource; adds nothing and passes the Context to BDD743MCoreRsc.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD743MRsc extends BDD743MCoreRsc {

  

	public BDD743MRsc(Context context) {
		super(context);
	}
}
