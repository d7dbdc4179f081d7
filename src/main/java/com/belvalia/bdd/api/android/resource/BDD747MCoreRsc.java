/*
 * Resource for function code BDD747M on top of UserRsc that adds no endpoints; it declares four
 * protected page ids, Custom747M2 through Custom747M5, with no Custom747M1 among them.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD747MCoreRsc extends UserRsc {

    /**
     * The func code.
     */
    public static final String FUNC_CODE = "BDD747M";

    /**
     * The adopted func code.
     */
    public static final String ADOPTED_FUNC_CODE = "BDD747M";

	protected static final String PAGE_ID_Custom747M2 = "Custom747M2";
	protected static final String PAGE_ID_Custom747M3 = "Custom747M3";
	protected static final String PAGE_ID_Custom747M4 = "Custom747M4";
	protected static final String PAGE_ID_Custom747M5 = "Custom747M5";

	public BDD747MCoreRsc(Context context) {
		super(context);
	}


}
