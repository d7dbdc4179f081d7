/*
 * Resource for function code BDD752M on top of UserRsc; it adds no endpoints and declares one
 * protected page id, Custom752M1.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD752MCoreRsc extends UserRsc {

    /**
     * The func code.
     */
    public static final String FUNC_CODE = "BDD752M";

    /**
     * The adopted func code.
     */
    public static final String ADOPTED_FUNC_CODE = "BDD752M";

	protected static final String PAGE_ID_Custom752M1 = "Custom752M1";

	public BDD752MCoreRsc(Context context) {
		super(context);
	}


}
