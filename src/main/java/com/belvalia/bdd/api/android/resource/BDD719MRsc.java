/*
 * Concrete BDD719M resource that only forwards its Context to BDD719MCoreRsc.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD719MRsc extends BDD719MCoreRsc {

	public BDD719MRsc(Context context){ 
		super(context);
	}
   
}
