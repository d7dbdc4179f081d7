/*
 * Concrete BDD746M resource; adds nothing and passes the Context to BDD746MCoreRsc.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD746MRsc extends BDD746MCoreRsc {

  

	public BDD746MRsc(Context context) {
		super(context);
	}
}
