/*
 * Extends UserRsc with the BDD728M function code, an equal ADOPTED_FUNC_CODE and one page id, and
 * defines no request methods.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD728MCoreRsc extends UserRsc {
    public static final String FUNC_CODE = "BDD728M";
    public static final String ADOPTED_FUNC_CODE = FUNC_CODE;

    protected static final String PAGE_ID_Custom728M1 = "Custom728M1";

    public BDD728MCoreRsc(Context context) {
        super(context);
    }

}
