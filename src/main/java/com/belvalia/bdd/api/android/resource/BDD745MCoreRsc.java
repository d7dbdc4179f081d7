/*
 * Resource for function code BDD745M on top of TenantExtRsc; it adds no endpoints and declares one
 * protected page id, Custom745M1.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD745MCoreRsc extends TenantExtRsc {

    /**
     * The func code.
     */
    public static final String FUNC_CODE = "BDD745M";

    /**
     * The adopted func code.
     */
    public static final String ADOPTED_FUNC_CODE = "BDD745M";

	protected static final String PAGE_ID_Custom745M1 = "Custom745M1";

	public BDD745MCoreRsc(Context context) {
		super(context);
	}


}
