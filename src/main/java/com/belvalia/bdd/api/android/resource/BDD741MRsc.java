/*
 * Concrete BDD741M resource; adds nothing and passes the Context to BDD741MCoreRsc.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD741MRsc extends BDD741MCoreRsc {

  

	public BDD741MRsc(Context context) {
		super(context);
	}
}
