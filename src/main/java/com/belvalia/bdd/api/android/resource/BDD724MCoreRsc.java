/*
 * Extends UserRsc with the BDD724M function code, an equal ADOPTED_FUNC_CODE and one page id, and
 * defines no request methods.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD724MCoreRsc extends UserRsc {
    public static final String FUNC_CODE = "BDD724M";
    public static final String ADOPTED_FUNC_CODE = FUNC_CODE;

    protected static final String PAGE_ID_Custom724M1 = "Custom724M1";

    public BDD724MCoreRsc(Context context) {
        super(context);
    }

}
