/*
 * Declares the BDD707M function codes and one page id on top of UserRsc, with no request methods.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD707MCoreRsc extends UserRsc {

	public static final String FUNC_CODE = "BDD707M";

	public static final String ADOPTED_FUNC_CODE = "BDD707M";

	protected static final String PAGE_ID_Custom707M1 = "Custom707M1";

	public BDD707MCoreRsc(Context context) {
		super(context);
	}

}
