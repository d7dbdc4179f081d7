/*
 * Binds the BDD853M function code onto behaviour inherited from LikeRsc, adding only identifier
 * constants and a constructor that passes the Context upward.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD853MCoreRsc extends LikeRsc {
	protected static final String PAGE_ID_Custom853M1 = "Custom853M1";
	protected static final String PAGE_ID_Custom853M2 = "Custom853M2";
	public static final String ADOPTED_FUNC_CODE = "BDD853M";
	public static final String FUNC_CODE = "BDD853M";

	public BDD853MCoreRsc(Context context) {
		super(context);
	}
}
