/*
 * Resource for function code BDD742M that adds no endpoints of its own; it takes its calls from
 * UserRsc and declares three protected page ids for subclasses.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD742MCoreRsc extends UserRsc {

    /**
     * The func code.
     */
    public static final String FUNC_CODE = "BDD742M";

    /**
     * The adopted func code.
     */
    public static final String ADOPTED_FUNC_CODE = "BDD742M";

	protected static final String PAGE_ID_Custom742M31 = "Custom742M31";
	protected static final String PAGE_ID_Custom742M32 = "Custom742M32";
	protected static final String PAGE_ID_Custom742M4 = "Custom742M4";

	public BDD742MCoreRsc(Context context) {
		super(context);
	}


}
