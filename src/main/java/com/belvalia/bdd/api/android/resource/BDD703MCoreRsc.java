/*
 * Declares the BDD703M function code and a page id on a user resource, and defines no requests of
 * its own.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD703MCoreRsc extends UserRsc {
	
	public static final String FUNC_CODE = "BDD703M"; 
	public static final String ADOPTED_FUNC_CODE = FUNC_CODE;

	protected static final String PAGE_ID_Custom703M1 = "Custom703M1";
	
	public BDD703MCoreRsc(Context context) {
		super(context);
	}
}
