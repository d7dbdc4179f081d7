/*
 * Resource for function code BDD746M on top of UserExtRsc; it adds no endpoints of its own and
 * takes all calls from its parent.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD746MCoreRsc extends UserExtRsc {

    /**
     * The func code.
     */
    public static final String FUNC_CODE = "BDD746M";

    /**
     * The adopted func code.
     */
    public static final String ADOPTED_FUNC_CODE = "BDD746M";

	/**
	 * Seven protected page ids, Custom746M1 through Custom746M7, kept as constants so subclasses
	 * share the same strings.
	 */
	protected static final String PAGE_ID_Custom746M1 = "Custom746M1";
	protected static final String PAGE_ID_Custom746M2 = "Custom746M2";
	protected static final String PAGE_ID_Custom746M3 = "Custom746M3";
	protected static final String PAGE_ID_Custom746M4 = "Custom746M4";
	protected static final String PAGE_ID_Custom746M5 = "Custom746M5";
	protected static final String PAGE_ID_Custom746M6 = "Custom746M6";
	protected static final String PAGE_ID_Custom746M7 = "Custom746M7";

	public BDD746MCoreRsc(Context context) {
		super(context);
	}


}
