/*
 * Concrete BDD749M resource; adds nothing and passes the Context to BDD749MCoreRsc.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD749MRsc extends BDD749MCoreRsc {

  

	public BDD749MRsc(Context context) {
		super(context);
	}
}
