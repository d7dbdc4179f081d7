/*
 * Resource for function code BDD748M on top of UserRsc; it adds no endpoints and declares one
 * protected page id, Custom748M1.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD748MCoreRsc extends UserRsc {

    /**
     * The func code.
     */
    public static final String FUNC_CODE = "BDD748M";

    /**
     * The adopted func code.
     */
    public static final String ADOPTED_FUNC_CODE = "BDD748M";

	protected static final String PAGE_ID_Custom748M1 = "Custom748M1";

	public BDD748MCoreRsc(Context context) {
		super(context);
	}


}
