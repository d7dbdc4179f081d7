/*
 * Declares the BDD702M function code and a page id on a user resource, and defines no requests of
 * its own.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD702MCoreRsc extends UserRsc {
	
	public static final String FUNC_CODE = "BDD702M"; 
	public static final String ADOPTED_FUNC_CODE = FUNC_CODE;

	protected static final String PAGE_ID_Custom702M1 = "Custom702M1";
	
	public BDD702MCoreRsc(Context context) {
		super(context);
	}
}
