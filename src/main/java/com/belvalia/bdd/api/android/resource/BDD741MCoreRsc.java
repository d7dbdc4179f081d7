/*
 * Resource for function code BDD741M that adds no endpoints or page ids and takes all calls from
 * UserRsc.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD741MCoreRsc extends UserRsc {

    /**
     * The func code.
     */
    public static final String FUNC_CODE = "BDD741M";

    /**
     * The adopted func code.
     */
    public static final String ADOPTED_FUNC_CODE = "BDD741M";

	public BDD741MCoreRsc(Context context) {
		super(context);
	}


}
