/*
 * Defines the BDD722M function and page constants on top of UserRsc and forwards the Context; it
 * adds no endpoint methods.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD722MCoreRsc extends UserRsc {
	protected static final String PAGE_ID_Custom722M1 = "Custom722M1";

	public static final String FUNC_CODE = "BDD722M";

	public static final String ADOPTED_FUNC_CODE = "BDD722M";

	public BDD722MCoreRsc(Context context){
		super(context);
	}
}
