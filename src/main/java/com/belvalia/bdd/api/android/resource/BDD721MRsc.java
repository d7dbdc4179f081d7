/*
 * Adds only a constructor; every endpoint and constant comes from BDD721MCoreRsc.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD721MRsc extends BDD721MCoreRsc {
	public BDD721MRsc(Context context){
		super(context);
	}
}
