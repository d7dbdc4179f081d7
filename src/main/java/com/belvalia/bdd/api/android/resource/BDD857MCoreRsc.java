/*
 * Ties the BDD857M function code to the calls inherited from UserRsc, and adds no requests of its
 * own.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD857MCoreRsc extends UserRsc {
	protected static final String PAGE_ID_Custom857M1 = "Custom857M1";
	public static final String ADOPTED_FUNC_CODE = "BDD857M";
	public static final String FUNC_CODE = "BDD857M";

	public BDD857MCoreRsc(Context context) {
		super(context);
	}
}
