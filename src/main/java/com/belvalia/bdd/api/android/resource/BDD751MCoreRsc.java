/*
 * Resource for function code BDD751M on top of UserRsc; it adds no endpoints and declares three
 * protected page ids, Custom751M1 through Custom751M3, for subclasses.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD751MCoreRsc extends UserRsc {

    /**
     * The func code.
     */
    public static final String FUNC_CODE = "BDD751M";

    /**
     * The adopted func code.
     */
    public static final String ADOPTED_FUNC_CODE = "BDD751M";

	protected static final String PAGE_ID_Custom751M1 = "Custom751M1";
	protected static final String PAGE_ID_Custom751M2 = "Custom751M2";
	protected static final String PAGE_ID_Custom751M3 = "Custom751M3";

	public BDD751MCoreRsc(Context context) {
		super(context);
	}


}
