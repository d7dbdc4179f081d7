/*
 * Concrete BDD748M resource; adds nothing and passes the Context to BDD748MCoreRsc.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD748MRsc extends BDD748MCoreRsc {

  

	public BDD748MRsc(Context context) {
		super(context);
	}
}
