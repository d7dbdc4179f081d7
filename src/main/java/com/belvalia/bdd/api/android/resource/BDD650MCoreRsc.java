/*
 * Sets the BDD650M function code on a user resource and defines no requests of its own.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD650MCoreRsc extends UserRsc {

	public static final String FUNC_CODE = "BDD650M";
	public static final String ADOPTED_FUNC_CODE = FUNC_CODE;

	public BDD650MCoreRsc(Context context) {
		super(context);
	}

}
