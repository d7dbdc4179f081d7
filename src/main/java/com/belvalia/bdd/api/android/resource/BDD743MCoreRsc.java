/*
 * Resource for function code BDD743M on top of TenantExtRsc that adds no endpoints; it only
 * declares four protected page ids, Custom743M1 through Custom743M4, for subclasses.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD743MCoreRsc extends TenantExtRsc {

    /**
     * The func code.
     */
    public static final String FUNC_CODE = "BDD743M";

    /**
     * The adopted func code.
     */
    public static final String ADOPTED_FUNC_CODE = "BDD743M";

	protected static final String PAGE_ID_Custom743M1 = "Custom743M1";
	protected static final String PAGE_ID_Custom743M2 = "Custom743M2";
	protected static final String PAGE_ID_Custom743M3 = "Custom743M3";
	protected static final String PAGE_ID_Custom743M4 = "Custom743M4";

	public BDD743MCoreRsc(Context context) {
		super(context);
	}


}
