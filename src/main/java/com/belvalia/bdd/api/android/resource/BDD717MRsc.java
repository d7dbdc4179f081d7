/*
 * Concrete BDD717M resource that only forwards its Context to BDD717MCoreRsc.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD717MRsc extends BDD717MCoreRsc {

	public BDD717MRsc(Context context){ 
		super(context);
	}
   
}
