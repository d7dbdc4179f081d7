/*
 * Concrete BDD744M resource; adds nothing and passes the Context to BDD744MCoreRsc.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD744MRsc extends BDD744MCoreRsc {

  

	public BDD744MRsc(Context context) {
		super(context);
	}
}
