/*
 * Ties the BDD856M function code to the user calls inherited from UserRsc, and declares no
 * requests of its own.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD856MCoreRsc extends UserRsc {
	protected static final String PAGE_ID_Custom856M1 = "Custom856M1";
	public static final String ADOPTED_FUNC_CODE = "BDD856M";
	public static final String FUNC_CODE = "BDD856M";

	public BDD856MCoreRsc(Context context) {
		super(context);
	}
}
