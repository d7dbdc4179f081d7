/*
 * Concrete BDD716M resource that only forwards its Context to BDD716MCoreRsc.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD716MRsc extends BDD716MCoreRsc {

	public BDD716MRsc(Context context){ 
		super(context);
	}
   
}
