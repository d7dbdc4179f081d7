/*
 * Concrete BDD718M resource that only forwards its Context to BDD718MCoreRsc.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD718MRsc extends BDD718MCoreRsc {

	public BDD718MRsc(Context context){ 
		super(context);
	}
   
}
