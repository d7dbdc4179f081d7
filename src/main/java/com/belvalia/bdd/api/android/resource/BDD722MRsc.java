/*
 * Adds only a constructor that forwards the Context to BDD722MCoreRsc.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD722MRsc extends BDD722MCoreRsc {

	public BDD722MRsc(Context context){
		super(context);
	}
}
