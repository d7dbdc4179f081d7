/*
 * Extends UserRsc without new calls, adding only the function code BDD600M in two constants.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD600MCoreRsc extends UserRsc {
	public static final String FUNC_CODE = "BDD600M";
	public static final String ADOPTED_FUNC_CODE = "BDD600M";
	
	public BDD600MCoreRsc(Context context) {
		super(context);
	}
}
