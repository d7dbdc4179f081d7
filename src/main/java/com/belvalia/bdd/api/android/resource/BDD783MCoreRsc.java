/*
 * Holds the BDD783M function code and forwards the Context to UserExtRsc, but declares no endpoint
 * methods of its own.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD783MCoreRsc extends UserExtRsc {

    public static final String ADOPTED_FUNC_CODE = "BDD783M";

	public static final String FUNC_CODE = ADOPTED_FUNC_CODE;

    public BDD783MCoreRsc(Context context) {
        super(context);
    }

}
