/*
 * Attaches the BDD863M function code to behaviour inherited from UserExtRsc; no requests are
 * declared here.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD863MCoreRsc extends UserExtRsc {
	public static final String ADOPTED_FUNC_CODE = "BDD863M"; // The code of the adopted function
	public static final String FUNC_CODE = "BDD863M";
	
	public BDD863MCoreRsc(Context context) {
		super(context);
	}
	
}
